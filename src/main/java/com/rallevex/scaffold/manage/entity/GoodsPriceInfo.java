package com.rallevex.scaffold.manage.entity;

/**
 * What the price dialog of a rejected price audit starts from. Prices are in yuan.
 */
public class GoodsPriceInfo {
    public long skuId;
    public String bottomPrice;
    public String currentPrice;
}
