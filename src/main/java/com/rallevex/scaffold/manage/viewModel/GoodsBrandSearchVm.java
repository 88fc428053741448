/*
 * Holds the paging state and an observable brand list for a brand search screen. It builds a brand
 * search request from the given text and the current pageIndex and pageSize.
 */
package com.rallevex.scaffold.manage.viewModel;

import androidx.databinding.ObservableArrayList;

import com.rallevex.scaffold.manage.entity.BrandBean;
import com.rallevex.scaffold.manage.webapi.PlatformNetRequest;
import com.jd.appbase.arch.BaseViewModel;

public class GoodsBrandSearchVm extends BaseViewModel {

    public static final int EVENT_REFRESH_COMPLETE = 60001;
    public static final int EVENT_SET_NOMORE_DATA = 60004;
    public static int EVENT_TYPE_LOAD_COMPLETE = 1101;
    public static int EVENT_TYPE_LOAD_FAIL = 1102;
    /**
     * Paging starts at page 1, and each page holds 20 brands.
     */
    public int pageIndex = 1; // 页码索引
    public int pageSize = 20; // 分页大小
    public boolean isRefresh = true;

    public int skuType = 1;


    public final ObservableArrayList<BrandBean.Brand> items = new ObservableArrayList<>();

    /**
     * The search text is passed through as given, together with the current page fields.
     */
    public void getSearchBrandRequest(String search) {
        PlatformNetRequest.searchBrand(search, pageIndex, pageSize);
    }
}
