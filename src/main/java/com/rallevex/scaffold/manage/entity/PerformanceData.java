/*
 * Performance of one station: KPI values, the rule types that price them, and a completion-rate
 * string.
 */
package com.rallevex.scaffold.manage.entity;

import java.util.List;

public class PerformanceData {
    public long staitonId;//站点Id
    public String stationName;//站点名称
    public List<PerformanceKpi> kpis;
    public List<PerformanceRuleType> kpiTypes;
    public String kpiResult;//站点kpi完成率
}
