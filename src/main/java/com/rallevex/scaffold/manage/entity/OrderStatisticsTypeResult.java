/*
 * Response extending BaseResult whose result field is a list of OrderStatisticsType entries.
 */
package com.rallevex.scaffold.manage.entity;

import com.jd.appbase.network.BaseResult;

import java.util.List;

public class OrderStatisticsTypeResult extends BaseResult {
   public List<OrderStatisticsType> result;

}
