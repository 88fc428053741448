/*
 * Sale state of a product: offline and never-stop-sale statuses plus per-channel switch entries.
 */
package com.rallevex.scaffold.manage.entity;

import java.util.List;

public class ProductSaleStateVo {
    public int offlineSaleStatus;
    public int neverStopSaleStatus;
    public List<ProductChannelVO> switchVOS;
}
