/*
 * Response wrapper whose result is one ProductPageBean page of products.
 */
package com.rallevex.scaffold.manage.entity;

import com.jd.appbase.network.BaseResult;

public class ProductResult extends BaseResult
{


    public ProductPageBean result;


}
