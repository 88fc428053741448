/*
 * One page of station order statistics: paging counters plus the station rows in resultList.
 */
package com.rallevex.scaffold.manage.entity;

import java.util.List;

public class OrderStatisticsPageBean {
    public int pageSize;
    public int totalCount;
    public int maxPageSize;
    public int pageNo;
    public List<OrderStatisticsData> resultList;
}
