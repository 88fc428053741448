/*
 * A brand search screen that returns the chosen brand to its caller. Tapping the search icon
 * fetches one page of brands for the typed keyword. Each page is appended to the view model's
 * items list, which the adapter shows directly. Pull-to-refresh restarts at page 1, and load-more
 * asks for the next page. Picking a result or a saved history chip returns the brand id as a
 * string under "bid" and the name under "bnam", with result code 8988, then finishes. A pick from
 * the result list is also saved to the brand history.
 */
package com.rallevex.scaffold.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.rallevex.scaffold.manage.databinding.ActivityGoodsbrandBinding;
import com.rallevex.scaffold.manage.entity.BrandBean;
import com.rallevex.scaffold.manage.utils.GoodsBrandHistoryUtil;
import com.rallevex.scaffold.manage.view.MyTextView;
import com.rallevex.scaffold.manage.viewModel.GoodsBrandSearchVm;
import com.rallevex.scaffold.manage.webapi.PlatformNetRequest;
import com.rallevex.scaffold.manage.webapi.WebApiFactory;
import com.jd.appbase.arch.BaseActivity;
import com.jd.appbase.network.HttpRequestCallBack;
import com.jd.appbase.network.RequestEntity;
import com.jd.appbase.utils.ToastUtil;

import java.util.List;

public class GoodsBrandSearchActivity extends BaseActivity<GoodsBrandSearchVm> {

    ListCateAdapter listCateAdapter;
    private String search;

    ActivityGoodsbrandBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated into the base activity's content container and attached there, so
        // every later use of binding depends on this line running first.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_goodsbrand, contentContainerFl, true);
        binding.imgback.setOnClickListener(v -> {
            finish();
        });
        initLinener();
        binding.ettSearchGoods.setHint("请输入商品品牌");
        binding.ettSearchGoods.setFocusable(true);
        binding.ettSearchGoods.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // The adapter holds the same list instance as viewModel.items, so requestBrand only has to
        // change that list and call notifyDataSetChanged.
        listCateAdapter = new ListCateAdapter(this, viewModel.items);
        binding.brandListview.setAdapter(listCateAdapter);
        // History chips are drawn once here from the saved history; a new pick is not shown as a
        // chip because the activity finishes right after saving it.
        updateItem();
        initRefresh();
    }

    @Override
    protected void setupTitlebar() {
        super.setupTitlebar();
        titleBar.setVisibility(View.GONE);

    }

    private void initRefresh() {
        // Load-more stays off until a successful response reports that more pages exist.
        binding.ptrFrameLayout.setLoadMoreEnable(false);
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Setting isRefresh makes onSuccess clear the old items before adding page 1 and
                // end the refresh indicator instead of the load-more one.
                viewModel.isRefresh = true;
                viewModel.pageIndex = 1;
                requestBrand();
            }
        });
        binding.ptrFrameLayout.setOnLoadMoreListener(() -> {
            // pageIndex is not touched here because onSuccess already advanced it after the
            // previous page.
            viewModel.isRefresh = false;
            requestBrand();
        });
    }

    private void initLinener() {
        binding.imgSearch.setOnClickListener(v -> {
            // An empty field is ignored; otherwise the keyword is stored in search, which later
            // refresh and load-more requests reuse and the adapter reads when colouring names.
            if (!"".equals(binding.ettSearchGoods.getText().toString())) {
                search = binding.ettSearchGoods.getText().toString();
                viewModel.pageIndex = 1;
                viewModel.isRefresh = true;
                requestBrand();
            }
        });
        binding.brandListview.setOnItemClickListener((parent, view, position, id) -> {
            // The brand is read by position from the adapter's live list, which is the same list
            // the ListView is showing.
            if (listCateAdapter != null && listCateAdapter.getListss().size() > 0) {
                //保存最新选择的品牌
                GoodsBrandHistoryUtil.saveAndCheckBrand(listCateAdapter.getListss().get(position));
                Intent intent = new Intent();
                intent.putExtra("bid", String.valueOf(listCateAdapter.getListss().get(position).brandId));
                intent.putExtra("bnam", listCateAdapter.getListss().get(position).brandName);
                setResult(8988, intent);
                finish();
            }
        });
        binding.imgCancel.setOnClickListener(v -> binding.ettSearchGoods.setText(""));
        binding.imgback.setOnClickListener(v -> finish());
        binding.ettSearchGoods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Clearing the text hides the cancel icon, the result list and the no-result view,
                // but viewModel.items keeps its entries.
                if (!"".equals(s.toString())) {
                    binding.imgCancel.setVisibility(View.VISIBLE);
                } else {
                    binding.imgCancel.setVisibility(View.GONE);
                    binding.brandListview.setVisibility(View.GONE);
                    binding.noResult.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 添加一个快捷品牌按钮
     */
    private void addItem(String str, long bid) {
        // The chip is inflated without a parent and then appended, so chips appear in the order
        // the history list returns them.
        View item = LayoutInflater.from(this).inflate(R.layout.item_brand_history, null);

        TextView textView = item.findViewById(R.id.text_brand_history);
        textView.setText(str);
        // A chip returns the same extras and result code as a pick from the search list, but it is
        // not saved to history again.
        item.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("bid", String.valueOf(bid));
            intent.putExtra("bnam", str);
            setResult(8988, intent);
            finish();
        });
        binding.goodsbrandItemcontainer.addView(item);
    }

    /**
     * 更新Items
     */
    private void updateItem() {

        // The container is emptied first so a repeated call rebuilds the chips instead of
        // duplicating them.
        binding.goodsbrandItemcontainer.removeAllViews();
        List<BrandBean.Brand> brandHistory = GoodsBrandHistoryUtil.getBrandHistory();
        if (brandHistory != null && brandHistory.size() > 0) {
            for (int i = 0; i < brandHistory.size(); i++)
                addItem(brandHistory.get(i).brandName, brandHistory.get(i).brandId);
        }
    }


    /**
     * Sends the current search keyword with viewModel.pageIndex and pageSize; the isRefresh flag
     * set by the caller decides how the response is merged.
     */
    final void requestBrand() {
        RequestEntity entity = PlatformNetRequest.searchBrand(search, viewModel.pageIndex, viewModel.pageSize);
        WebApiFactory.getWebApiImpl().netRequest(entity, BrandBean.class, new HttpRequestCallBack<BrandBean>() {

            @Override
            public void onStart() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(BrandBean result) {
                closeLoadingDialog();
                // The indicator that finishes is chosen from isRefresh, so the caller must set
                // that flag before the request starts.
                if (viewModel.isRefresh) {
                    binding.ptrFrameLayout.refreshComplete();
                } else {
                    binding.ptrFrameLayout.loadMoreComplete(true);
                }
                if (result != null && result.result != null) {
                    // A non-empty page is added to the list, replacing it on refresh. An empty
                    // page hides the list and shows the no-result view, whether it came from a
                    // refresh or a load-more.
                    if (result.result.resultList.size() > 0) {
                        binding.brandListview.setVisibility(View.VISIBLE);
                        List<BrandBean.Brand> list = result.result.resultList;
                        if (viewModel.isRefresh) {
                            viewModel.items.clear();
                        }
                        viewModel.items.addAll(list);
                        listCateAdapter.notifyDataSetChanged();

                        binding.noResult.setVisibility(View.GONE);
                    } else {
                        binding.brandListview.setVisibility(View.GONE);
                        binding.noResult.setVisibility(View.VISIBLE);
                    }
                    // More pages are left when the server's pageNo is below maxPageSize. Example:
                    // pageNo 1 with maxPageSize 3 moves pageIndex from 1 to 2 and turns load-more
                    // on.
                    if (result.result.pageNo < result.result.maxPageSize) {
                        viewModel.pageIndex += 1;
                        binding.ptrFrameLayout.setLoadMoreEnable(true);
                    } else {
                        binding.ptrFrameLayout.setLoadMoreEnable(false);
                        binding.ptrFrameLayout.setNoMoreData();
                    }
                    // A page shorter than pageSize also ends paging, even if the previous check
                    // turned load-more on. Example: pageSize 20 with 7 brands returned disables
                    // load-more.
                    if (result.result.resultList.size() < viewModel.pageSize) {
                        binding.ptrFrameLayout.setLoadMoreEnable(false);
                        binding.ptrFrameLayout.setNoMoreData();
                    }
                } else {
                    // A missing body or result ends paging without changing the list.
                    binding.ptrFrameLayout.setLoadMoreEnable(false);
                    binding.ptrFrameLayout.setNoMoreData();
                }
            }

            @Override
            public void onFailure(Throwable t, int errno, String strMsg) {
                // On failure pageIndex is left unchanged, so the next load-more asks for the same
                // page again.
                closeLoadingDialog();
                if (viewModel.isRefresh) {
                    binding.ptrFrameLayout.refreshComplete();
                } else {
                    binding.ptrFrameLayout.loadMoreComplete(true);
                }
                ToastUtil.show(strMsg, Toast.LENGTH_SHORT);
            }
        });
    }


    /**
     * @Description 品牌列表
     */
    public class ListCateAdapter extends BaseAdapter {
        private Activity mContext;
        private List<BrandBean.Brand> lists;

        ListCateAdapter(Activity mContext, List<BrandBean.Brand> lists) {
            this.mContext = mContext;
            this.lists = lists;
        }

        /**
         * Returns the live backing list (viewModel.items) instead of a copy, so callers see the
         * current page contents.
         */
        List<BrandBean.Brand> getListss() {
            return this.lists;
        }


        @Override
        public int getCount() {

            return lists.size();
        }

        @Override
        public BrandBean.Brand getItem(int position) {

            return lists.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                // A new row is inflated only when there is no recycled view; its child views are
                // cached in a ViewHolder stored as the row's tag.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_goodbrand_search, null);
                holder = new ViewHolder();
                holder.tv_goods_layout = (LinearLayout) convertView.findViewById(R.id.tv_goods_layout);
                holder.tvGoodsSearchItem = (MyTextView)convertView.findViewById(R.id.tv_goods_search_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The activity's current search keyword is read at bind time, so rows redrawn after a
            // new search are coloured with the new keyword in blue.
            holder.tvGoodsSearchItem.setSpecifiedTextsColor(lists.get(position).brandName, search, getResources().getColor(com.jd.appbase.R.color.color_blue_0072E0));
            return convertView;
        }

        public class ViewHolder {
            LinearLayout tv_goods_layout;
             MyTextView tvGoodsSearchItem;
            View tv_goods_search_indic;
        }
    }

    @Override
    protected GoodsBrandSearchVm getViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this activity, so items and paging
        // state survive configuration changes.
        return ViewModelProviders.of(this).get(GoodsBrandSearchVm.class);
    }


}
