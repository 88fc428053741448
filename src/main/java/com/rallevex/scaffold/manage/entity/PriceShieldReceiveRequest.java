/*
 * Request body listing, for each SKU id, whether the merchant-synced price is used (syncFlag 1) or
 * not (syncFlag 0).
 */
package com.rallevex.scaffold.manage.entity;

import java.util.List;

public class PriceShieldReceiveRequest {
    public List<GoodsShieldReceive> syncPriceList;

    public static class GoodsShieldReceive {
        public long skuId;
        public int syncFlag;// 0-不使用商家同步商品价格 1-使用商家同步商品价格
    }
}
