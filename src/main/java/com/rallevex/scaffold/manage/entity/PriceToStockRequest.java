/*
 * Request to set one SKU's unified price and its stock at a station; unifyPrice is boxed and may
 * be null.
 */
package com.rallevex.scaffold.manage.entity;

public class PriceToStockRequest {
    public long skuId;
    public Long unifyPrice;
    public long stationId;
    public long stationStock;
}
