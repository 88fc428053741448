/*
 * Response wrapper returning a list of SafetyStockVO entries, each a skuId and erpStkSafe pair.
 */
package com.rallevex.scaffold.manage.entity;

import com.jd.appbase.network.BaseResult;

import java.util.List;

public class SafetyStockQueryResult extends BaseResult {
    public List<SafetyStockVO> result;
}
