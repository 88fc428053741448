/*
 * Request to update safety stock for a station, reusing SafetyStockVO pairs of skuId and
 * erpStkSafe.
 */
package com.rallevex.scaffold.manage.entity;

import java.util.List;

public class SafetyStockUpdateRequest {
    public long stationId;
    public List<SafetyStockVO> list;

}
