/*
 * Response wrapper whose result is a list of Product entries.
 */
package com.rallevex.scaffold.manage.entity;

import com.jd.appbase.network.BaseResult;

import java.util.List;

public class ProductResultNew extends BaseResult {
    public List<Product> result;
}
