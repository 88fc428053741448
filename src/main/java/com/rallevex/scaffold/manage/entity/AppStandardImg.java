package com.rallevex.scaffold.manage.entity;

import com.jd.appbase.network.BaseResult;

import java.util.List;

/**
 * Reply of product/appStation/queryStandard/queryStandardImg: the standard images found for a name.
 */
public class AppStandardImg extends BaseResult {
    public List<ResultBean> result;

    public static class ResultBean {
        // 图片地址, 多张时以逗号分隔
        public String productImg;
        // 界面选中状态
        public boolean isSelected;
    }
}
