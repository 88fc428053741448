package com.rallevex.scaffold.manage.entity;

import com.jd.appbase.network.BaseResult;

import java.util.List;

/**
 * Reply of product/appStation/setAppSale: the changed products, merged into the lists by skuId.
 */
public class SetSaleStateBean extends BaseResult {
    public List<ProductInfoVO> result;

    public List<ProductInfoVO> getResult() {
        return result;
    }
}
