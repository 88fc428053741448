package com.rallevex.scaffold.manage.entity;

import com.jd.appbase.network.BaseResult;

import java.util.List;

/**
 * Reply of product/appStation/setNeverStopSale: the changed products with their new
 * neverStopSaleStatus and channel switches.
 */
public class NeverStopSaleBean extends BaseResult {
    public List<ProductInfoVO> result;

    public List<ProductInfoVO> getResult() {
        return result;
    }
}
