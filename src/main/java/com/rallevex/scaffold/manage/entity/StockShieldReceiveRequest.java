/*
 * Request listing GoodsShieldReceive entries, each a skuId, an erpStkRecv value and a stationNo.
 */
package com.rallevex.scaffold.manage.entity;

import java.util.List;

public class StockShieldReceiveRequest {

    public List<GoodsShieldReceive> list;

    public static class GoodsShieldReceive{

        public long skuId;
        public int erpStkRecv;
        public long stationNo;

    }

}
