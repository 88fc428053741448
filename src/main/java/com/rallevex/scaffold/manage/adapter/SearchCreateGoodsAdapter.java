/*
 * Lists goods found by a search in a data-bound RecyclerView, taking both the rows and their count
 * from the view model's items. A row whose isNull flag is set is drawn as an empty-state
 * placeholder as tall as the list. Other rows bind the goods, the view model and a pick listener,
 * and load the first product image with Glide. Picking a row returns it to the calling activity
 * and finishes that activity. The diff helper lets the base class match rows across updates by
 * standardName.
 */
package com.rallevex.scaffold.manage.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rallevex.scaffold.manage.BR;
import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.SearchCreateGoodsAdapterListener;
import com.rallevex.scaffold.manage.databinding.ItemCreateGoodsBinding;
import com.rallevex.scaffold.manage.databinding.ViewListNoDataBinding;
import com.rallevex.scaffold.manage.entity.SearchGoodsCreateData;
import com.rallevex.scaffold.manage.viewModel.SearchCreateGoodsVm;
import com.jd.appbase.utils.ScreenUtils;

import java.util.List;

public class SearchCreateGoodsAdapter extends BaseListRecyclerViewAdapter<SearchGoodsCreateData.Goods, ViewDataBinding> {
    public final static int VIEW_TYPE_EMPTY = 22;
    public final static int VIEW_TYPE_NORMAL = 33;
    protected RecyclerView mRcv;
    private SearchCreateGoodsVm vm;

    private Activity mActivity;

    public SearchCreateGoodsAdapter(RecyclerView rv, Activity context, SearchCreateGoodsVm vm) {
        super(rv);
        this.mActivity = context;
        this.mRcv = rv;
        this.vm = vm;
    }

    @Override
    protected CreateGoodsDiffUtil getItemDiffUtil(List<SearchGoodsCreateData.Goods> data) {
        // The new list goes first and the adapter's current mData second, matching the
        // constructor's (newData, oldData) order.
        return new CreateGoodsDiffUtil(data, mData);
    }

    class CreateGoodsDiffUtil extends BaseItemDiffUtil<SearchGoodsCreateData.Goods> {

        public CreateGoodsDiffUtil(List<SearchGoodsCreateData.Goods> newData, List<SearchGoodsCreateData.Goods> oldData) {
            super(newData, oldData);
        }

        @Override
        public boolean areItemsTheSame(SearchGoodsCreateData.Goods oldItem, SearchGoodsCreateData.Goods newItem) {
            // Rows are matched by standardName alone, so goods with equal names count as the same
            // row even when other fields differ.
            return oldItem.standardName.equals(newItem.standardName);
        }
    }

    @Override
    protected int getVariableId() {
        return BR.item;
    }

    @Override
    public ViewDataBinding getViewDataBinding(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_EMPTY) {
            ViewListNoDataBinding noDataBinding = DataBindingUtil.inflate(inflater, R.layout.view_list_no_data, parent, false);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) noDataBinding.emptyDataLayout.getLayoutParams();
            // Before the first layout the recycler's height is 0, so the placeholder falls back to
            // screen height minus status bar minus 100 px. For a 2000 px screen with a 60 px
            // status bar that is 1840.
            if (mRcv.getHeight() > 0) {
                layoutParams.height = mRcv.getHeight();
            } else {
                layoutParams.height = ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight() - 100;
            }
            noDataBinding.emptyDataLayout.setLayoutParams(layoutParams);
            return noDataBinding;
        }
        ItemCreateGoodsBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_create_goods, parent, false);
        // The listener and view model are the same for every row, so they are set once when the
        // binding is created; only the item changes in onBindViewHolder.
        binding.setVariable(BR.listener, getSearchCreateGoodsListener());
        binding.setVariable(BR.vm, vm);
        return binding;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows and their count come from vm.items, which the view model fills. A null vm.items
        // makes every row the empty type.
        if (vm.items == null || vm.items.get(position).isNull) {
            return VIEW_TYPE_EMPTY;
        } else {
            return VIEW_TYPE_NORMAL;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == VIEW_TYPE_EMPTY) {
            // The placeholder has no item to bind, and its binding is not an
            // ItemCreateGoodsBinding, so it must not reach the cast below.
            return;
        }
        holder.bindData(getVariableId(), vm.items.get(position));
        ItemCreateGoodsBinding binding = (ItemCreateGoodsBinding) holder.getBinding();
        // The root view carries its goods object as a tag, for code that reads the item back from
        // the view.
        binding.getRoot().setTag(vm.items.get(position));
        SearchGoodsCreateData.Goods goods = vm.items.get(position);
        // Only the first image is shown. The default picture appears while loading, on a load
        // error, or when the image list is null or empty.
        if (goods.productImageList != null && goods.productImageList.size() > 0) {
            Glide.with(mActivity)
                    .load(goods.productImageList.get(0))
                    .placeholder(R.mipmap.goods_default)
                    .error(R.mipmap.goods_default)
                    .into(binding.ivImg);
        } else {
            binding.ivImg.setImageResource(R.mipmap.goods_default);
        }
    }

    private SearchCreateGoodsAdapterListener getSearchCreateGoodsListener() {
        // On a pick, the chosen goods goes back to the caller as a Serializable extra under
        // searchCreateResult with result code 8988, and this screen closes.
        return (view, goods) -> {
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("searchCreateResult", goods);
            data.putExtras(bundle);
            mActivity.setResult(8988, data);
            mActivity.finish();
        };
    }


    @Override
    public int getItemCount() {
        return vm.items == null ? 0 : vm.items.size();
    }
}
