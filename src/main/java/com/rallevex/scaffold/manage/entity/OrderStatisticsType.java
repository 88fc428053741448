package com.rallevex.scaffold.manage.entity;

public class OrderStatisticsType {
    public String orderStatisticsTypeName;//订单类型
    public int orderStatisticsTypeCode;//订单类型code 0：实收订单，1：抵消订单, 2:退货订单，3；拒收订单,5:取消订单, 6:逾期退单
    /**
     * Held as a long, so counts beyond int range are kept.
     */
    public long orderStatisticsTypeNum;//订单数量
}
