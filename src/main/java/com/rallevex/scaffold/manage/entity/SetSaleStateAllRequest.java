/*
 * Bulk request that sets one saleStatus for a station, scoped by category level and code and by a
 * list of SPU ids.
 */
package com.rallevex.scaffold.manage.entity;

import java.util.List;

public class SetSaleStateAllRequest {

    public long stationId;
    public int level;
    public String categoryCode;
    public List<String> spuIdList;
    public int saleStatus;



}
