package com.rallevex.scaffold.manage.entity;

import com.jd.appbase.network.BaseResult;

/**
 * Reply of stock/batchOfflineStockStatusUpdate.
 */
public class GoodsShieldReceiveStockResult extends BaseResult {
    public ShieldReceiveStock result;

    public static class ShieldReceiveStock {
        /**
         * The available stock that now applies; it replaces the row's stock.
         */
        public long stockAvl;
    }
}
