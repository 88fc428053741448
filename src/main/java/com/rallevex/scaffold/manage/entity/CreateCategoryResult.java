package com.rallevex.scaffold.manage.entity;

import com.jd.appbase.network.BaseResult;

import java.util.List;

/**
 * Reply of category/appCreate/queryFront: the store's level-1 categories, each with its level-2
 * children.
 */
public class CreateCategoryResult extends BaseResult {
    public List<CreateCategoryBean> result;
}
