package com.rallevex.scaffold.manage.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * One store category in the category picker, with the back-office level-3 category it maps to.
 */
public class CreateCategoryBean {
    public String code;
    public String name;
    public String ztBackCategoryCodeLevel3;
    public String ztBackCategoryNameLevel3;
    // 下级分类, 没有下级时为空
    public List<CreateCategoryBean> children = new ArrayList<>();
    // 界面选中状态
    public boolean isClicked;
}
