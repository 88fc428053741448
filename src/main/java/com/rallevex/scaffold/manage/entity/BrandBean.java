package com.rallevex.scaffold.manage.entity;

import com.jd.appbase.network.BaseResult;

import java.util.List;

/**
 * Reply of the brand search (product/audit/brandQuery): one page of brands with its paging.
 * Brand is also what the brand history keeps, as JSON, under key_brand_history.
 */
public class BrandBean extends BaseResult {

    public BrandPage result;

    public static class BrandPage {
        // 当前页码, 从1开始
        public int pageNo;
        // 总页数
        public int maxPageSize;
        public List<Brand> resultList;
    }

    public static class Brand {
        // 品牌id
        public long brandId;
        // 品牌名称
        public String brandName;
    }
}
