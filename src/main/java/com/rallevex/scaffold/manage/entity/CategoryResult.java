package com.rallevex.scaffold.manage.entity;

import com.jd.appbase.network.BaseResult;

import java.util.List;

/**
 * Reply of category/query: the store's front category tree, each entry with its children.
 */
public class CategoryResult extends BaseResult {
    public List<ProductCategoryVO> result;
}
