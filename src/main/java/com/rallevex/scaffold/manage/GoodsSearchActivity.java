/*
 * Searches products by keyword and shows them in a paged list with pull-to-refresh and load-more.
 * A search can start from the intent's "keyword" extra, the search button or a pull-down; each
 * goes through refreshFirstPageData, which resets pageIndex to 1 and calls searchGoodsRequest,
 * while load-more calls it with isRefresh false. Each response's product groups are flattened into
 * productList, with every product tagged with its group's category path. A refresh with no results
 * or an error code leaves a single placeholder row. The activity registers with EventBus in init
 * and unregisters in onDestroy, and takes UpdateProductInfoEvent to patch rows or reload.
 */
package com.rallevex.scaffold.manage;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.rallevex.scaffold.manage.adapter.GoodsSearchRecyclerAdapter;
import com.rallevex.scaffold.manage.common.CommonParameter;
import com.rallevex.scaffold.manage.common.CommonUtils;
import com.rallevex.scaffold.manage.entity.GoodsSearchResult;
import com.rallevex.scaffold.manage.entity.ProductInfoVO;
import com.rallevex.scaffold.manage.entity.UpdateProductInfoEvent;
import com.rallevex.scaffold.manage.view.MyItemDecoration;
import com.rallevex.scaffold.manage.webapi.PlatformNetRequest;
import com.rallevex.scaffold.manage.webapi.WebApiFactory;
import com.jd.appbase.app.BaseActivity;
import com.jd.appbase.app.BaseApplication;
import com.jd.appbase.entity.StoreInfo;
import com.jd.appbase.network.HttpRequestCallBack;
import com.jd.appbase.network.RequestEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsSearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Handed to GoodsSearchRecyclerAdapter in init and changed in place; every change is followed
     * by notifying mAdapter.
     */
    List<ProductInfoVO> productList = new ArrayList<>();
    RecyclerView mRecyclerView;
    PtrClassicFrameLayout ptrFrameLayout;
    RecyclerAdapterWithHF mAdapter;

    EditText goodsSearchET;
    private TextView goodsSearchTV;
    private ImageView searchBackIV;
    /**
     * Number of products requested per page.
     */
    private int pageSize = 12;
    /**
     * Next page to request: set to 1 by refreshFirstPageData and incremented after a non-empty
     * page while more pages remain.
     */
    int pageIndex;
    /**
     * Sent with every search; nothing in this class assigns it, so it stays 0.
     */
    private int scanCodeFlag;
    String mSearchKeyword = "";
    private GoodsSearchRecyclerAdapter recyclerAdapter;
    /**
     * True for a first-page load, false for load-more; it decides which gesture is finished and
     * whether old rows are cleared.
     */
    boolean isRefresh = true;
    /**
     * Taken from the selected store in init and passed to the adapter; stays 0 when no store is
     * selected.
     */
    protected int setStopSellingReason = 0;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_goods_search;
    }

    @Override
    public void setListenerForWidget() {

    }

    @Override
    public void setTopTitle() {

    }

    @Override
    public void init() {
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mRecyclerView = findViewById(R.id.searchRecycleView);
        ptrFrameLayout = findViewById(R.id.ptrFrameLayout);
        goodsSearchET = findViewById(R.id.goodsSearchET);
        goodsSearchTV = findViewById(R.id.goodsSearchTV);
        searchBackIV = findViewById(R.id.searchBackIV);
        goodsSearchTV.setOnClickListener(this);
        searchBackIV.setOnClickListener(this);
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent; the TextUtils.isEmpty check
            // below treats null as empty.
            mSearchKeyword = getIntent().getStringExtra("keyword");
        }
        //设置手动下架原因参数
        StoreInfo currentSearchStoreInfo = CommonUtils.getSelectedStoreInfo();
        if (currentSearchStoreInfo != null) {
            setStopSellingReason = currentSearchStoreInfo.setStopSellingReason;
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Starts with the placeholder row, so the empty state shows before any search.
        checkOrderListIsEmpty();
        recyclerAdapter = new GoodsSearchRecyclerAdapter(GoodsSearchActivity.this, productList);
        recyclerAdapter.setSetStopSellingReason(setStopSellingReason);

        mRecyclerView.addItemDecoration(new MyItemDecoration(BaseApplication.getInstance(), 0.5f, com.jd.appbase.R.color.color_f5f5f5));
        mAdapter = new RecyclerAdapterWithHF(recyclerAdapter);
        mRecyclerView.setAdapter(mAdapter);
        initRefresh();
        // The request reads mSearchKeyword, not the search box, so filling the box after starting
        // the search does not change what is searched.
        if (!TextUtils.isEmpty(mSearchKeyword)) {
            refreshFirstPageData();
            goodsSearchET.setText(mSearchKeyword);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.searchBackIV) {
            finish();
        } else if (id == R.id.goodsSearchTV) {
            // An empty box shows a toast and sends nothing; otherwise the box text becomes the new
            // keyword.
            if (TextUtils.isEmpty(goodsSearchET.getText())) {
                AlertToast("搜索框内容不能为空");
                return;
            }
            mSearchKeyword = goodsSearchET.getText().toString();
            refreshFirstPageData();
        }
    }

    final void refreshFirstPageData() {
        isRefresh = true;
        pageIndex = 1;
        searchGoodsRequest();
    }


    private void initRefresh() {
        // Load-more starts enabled, with the footer in its no-data state.
        ptrFrameLayout.setLoadMoreEnable(true);
        ptrFrameLayout.setNoData();
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // With an empty box, the refresh is completed at once so the header does not stay
                // open, and no request is sent.
                if (TextUtils.isEmpty(goodsSearchET.getText())) {
                    AlertToast("搜索框内容不能为空");
                    ptrFrameLayout.refreshComplete();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    mSearchKeyword = goodsSearchET.getText().toString();
                    refreshFirstPageData();
                }
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes mRecyclerView as the content, so whether pull-down may start depends on
                // the recycler view's scroll position.
                return super.checkCanDoRefresh(frame, mRecyclerView, header);
            }
        });
        ptrFrameLayout.setOnLoadMoreListener(() -> {
            // Load-more keeps pageIndex, which the last successful page already advanced.
            isRefresh = false;
            searchGoodsRequest();
        });
    }

    public void autoRefresh() {
        // Waits 300 ms, then starts the layout's refresh, which runs onRefreshBegin as if the user
        // had pulled down.
        ptrFrameLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                ptrFrameLayout.autoRefresh();
            }
        }, 300);
    }

    //商品搜索
    public void searchGoodsRequest() {
        // Reads the keyword, flag and paging fields at call time, so callers must set pageIndex
        // and isRefresh before calling.
        RequestEntity requestEntity = PlatformNetRequest.searchProductByKeyword(mSearchKeyword, scanCodeFlag,
                pageIndex, pageSize);
        WebApiFactory.getWebApiImpl().netRequest(requestEntity,GoodsSearchResult.class, new HttpRequestCallBack<GoodsSearchResult>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(GoodsSearchResult response) {
                hideProgressDialog();
                // The running gesture is finished before the response is inspected, so the header
                // or footer closes whatever the outcome.
                if (isRefresh) {
                    ptrFrameLayout.refreshComplete();
                } else {
                    ptrFrameLayout.loadMoreComplete(true);
                }
                if (response != null && response.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                    if (response.result != null && response.result.resultList != null) {
                        // Flattens the groups: two groups with 3 and 2 products give 5 rows, each
                        // with groupName set to its own group's categoryPath. Groups whose
                        // productList is null are skipped.
                        List<ProductInfoVO> responseList = new ArrayList<>();
                        for (int i = 0; i < response.result.resultList.size(); i++) {
                            if (response.result.resultList.get(i).productList != null) {
                                for (int j = 0; j < response.result.resultList.get(i).productList.size(); j++) {
                                    ProductInfoVO productInfoVO = response.result.resultList.get(i).productList.get(j);
                                    productInfoVO.groupName =  response.result.resultList.get(i).categoryPath;
                                    responseList.add(productInfoVO);
                                }
                            }
                        }
                        if (responseList.size() > 0) {
                            // On a refresh the old rows, including a placeholder, are cleared
                            // before the new page is appended; load-more only appends.
                            if (isRefresh && productList.size() > 0) {
                                productList.clear();
                                if (mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                            productList.addAll(responseList);
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                            // Example: pageIndex 1 and totalCount 3 move to page 2 and keep
                            // load-more on; when pageIndex reaches 3, 3 < 3 fails, so load-more is
                            // turned off and the no-more-data footer is shown.
                            if (pageIndex < response.result.totalCount) {
                                pageIndex++;
                                ptrFrameLayout.setLoadMoreEnable(true);
                            } else {
                                ptrFrameLayout.setLoadMoreEnable(false);
                                ptrFrameLayout.setNoMoreData();
                            }
                        } else {
                            //刷新才会清空
                            if (isRefresh) {
                                // A refresh that returns no products ends with only the
                                // placeholder row, load-more off and the no-data footer.
                                if (productList.size() > 0) {
                                    productList.clear();
                                    if (mAdapter != null) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                                checkOrderListIsEmpty();
                                ptrFrameLayout.setLoadMoreEnable(false);
                                ptrFrameLayout.setNoData();
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // An empty load-more page keeps the current rows and shows the
                                // no-more-data footer, but load-more stays enabled.
                                ptrFrameLayout.setLoadMoreEnable(true);
                                ptrFrameLayout.setNoMoreData();
                                mAdapter.notifyDataSetChanged();
                            }

                        }
                    } else {
                        // A success code with no result list resets the list only on refresh; on
                        // load-more the rows and footer stay as they were.
                        if (isRefresh) {
                            if (productList.size() > 0) {
                                productList.clear();
                                if (mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                            checkOrderListIsEmpty();
                            ptrFrameLayout.setLoadMoreEnable(false);
                            ptrFrameLayout.setNoData();
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                } else {

                    // Error code: on refresh the list drops to the placeholder with load-more off.
                    // The toast shows whenever a response object exists, so a null response shows
                    // nothing.
                    if (isRefresh) {
                        if (productList.size() > 0) {
                            productList.clear();
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        checkOrderListIsEmpty();
                        //刷新失败的清空数据
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }

                        ptrFrameLayout.setLoadMoreEnable(false);
                        ptrFrameLayout.setNoData();
                    }
                    if (response != null) {
                        AlertToast(response.msg);
                    }
                }
            }


            @Override
            public void onFailure(Throwable error, int errorCode, String msg) {
                hideProgressDialog();
                // The running refresh or load-more is completed; the list is left unchanged.
                if (isRefresh) {
                    ptrFrameLayout.refreshComplete();
                } else {
                    ptrFrameLayout.loadMoreComplete(true);
                }
                AlertToast(msg);
            }
        });
    }

    /**
     * Adds the placeholder but does not notify; every caller after init notifies mAdapter
     * afterwards.
     */
    public void checkOrderListIsEmpty() {
        if (productList.size() == 0) {
            ProductInfoVO productInfoVO = new ProductInfoVO();
            productInfoVO.isNull = true;
            productList.add(productInfoVO);
        }
    }

    //刷新列表修改部分Item
    @Subscribe
    public void onEvent(UpdateProductInfoEvent updateProductInfoEvent) {
        // A null currentPosi triggers a full reload from page 1 with the current keyword.
        if (updateProductInfoEvent.currentPosi != null) {
            if (updateProductInfoEvent.type == 0) {//修改多个
                List<ProductInfoVO> productInfoList = updateProductInfoEvent.productInfoList;
                if (productList != null && productInfoList != null) {
                    for (int i = 0; i < productList.size(); i++) {
                        ProductInfoVO item = productList.get(i);
                        for (int j = 0; j < productInfoList.size(); j++) {
                            ProductInfoVO productInfoVO = productInfoList.get(j);
                            // Each row takes the three status fields from the first event item
                            // with the same skuId; rows without a match keep their values.
                            if (item.skuId == productInfoVO.skuId) {
                                item.neverStopSaleStatus = productInfoVO.neverStopSaleStatus;
                                item.offlineSaleStatus = productInfoVO.offlineSaleStatus;
                                item.switchVOS = productInfoVO.switchVOS;
                                break;
                            }
                        }
                    }
                }
            } else {//修改单个
                // Replaces the row at currentPosi with the event's product; the position must lie
                // within productList, otherwise List.set throws IndexOutOfBoundsException.
                productList.set(updateProductInfoEvent.currentPosi, updateProductInfoEvent.productInfoVO);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else {
            refreshFirstPageData();
        }
    }

    // 页面销毁时反注册EventBus消息
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
