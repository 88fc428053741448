/*
 * Response extending BaseResult whose result field holds a list of PerformanceData, one per
 * station.
 */
package com.rallevex.scaffold.manage.entity;

import com.jd.appbase.network.BaseResult;

import java.util.List;

public class PerformanceDataResult extends BaseResult {
   public List<PerformanceData> result;
}
