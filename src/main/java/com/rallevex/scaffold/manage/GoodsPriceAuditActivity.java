/*
 * Shows a paged list of goods price-audit records filtered by one of four tabs, and lets the user
 * submit a new price from a bottom dialog. A tab click goes through setTopIndicator, which maps
 * the tab index to a status code, resets the view model's paging state and requests the first
 * page. Pull-to-refresh and load-more reuse that status through requestGoodsPriceAudit. The view
 * model holds the item list, page index and refresh flag, and reports back through handleEvent,
 * which finishes the gesture, toggles load-more, redraws the list, adds an empty-placeholder row
 * or opens the change-price dialog.
 */
package com.rallevex.scaffold.manage;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.rallevex.scaffold.manage.adapter.GoodsPriceAuditAdapter;
import com.rallevex.scaffold.manage.databinding.ActivityGoodsPriceAuditBinding;
import com.rallevex.scaffold.manage.entity.GoodsPriceAuditResponse;
import com.rallevex.scaffold.manage.entity.GoodsPriceInfo;
import com.rallevex.scaffold.manage.listener.BottomPriceDialogInterface;
import com.rallevex.scaffold.manage.utils.AmountUtil;
import com.rallevex.scaffold.manage.view.GoodsBottomPriceDialog;
import com.rallevex.scaffold.manage.viewModel.GoodsPriceAuditVm;
import com.jd.appbase.arch.BaseActivity;
import com.jd.appbase.arch.BaseEventParam;
import com.jd.appbase.utils.ToastUtil;

public class GoodsPriceAuditActivity extends BaseActivity<GoodsPriceAuditVm> implements View.OnClickListener {

    /**
     * Status code sent with every request (40, 10, 20 or 30), set only by setTopIndicator; the
     * initial 0 is never sent because onCreate calls setTopIndicator(0) before any request.
     */
    private int mAuditStatus = 0;
    private ActivityGoodsPriceAuditBinding mBinding;

    private RecyclerAdapterWithHF mAdapter;
    private GoodsBottomPriceDialog mChangePriceDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout into the base class's content container and attaches it; every later
        // step reads mBinding, so this must run first.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_goods_price_audit, contentContainerFl, true);
        initView();
        initRefresh();
        // Selects the first tab, which also sends the initial request with status 40.
        setTopIndicator(0);
    }

    @Override
    protected GoodsPriceAuditVm getViewModel() {
        return ViewModelProviders.of(this).get(GoodsPriceAuditVm.class);
    }

    private void initView() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Forces every item offset to zero, so rows get no extra spacing.
        mBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(0, 0, 0, 0);
            }
        });
        GoodsPriceAuditAdapter mRecyclerAdapter = new GoodsPriceAuditAdapter(mBinding.recyclerView, this, viewModel);
        // The list is bound through this wrapper, so notifications go to mAdapter rather than to
        // the inner adapter.
        mAdapter = new RecyclerAdapterWithHF(mRecyclerAdapter);
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.allRL.setOnClickListener(this);
        mBinding.auditingRL.setOnClickListener(this);
        mBinding.auditPassRL.setOnClickListener(this);
        mBinding.auditRejectRL.setOnClickListener(this);
    }

    @Override
    protected void setupTitlebar() {
        super.setupTitlebar();
        titleBar.setTitle("价格审核");
    }

    private void initRefresh() {
        // Load-more stays off until the view model posts EVENT_TYPE_MORE_DATA_CODE.
        mBinding.ptrFrameLayout.setLoadMoreEnable(false);
        mBinding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
            }
        });
        mBinding.ptrFrameLayout.setOnLoadMoreListener(() -> {
            // Load-more clears isRefresh and leaves pageIndex alone, so EVENT_TYPE_COMPLETED_CODE
            // later finishes the load-more footer instead of the pull-down header.
            viewModel.isRefresh = false;
            requestGoodsPriceAudit(mAuditStatus);
        });
    }

    /**
     * Restarts at page 1 with the current tab's status; used by pull-down and by
     * EVENT_TYPE_GET_LIST_DATA.
     */
    final void refreshData() {
        viewModel.isRefresh = true;
        viewModel.pageIndex = 1;
        requestGoodsPriceAudit(mAuditStatus);
    }

    //设置顶部的Indicator
    private void setTopIndicator(int status) {
        mBinding.tabAllTV.setSelected(status == 0);
        mBinding.tabAuditingTV.setSelected(status == 1);
        mBinding.tabAuditPassTV.setSelected(status == 2);
        mBinding.tabAuditRejectTV.setSelected(status == 3);
        mBinding.customIndicator.scroll(status, 0f);
        mBinding.recyclerView.scrollToPosition(0);
        // Clears the previous tab's rows, including an empty-placeholder row, before the new
        // request, so they are not shown while it loads.
        if (viewModel.items.size() > 0) {
            viewModel.items.clear();
            refreshListData();
        }

        viewModel.isRefresh = true;
        // The view model gets the tab index here, while the request gets the mapped code: tab 2
        // stores auditStatus 2 and requests status 20.
        viewModel.auditStatus = status;
        viewModel.pageIndex = 1;

        // An index outside 0..3 leaves mAuditStatus at its previous value and repeats that
        // request.
        if (status == 0) {
            //全部
            mAuditStatus = 40;
        } else if (status == 1) {
            //审核中
            mAuditStatus = 10;
        } else if (status == 2) {
            //审核通过
            mAuditStatus = 20;
        } else if (status == 3) {
            //审核驳回
            mAuditStatus = 30;
        }
        requestGoodsPriceAudit(mAuditStatus);
    }

    private void requestGoodsPriceAudit(int auditStatus) {
        viewModel.requestGoodsPriceAuditList(auditStatus);
    }

    @Override
    public void onClick(View v) {
        // Re-clicking the selected tab also resets the list and reloads page 1.
        int id = v.getId();
        if (id == R.id.allRL) {
            setTopIndicator(0);
        } else if (id == R.id.auditingRL) {
            setTopIndicator(1);
        } else if (id == R.id.auditPassRL) {
            setTopIndicator(2);
        } else if (id == R.id.auditRejectRL) {
            setTopIndicator(3);
        }
    }

    @Override
    protected void handleEvent(BaseEventParam eventParam) {
        // Null events are ignored, and event types not listed below do nothing.
        if (eventParam == null) {
            return;
        }
        switch (eventParam.type) {
            case GoodsPriceAuditVm.EVENT_TYPE_RESULT_CODE://toast
                showToast((String) eventParam.param);
                break;
            case GoodsPriceAuditVm.EVENT_TYPE_COMPLETED_CODE://刷新结束
                // isRefresh decides which gesture to finish: the pull-down header or the load-more
                // footer.
                if (viewModel.isRefresh) {
                    mBinding.ptrFrameLayout.refreshComplete();
                } else {
                    mBinding.ptrFrameLayout.loadMoreComplete(true);
                }
                break;
            case GoodsPriceAuditVm.EVENT_TYPE_CHECK_EMPTY_CODE://判断订单集合是否为空
                checkOrderListIsEmpty();
                break;
            case GoodsPriceAuditVm.EVENT_TYPE_CHECK_REJECT_CODE://显示隐藏驳回数量
                showHideRejectNum();
                break;
            case GoodsPriceAuditVm.EVENT_TYPE_REFRESH_LIST_CODE://刷新列表数据
                refreshListData();
                break;
            case GoodsPriceAuditVm.EVENT_TYPE_NO_MORE_DATA_CODE://没有更多数据
                mBinding.ptrFrameLayout.setLoadMoreEnable(false);
                mBinding.ptrFrameLayout.setNoMoreData();
                break;
            case GoodsPriceAuditVm.EVENT_TYPE_MORE_DATA_CODE://允许上拉加载
                mBinding.ptrFrameLayout.setLoadMoreEnable(true);
                break;
            case GoodsPriceAuditVm.EVENT_TYPE_SHOW_DIALOG_CODE://展示改价弹窗
                showChangePriceDialog((GoodsPriceInfo) eventParam.param);
                break;
            case GoodsPriceAuditVm.EVENT_TYPE_GET_LIST_DATA://刷新UI和数据
                refreshData();
                break;
        }
    }

    private void refreshListData() {
        mAdapter.notifyDataSetChanged();
    }

    private void showChangePriceDialog(GoodsPriceInfo priceInfo) {
        if (null == priceInfo) {
            return;
        }
        mChangePriceDialog = new GoodsBottomPriceDialog(this, priceInfo.currentPrice,
                priceInfo.bottomPrice,
                new BottomPriceDialogInterface() {
                    @Override
                    public void rightBtnInterface(String newPrice) {
                        // When the converted amount still contains a decimal point, the confirm
                        // tap is ignored and no request is sent, so only whole-fen amounts reach
                        // requestChangeGoodsPrice.
                        String price = AmountUtil.yuan2Fen(newPrice);
                        if (price.contains(".")) {
                            return;
                        }
                        viewModel.requestChangeGoodsPrice(priceInfo.skuId, price);
                    }

                    @Override
                    public void leftBtnInterface() {
                    }
                });
        mChangePriceDialog.show();
    }

    /**
     * Dismisses the dialog if it is showing and drops the reference, so a second call does
     * nothing.
     */
    public void hideChangePriceDialog() {
        if (null != mChangePriceDialog) {
            if (mChangePriceDialog.isShowing()) {
                mChangePriceDialog.dismiss();
            }
            mChangePriceDialog = null;
        }
    }

    public void checkOrderListIsEmpty() {
        // An empty result becomes one bean flagged isNull, giving the adapter a single row for the
        // empty state. That row counts in items.size(), so the next tab switch clears it.
        if (viewModel.items.size() == 0) {
            GoodsPriceAuditResponse.PriceAuditProductBean rejectBean = new GoodsPriceAuditResponse.PriceAuditProductBean();
            rejectBean.isNull = true;
            viewModel.items.add(rejectBean);
        }
        refreshListData();
    }

    public void showHideRejectNum() {
        // INVISIBLE rather than GONE keeps the badge's space in the tab layout when the count is
        // zero or negative.
        if (viewModel.rejectNum > 0) {
            mBinding.auditRejectNumTV.setText("" + viewModel.rejectNum);
            mBinding.auditRejectNumTV.setVisibility(View.VISIBLE);
        } else {
            mBinding.auditRejectNumTV.setText("");
            mBinding.auditRejectNumTV.setVisibility(View.INVISIBLE);
        }
    }

    public void showToast(String msg) {
        ToastUtil.show(msg, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the change-price dialog whenever the activity stops.
        hideChangePriceDialog();
    }
}
