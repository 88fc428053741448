/*
 * Response wrapper returning a list of Goods entries.
 */
package com.rallevex.scaffold.manage.entity;

import androidx.databinding.BaseObservable;

import com.jd.appbase.network.BaseResult;

import java.io.Serializable;
import java.util.List;

public class SearchGoodsCreateData extends BaseResult {

    public List<Goods> result;

    /**
     * Goods extends the data-binding BaseObservable and is Serializable. brandId, weight and
     * skuType are boxed, so they can be null when absent, unlike isNull, which defaults to false.
     */
    public static class Goods extends BaseObservable implements Serializable {
        // 商品主图
        public List<String> productImageList;
        // 商品品牌
        public String brandName;
        // 商品品牌id
        public Long brandId;
        // 商品规格
        public String standardName = "";
        // 商品条码
        public String upcCode;
        // 单位
        public String unit;
        public String orgCode;
        // 商品重量
        public Float weight;
        public Integer skuType;
        public boolean isNull = false;
    }
}
