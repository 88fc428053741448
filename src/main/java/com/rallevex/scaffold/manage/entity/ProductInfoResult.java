/*
 * Paged product-list response that adds the page number, page size, total hit count and product
 * rows to BaseResult.
 */
package com.rallevex.scaffold.manage.entity;

import com.jd.appbase.network.BaseResult;

import java.util.ArrayList;
import java.util.List;

public class ProductInfoResult extends BaseResult {

    public long pageNo;
    public int pageSize;
    public long totalCount;
    public List<ProductInfoVO> resultList = new ArrayList<>();

}
