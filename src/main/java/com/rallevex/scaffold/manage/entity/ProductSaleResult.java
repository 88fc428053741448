/*
 * Response wrapper holding one ProductSaleStateVo as its result.
 */
package com.rallevex.scaffold.manage.entity;

import com.jd.appbase.network.BaseResult;

public class ProductSaleResult extends BaseResult {
    public ProductSaleStateVo result;
}
