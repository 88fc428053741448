/*
 * Response wrapper carrying a single AppOnlineProductHostDTO as its result; it is Serializable as
 * well as a BaseResult.
 */
package com.rallevex.scaffold.manage.entity;

import com.jd.appbase.network.BaseResult;

import java.io.Serializable;

public class ProductInfoResultNew extends BaseResult implements Serializable {
    public AppOnlineProductHostDTO result;
}
