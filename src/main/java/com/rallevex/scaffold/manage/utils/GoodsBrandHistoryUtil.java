/*
 * Keeps a short history of chosen brands as a JSON list in shared preferences under
 * key_brand_history. saveAndCheckBrand reads the list and appends the brand if its brandId is new.
 * It then writes the list back through setGoodsBrandHistory, which trims the oldest entry once the
 * list passes 10.
 */
package com.rallevex.scaffold.manage.utils;

import android.app.Activity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rallevex.scaffold.manage.entity.BrandBean;
import com.jd.appbase.app.BaseApplication;
import com.jd.appbase.utils.SharePreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsBrandHistoryUtil {
    public static GoodsBrandHistoryUtil goodsBrandHistoryUtil;
    Activity activity;

    public static GoodsBrandHistoryUtil getInstance() {
        if (goodsBrandHistoryUtil == null) {
            goodsBrandHistoryUtil = new GoodsBrandHistoryUtil();
        }
        return goodsBrandHistoryUtil;
    }

    /**
     * 缓存品牌列表，最多可以缓存10个
     *
     * @param mBrandList 品牌缓存列表
     */
    public static void setGoodsBrandHistory(List<BrandBean.Brand> mBrandList) {
        // Only one entry is removed, the oldest at index 0, and only when the size is above 10. A
        // list that grows by one brand per call therefore settles at 10. The caller's list is
        // changed in place.
        if (mBrandList.size() > 10) {
            mBrandList.remove(0);
        }
        SharePreferencesUtils.writeStrConfig("key_brand_history", new Gson().toJson(mBrandList), BaseApplication.getInstance());

    }

    public static List<BrandBean.Brand> getBrandHistory() {
        Gson gson = new Gson();
        String mHistory = SharePreferencesUtils.readStrConfig("key_brand_history", BaseApplication.getInstance());
        // Empty stored text and JSON that fails to parse both give a new empty list, so callers
        // can add to the result.
        if (!"".equals(mHistory)) {
            try {
                List<BrandBean.Brand> mHistoryBrandList = gson.fromJson(mHistory, new TypeToken<List<BrandBean.Brand>>() {
                }.getType());
                return mHistoryBrandList;

            } catch (Exception e) {
                e.printStackTrace();
                return new ArrayList<>();
            }
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 校验和保存品牌信息
     *
     * @param brand
     * @return true 品牌未缓存 false 品牌已经缓存
     */
    public static boolean saveAndCheckBrand(BrandBean.Brand brand) {
        List<BrandBean.Brand> mBrandList = getBrandHistory();
        boolean alreadyCached = false;
        // A null list, which Gson returns for stored text such as "null", starts a new history
        // holding only this brand.
        if (mBrandList != null) {
            for (int i = 0; i < mBrandList.size(); i++) {
                // Brands match on brandId alone, compared with ==; the list is written back even
                // when nothing was added.
                if (mBrandList.get(i).brandId == brand.brandId) {
                    alreadyCached = true;
                    break;
                }
            }
            if (!alreadyCached) {
                mBrandList.add(brand);
            }
        } else {
            mBrandList = new ArrayList<>();
            mBrandList.add(brand);
        }
        GoodsBrandHistoryUtil.setGoodsBrandHistory(mBrandList);
        return !alreadyCached;
    }
}
