/*
 * Search screen for goods: the user types a name, and tapping the search text hands it to
 * SearchCreateGoodsVm and starts getSearchGoodsRequest. Pull-to-refresh and load-more call the
 * same request, after setting the view model's isRefresh flag to true or false. Results come back
 * as events: EVENT_REFRESH_COMPLETE stops the refresh animation and redraws the rows, and
 * EVENT_SET_NOMORE_DATA turns off load-more. The list adapter is wrapped in
 * RecyclerAdapterWithHF1, and that wrapper is what the RecyclerView displays.
 */
package com.rallevex.scaffold.manage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF1;
import com.rallevex.scaffold.manage.adapter.SearchCreateGoodsAdapter;
import com.rallevex.scaffold.manage.databinding.ActivitySearchCreateGoodsBinding;
import com.rallevex.scaffold.manage.viewModel.SearchCreateGoodsVm;
import com.jd.appbase.arch.BaseActivity;
import com.jd.appbase.arch.BaseEventParam;
import com.jd.appbase.utils.ToastUtil;

public class SearchCreateGoodsActivity extends BaseActivity<SearchCreateGoodsVm> {
    private Activity activity;
    ActivitySearchCreateGoodsBinding binding;
    SearchCreateGoodsAdapter sarchCreateAdapter;
    private RecyclerAdapterWithHF1 mAdapter;
    private String search = "";
    private String msg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated straight into the base class's contentContainerFl and bound to
        // the view model before any of its views are used below.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_search_create_goods, contentContainerFl, true);
        binding.setVariable(BR.vm, viewModel);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        sarchCreateAdapter = new SearchCreateGoodsAdapter(binding.recyclerView, this, viewModel);
        // Adds a 10-pixel gap under every row; the other sides get no offset.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, 10);
            }
        });
        mAdapter = new RecyclerAdapterWithHF1(sarchCreateAdapter);
        binding.recyclerView.setAdapter(mAdapter);

        if (getIntent() != null) {
            msg = getIntent().getStringExtra("msg");
        }
        activity = this;

        if (getIntent() != null) {
            // skuType defaults to 0 when the intent has no such extra.
            viewModel.skuType = getIntent().getIntExtra("skuType", 0);
        }

        binding.et.setFocusable(true);
        binding.et.setFocusableInTouchMode(true);
        binding.et.requestFocus();
        // Focus is requested first and the keyboard is asked for 100 ms later, so the input field
        // already has focus when showSoftInput targets it.
        new Handler().postDelayed(() -> {
                    InputMethodManager inputManager = (InputMethodManager) SearchCreateGoodsActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(SearchCreateGoodsActivity.this.binding.et, 0);
                }

                , 100);

        binding.tvSearch.setOnClickListener(v -> {
            // The trimmed check rejects whitespace-only input, but viewModel.search receives the
            // untrimmed text.
            if (TextUtils.isEmpty(binding.et.getText().toString().trim())) {
                ToastUtil.show("请输入你要搜索的商品名称", Toast.LENGTH_LONG);
                return;
            }
            binding.noResult.setVisibility(View.GONE);
            viewModel.search = binding.et.getText().toString();
            viewModel.getSearchGoodsRequest();
        });
        binding.imgback.setOnClickListener(view -> finish());
        initRefresh();
    }

    /**
     * The base title bar is hidden; this layout has its own back image, which onCreate wires to
     * finish().
     */
    @Override
    protected void setupTitlebar() {
        super.setupTitlebar();
        titleBar.setVisibility(View.GONE);
    }

    private void initRefresh() {
        // Load-more starts disabled, and nothing shown here enables it again, so the load-more
        // listener below runs only if it is switched on elsewhere.
        binding.ptrFrameLayout.setLoadMoreEnable(false);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                viewModel.isRefresh = true;
                initData();
            }
        });

        binding.ptrFrameLayout.setOnLoadMoreListener(() -> {
            viewModel.isRefresh = false;
            initData();
        });
    }

    protected void initData() {
        viewModel.getSearchGoodsRequest();
    }

    @Override
    protected void handleEvent(BaseEventParam baseEventParam) {
        super.handleEvent(baseEventParam);
        if (baseEventParam != null) {
            switch (baseEventParam.type) {
                // stop refreshing; the view model's items are final by now, so the rows are redrawn
                case SearchCreateGoodsVm.EVENT_REFRESH_COMPLETE:
                    binding.ptrFrameLayout.refreshComplete();
                    // The inner adapter is notified, not the wrapping mAdapter.
                    sarchCreateAdapter.notifyDataSetChanged();
                    break;
                // no more data
                case SearchCreateGoodsVm.EVENT_SET_NOMORE_DATA:
                    binding.ptrFrameLayout.setLoadMoreEnable(false);
                    binding.ptrFrameLayout.setNoMoreData();
                    break;
            }
        }
    }

    /**
     * ViewModelProviders scopes the view model to this activity, so the same instance survives
     * configuration changes.
     */
    @Override
    protected SearchCreateGoodsVm getViewModel() {
        return ViewModelProviders.of(this).get(SearchCreateGoodsVm.class);
    }
}
