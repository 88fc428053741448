/*
 * Shows a paged list of product audit records, filtered by one of four status tabs (index 0 to 3).
 * A tab click, pull-to-refresh, load-more, or a matching return from the product editor each ends
 * in requestGoodsAudit. That method builds its request from the view model's auditStatus,
 * pageIndex and pageSize. Each caller sets viewModel.isRefresh first. That flag decides whether
 * the response replaces or extends viewModel.items and which refresh-layout completion is called.
 * A successful response also moves pageIndex forward when the server reports more pages.
 */
package com.rallevex.scaffold.manage;

import android.content.Intent;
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

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.rallevex.scaffold.manage.adapter.GoodsAuditSubAdapter;
import com.rallevex.scaffold.manage.databinding.ActivityGoodsAuditBinding;
import com.rallevex.scaffold.manage.entity.AppOnlineProductHostDTO;
import com.rallevex.scaffold.manage.entity.AuditCorrectResponse;
import com.rallevex.scaffold.manage.viewModel.GoodsAuditVm;
import com.rallevex.scaffold.manage.webapi.PlatformNetRequest;
import com.rallevex.scaffold.manage.webapi.WebApiFactory;
import com.jd.appbase.arch.BaseActivity;
import com.jd.appbase.arch.BaseEventParam;
import com.jd.appbase.network.HttpRequestCallBack;
import com.jd.appbase.network.RequestEntity;
import com.jd.appbase.utils.ToastUtil;

import java.util.List;

public class GoodsAuditActivity extends BaseActivity<GoodsAuditVm> {
    ActivityGoodsAuditBinding binding;
    PtrClassicFrameLayout ptrFrameLayout;
    GoodsAuditSubAdapter adapter;
    RecyclerAdapterWithHF mAdapter;
    private String[] mTabNames = new String[]{"全部", "审核中", "已通过", "已驳回"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passing true attaches the inflated layout inside the base activity's contentContainerFl
        // rather than setting it as the whole content view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_goods_audit, contentContainerFl, true);
        // Exposes the view model to layout expressions as the variable vm.
        binding.setVariable(com.rallevex.scaffold.manage.BR.vm, viewModel);

        // Looked up by the same id that the binding exposes as binding.ptrFrameLayout. The request
        // callbacks call completion methods through this field as well as through the binding.
        ptrFrameLayout = findViewById(R.id.ptrFrameLayout);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The inner adapter is given the view model, and later calls notifyDataSetChanged go to
        // it. The RecyclerView itself gets the wrapper built on the next line.
        adapter = new GoodsAuditSubAdapter(binding.recyclerView, this, viewModel);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        // Forces every item offset to zero, so rows get no extra spacing.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(0, 0, 0, 0);
            }
        });
        binding.recyclerView.setAdapter(mAdapter);


        // Installs the refresh handlers before the first request starts. setTopIndicator(0) then
        // loads page 1 of the first tab.
        initRefresh();

        // 初始选中全部
        setTopIndicator(0);

        // Maps the four tab groups to indexes 0 to 3. Each index is used both as the selected tab
        // and as auditStatus.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.viewGrpToday) {
                    setTopIndicator(0);

                } else if (id == R.id.viewGrpWeek) {
                    setTopIndicator(1);

                } else if (id == R.id.viewGrpMonth) {
                    setTopIndicator(2);

                } else if (id == R.id.viewGrpMonthLast) {
                    setTopIndicator(3);

                }
            }
        };
        binding.viewGrpToday.setOnClickListener(listener);
        binding.viewGrpWeek.setOnClickListener(listener);
        binding.viewGrpMonth.setOnClickListener(listener);
        binding.viewGrpMonthLast.setOnClickListener(listener);

    }

    @Override
    protected void setupTitlebar() {
        super.setupTitlebar();
        titleBar.setTitle("商品审核");
    }

    private void initRefresh() {
        // Load-more stays off until a successful response shows that more pages exist.
        binding.ptrFrameLayout.setLoadMoreEnable(false);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh reloads page 1 of the current tab. isRefresh makes the response
                // replace the list.
                viewModel.isRefresh = true;
                viewModel.pageIndex = 1;
                requestGoodsAudit();
            }
        });

        // Load-more leaves pageIndex alone, because the previous successful response already
        // advanced it to the next page.
        binding.ptrFrameLayout.setOnLoadMoreListener(() -> {
            viewModel.isRefresh = false;
            requestGoodsAudit();
        });
    }


    /**
     * Marks exactly one of the four tab labels as selected. It then moves the indicator and
     * scrolls the list to the top. Finally it restarts paging for the new status. For example,
     * index 2 selects tabName3, sets auditStatus to 2 and pageIndex to 1, and requests that page.
     */
    final void setTopIndicator(int index) {
        binding.tabName1.setSelected(index == 0);
        binding.tabName2.setSelected(index == 1);
        binding.tabName3.setSelected(index == 2);
        binding.tabName4.setSelected(index == 3);

        viewModel.isRefresh = true;

        binding.customIndicator.scroll(index, 0);

        binding.recyclerView.scrollToPosition(0);

        viewModel.auditStatus = index;
        viewModel.pageIndex = 1;

        requestGoodsAudit();
    }

    /**
     * Reads the view model's status, page and page size at call time, so callers must set them
     * before calling. The loading dialog opened in onStart is closed in both onSuccess and
     * onFailure.
     */
    final void requestGoodsAudit(){

        RequestEntity entity = PlatformNetRequest.auditProductQuery(viewModel.auditStatus, viewModel.pageIndex, viewModel.pageSize);

        WebApiFactory.getWebApiImpl().netRequest(entity, AuditCorrectResponse.class, new HttpRequestCallBack<AuditCorrectResponse>() {

            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(AuditCorrectResponse response) {
                closeLoadingDialog();

                // Ends whichever gesture started the request: the pull-to-refresh header or the
                // load-more footer.
                if (viewModel.isRefresh) {
                    ptrFrameLayout.refreshComplete();
                } else {
                    ptrFrameLayout.loadMoreComplete(true);
                }

                // Without a result, the list is left as it was and only load-more is turned off.
                if (response == null || response.result == null) {
                    binding.ptrFrameLayout.setLoadMoreEnable(false);

                } else {

                    // Shows the reject count as a badge, for example 3 as "3". A count of zero
                    // hides the badge with INVISIBLE, which keeps its layout space.
                    if (response.result.rejectCount != 0) {
                        binding.tabNum.setText(""+response.result.rejectCount);
                        binding.tabNum.setVisibility(View.VISIBLE);
                    } else {
                        binding.tabNum.setText("");
                        binding.tabNum.setVisibility(View.INVISIBLE);
                    }

                    if (response.result != null && response.result.auditDTOPageBean.resultList.size() > 0) {
                        List<AuditCorrectResponse.AppProductBean> list = response.result.auditDTOPageBean.resultList;
                        // A refresh replaces the items and a load-more appends the page to them.
                        if (viewModel.isRefresh) {
                            viewModel.items.clear();
                        }
                        viewModel.items.addAll(list);

                        adapter.notifyDataSetChanged();

                    } else {
                        // An empty page still clears the list on refresh. If earlier pages remain
                        // after a load-more, paging is marked as finished.
                        if (viewModel.isRefresh) {
                            viewModel.items.clear();
                        }

                        adapter.notifyDataSetChanged();

                        if (viewModel.items != null && viewModel.items.size()>0) {
                            ptrFrameLayout.setLoadMoreEnable(false);
                            ptrFrameLayout.setNoMoreData();
                        }
                    }

                    // Advances pageIndex itself, not the returned pageNo, for the next load-more.
                    // For example, pageNo 1 with maxPageSize 3 moves pageIndex from 1 to 2 and
                    // enables load-more.
                    if (response.result.auditDTOPageBean.pageNo < response.result.auditDTOPageBean.maxPageSize) {
                        viewModel.pageIndex = viewModel.pageIndex + 1;
                        ptrFrameLayout.setLoadMoreEnable(true);
                    } else {
                        ptrFrameLayout.setLoadMoreEnable(false);
                        ptrFrameLayout.setNoMoreData();
                    }

                    // A short page overrides the check above. With a pageSize of 10, a page of 7
                    // rows turns load-more off even when pageNo is below maxPageSize.
                    if (response.result.auditDTOPageBean.resultList.size() < viewModel.pageSize) {
                        ptrFrameLayout.setLoadMoreEnable(false);
                        ptrFrameLayout.setNoMoreData();
                    }
                }

                // Runs after every successful response, whichever branch was taken.
                checkOrderListIsEmpty();

            }

            @Override
            public void onFailure(Throwable error, int errorCode, String errorMsg) {
                // Items and pageIndex are left untouched, so a retry asks for the same page again.
                // The reject badge is hidden until the next success.
                closeLoadingDialog();
                if (viewModel.isRefresh) {
                    binding.ptrFrameLayout.refreshComplete();
                } else {
                    binding.ptrFrameLayout.loadMoreComplete(true);
                }
                binding.tabNum.setVisibility(View.INVISIBLE);
                ToastUtil.show(errorMsg, Toast.LENGTH_SHORT);

            }
        });
    }

    /**
     * Adds one placeholder bean with isNull set when the list is empty. After it runs, the list
     * holds at least one entry, and the next refresh clears the placeholder along with the rest.
     */
    public void checkOrderListIsEmpty() {
        if (viewModel.items.size() == 0) {
            AuditCorrectResponse.AppProductBean app = new AuditCorrectResponse.AppProductBean();
            app.isNull = true;
            viewModel.items.add(app);
        }
    }

    @Override
    protected void handleEvent(BaseEventParam event) {
        super.handleEvent(event);
        if (event == null) return;
        int eventType = event.type;
        // event.param must be an AppOnlineProductHostDTO, or the cast below throws.
        if (eventType == GoodsAuditVm.EVENT_TYPE_EDIT) {
            // The product editor belongs to the app and is referenced by class name only.
            Intent intent = new Intent();
            intent.setClassName(this, "cn.rallevex.scaffold.activity.CreateGoodsActivity");
            intent.putExtra("ProductInfo", (AppOnlineProductHostDTO) event.param);
            // The request code lets onActivityResult tell this editor's result apart from others.
            startActivityForResult(intent, GoodsAuditVm.EVENT_TYPE_CREATE_PRODUCT_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the editor's request code together with a result code of 8988 reloads page 1.
        // auditStatus is not changed, so the current tab stays selected.
        if (requestCode == GoodsAuditVm.EVENT_TYPE_CREATE_PRODUCT_REQUEST && resultCode == 8988) {
            viewModel.isRefresh = true;
            viewModel.pageIndex = 1;
            requestGoodsAudit();
        }
    }

    @Override
    protected GoodsAuditVm getViewModel() {
        // Scoped to this activity through ViewModelProviders, so the same view model instance is
        // returned across configuration changes.
        return ViewModelProviders.of(this).get(GoodsAuditVm.class);
    }
}
