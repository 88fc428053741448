/*
 * Serializable link between a SKU and its front categories: the full category path name, plus the
 * code and name of the first and second levels.
 */
package com.rallevex.scaffold.manage.entity;

import java.io.Serializable;

public class RelationSkuCategoryDTO implements Serializable  {
    /**
     * 全量类目名称
     */
    public String categoryNameFullPath;

    /**
     * 一级类目名称
     */
    public String ztFrontCategoryName;

    /**
     * 一级前台类目
     */
    public String ztFrontCategoryCode;

    /**
     * 二级类目名称
     */
    public String ztFrontCategoryNameLevel2;

    /**
     * 二级前台类目
     */
    public String ztFrontCategoryCodeLevel2;
}
