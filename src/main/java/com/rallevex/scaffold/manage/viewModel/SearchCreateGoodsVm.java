/*
 * Searches goods to create from the search and skuType fields, and shows the results in one
 * unpaged list. On success, non-empty results replace the list, and an empty result clears the
 * previous results. After every success path, checkOrderListIsEmpty adds a placeholder row when
 * the list is empty, so the view always has at least one row to bind. Failures show a toast and
 * leave the list as it was.
 */
package com.rallevex.scaffold.manage.viewModel;

import android.widget.Toast;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.rallevex.scaffold.manage.common.CommonParameter;
import com.rallevex.scaffold.manage.entity.SearchGoodsCreateData;
import com.rallevex.scaffold.manage.webapi.PlatformNetRequest;
import com.rallevex.scaffold.manage.webapi.WebApiFactory;
import com.jd.appbase.arch.BaseViewModel;
import com.jd.appbase.network.HttpRequestCallBack;
import com.jd.appbase.network.RequestEntity;
import com.jd.appbase.utils.ToastUtil;

import java.util.List;

public class SearchCreateGoodsVm extends BaseViewModel {
    public static final int EVENT_REFRESH_COMPLETE = 60001;
    public static final int EVENT_SET_NOMORE_DATA = 60004;
    public static int EVENT_TYPE_LOAD_COMPLETE = 1101;
    public static int EVENT_TYPE_LOAD_FAIL = 1102;
    public boolean isRefresh;
    public int skuType = 1;
    /**
     * The caller sets this before calling getSearchGoodsRequest; the request reads it, together
     * with skuType, only at call time.
     */
    public String search = "";


    public final ObservableList<SearchGoodsCreateData.Goods> items = new ObservableArrayList<>();

    public void getSearchGoodsRequest() {
        RequestEntity requestEntity = PlatformNetRequest.searchGoodsCreate(search, skuType);
        WebApiFactory.getWebApiImpl().netRequest(requestEntity, SearchGoodsCreateData.class, new HttpRequestCallBack<SearchGoodsCreateData>() {
            @Override
            public void onStart() {
                sendShowLoadingEvent();
            }

            @Override
            public void onSuccess(SearchGoodsCreateData goodsData) {
                sendCancelLoadindEvent();
                // Refresh-complete is sent before the list changes, on success and on failure
                // alike.
                sendEvent(EVENT_REFRESH_COMPLETE);
                if (goodsData != null && goodsData.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                    if (goodsData.result != null && goodsData.result.size() > 0) {
                        List<SearchGoodsCreateData.Goods> list = goodsData.result;
                        // Clearing first also drops a placeholder row left by an earlier empty
                        // search, since that row counts toward the size.
                        if (items.size() > 0) {
                            items.clear();
                        }
                        items.addAll(list);
                        // The search has no paging, so every non-empty result also tells the view
                        // that no more data follows.
                        sendEvent(EVENT_SET_NOMORE_DATA);
                    } else if (items != null && items.size() > 0) {
                        sendEvent(EVENT_SET_NOMORE_DATA);
                        items.clear();
                    }
                } else {
                    // A non-success code keeps the old rows; the empty check that follows still
                    // adds a placeholder if the list is empty.
                    ToastUtil.show(goodsData == null ? "" : goodsData.msg, Toast.LENGTH_SHORT);
                }
                checkOrderListIsEmpty();
            }

            @Override
            public void onFailure(Throwable e, int errCode, String msg) {
                sendCancelLoadindEvent();
                sendEvent(EVENT_REFRESH_COMPLETE);
                ToastUtil.show(msg, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * A Goods with isNull set stands in for an empty list, so bound views show an empty-state row
     * and never a zero-row list.
     */
    public void checkOrderListIsEmpty(){
        if (items.size() == 0) {
            SearchGoodsCreateData.Goods goods = new SearchGoodsCreateData.Goods();
            goods.isNull = true;
            items.add(goods);
        }
    }
}
