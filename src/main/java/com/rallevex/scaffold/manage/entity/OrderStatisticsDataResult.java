/*
 * Response extending BaseResult whose result field carries one page of station order statistics.
 */
package com.rallevex.scaffold.manage.entity;

import com.jd.appbase.network.BaseResult;

public class OrderStatisticsDataResult extends BaseResult {
    public OrderStatisticsPageBean result;

}
