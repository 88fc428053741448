package com.rallevex.scaffold.manage.entity;

import java.io.Serializable;

/**
 * The category picker's answer ("categoryResult"): the level-1 choice, and in children the level-2
 * choice under it (null when the level-1 entry has no children).
 */
public class CategorySubmitBean implements Serializable {
    public String code;
    public String name;
    public String ztBackCategoryCodeLevel3;
    public String ztBackCategoryNameLevel3;
    public CategorySubmitBean children;
}
