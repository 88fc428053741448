/*
 * Holds the paging state and an observable goods list for a category screen. It builds a brand
 * search request from the search text and the current pageIndex and pageSize, with 12 rows per
 * page.
 */
package com.rallevex.scaffold.manage.viewModel;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.rallevex.scaffold.manage.entity.SearchGoodsCreateData;
import com.rallevex.scaffold.manage.webapi.PlatformNetRequest;
import com.jd.appbase.arch.BaseViewModel;

public class GoodsCategoryVm extends BaseViewModel {
    public static final int EVENT_REFRESH_COMPLETE = 60001;
    public static final int EVENT_SET_NOMORE_DATA = 60004;
    public static int EVENT_TYPE_LOAD_COMPLETE = 1101;
    public static int EVENT_TYPE_LOAD_FAIL = 1102;

    public int pageIndex = 1; // 页码索引
    public int pageSize = 12; // 分页大小
    /**
     * Unlike the other list view models, isRefresh starts false here because it is left unset.
     */
    public boolean isRefresh;
    public int skuType = 1;

    /**
     * The list is declared through the ObservableList interface, so callers see only list and
     * observer methods.
     */
    public final ObservableList<SearchGoodsCreateData.Goods> items = new ObservableArrayList<>();


    public void getSearchBrandRequest(String search) {
        PlatformNetRequest.searchBrand(search, pageIndex, pageSize);
    }
}
