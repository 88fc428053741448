package com.rallevex.scaffold.manage.entity;

/**
 * One SKU found for a scanned code (sku/querySkuListByUpc), as the scan lookup and its product
 * picker read it.
 */
public class Product {
    /**
     * Kept as text: the picker hands it back through MyListener, where a "fresh" prefix is cut off.
     */
    public String skuId;
    public String skuName;
    public String upc;
    public String skuImgUrl;
    /**
     * 10 means the SKU has a storage location.
     */
    public int skuLocation;
    /**
     * 10 means on sale; any other value is shown as not on sale.
     */
    public int isSale;
}
