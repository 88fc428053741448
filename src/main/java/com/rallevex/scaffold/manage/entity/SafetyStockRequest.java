/*
 * Single query entry that names only the skuId whose safety stock is wanted.
 */
package com.rallevex.scaffold.manage.entity;

public class SafetyStockRequest {
    //商品skuId
    public long skuId;

}
