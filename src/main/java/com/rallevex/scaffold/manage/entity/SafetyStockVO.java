/*
 * Pairs a skuId with its erpStkSafe value; used in both the query response and the update request.
 */
package com.rallevex.scaffold.manage.entity;

public class SafetyStockVO {

    public long skuId;
    public long erpStkSafe;
}
