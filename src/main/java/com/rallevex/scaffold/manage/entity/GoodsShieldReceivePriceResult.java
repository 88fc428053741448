package com.rallevex.scaffold.manage.entity;

import com.jd.appbase.network.BaseResult;

/**
 * Reply of price/app/batchUpdateErpFlagSync.
 */
public class GoodsShieldReceivePriceResult extends BaseResult {
    public ShieldReceivePrice result;

    public static class ShieldReceivePrice {
        /**
         * The price in fen that now applies; it replaces the row's unifyPrice.
         */
        public String priceBase;
    }
}
