/*
 * One named KPI with its count, as listed in PerformanceData.kpis.
 */
package com.rallevex.scaffold.manage.entity;

public class PerformanceKpi {
    public String kpiName ;
    public long kpiNum;//kpi数量
}
