/*
 * Response wrapper holding one SetPriceAndStock as its result.
 */
package com.rallevex.scaffold.manage.entity;

import com.jd.appbase.network.BaseResult;

public class SetPriceAndStockResult extends BaseResult {
    public SetPriceAndStock result;
}
