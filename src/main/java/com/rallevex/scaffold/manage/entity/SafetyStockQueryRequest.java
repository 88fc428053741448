/*
 * Request to query safety stock for a station, given as stationId plus one SafetyStockRequest per
 * SKU.
 */
package com.rallevex.scaffold.manage.entity;

import java.util.List;

public class SafetyStockQueryRequest {

    public long stationId;

    public List<SafetyStockRequest> list;



}
