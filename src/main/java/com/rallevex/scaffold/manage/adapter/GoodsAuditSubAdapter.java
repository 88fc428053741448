/*
 * Drives a RecyclerView of goods audit-correction entries, read from the view model's items list
 * rather than from the adapter's own data. Each position is either an empty-state cell stretched
 * to the list's height or a data-bound product cell. The product cell gets the view model, a click
 * listener that asks the view model for that entry's audit info, and the first image URL from
 * skuImg, loaded by Glide. setData keeps its own copy in mData only as the old side of a DiffUtil
 * comparison keyed on auditId, and sends the resulting change events to the RecyclerView.
 */
package com.rallevex.scaffold.manage.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rallevex.scaffold.manage.BR;
import com.rallevex.scaffold.manage.GoodsAuditClickListener;
import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.databinding.CellGoodsAuditCorrectBinding;
import com.rallevex.scaffold.manage.databinding.ViewListNoDataBinding;
import com.rallevex.scaffold.manage.entity.AuditCorrectResponse;
import com.rallevex.scaffold.manage.viewModel.GoodsAuditVm;
import com.jd.appbase.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsAuditSubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two view-type values are only compared with each other; getItemViewType returns one of
     * them.
     */
    public static final int VIEW_TYPE_EMPTY = 22;
    public static final int VIEW_TYPE_NORMAL = 33;

    private Activity mActivity;
    /**
     * Snapshot of the last list given to setData, used as the old list when diffing. Item count
     * and binding read mViewModel.items instead.
     */
    protected List<AuditCorrectResponse.AppProductBean> mData;
    /**
     * Assigned at the start of onCreateViewHolder, and getViewDataBinding depends on that order.
     */
    protected LayoutInflater inflater;
    protected RecyclerView mRcv;
    private GoodsAuditVm mViewModel;

    public GoodsAuditSubAdapter(RecyclerView rcRcv, Activity context, GoodsAuditVm viewModel) {
        this.mActivity = context;
        this.mRcv = rcRcv;
        this.mViewModel = viewModel;
    }

    /**
     * 添加列表数据
     */
    public void setData(List<AuditCorrectResponse.AppProductBean> auditList) {
        // A null list is ignored, so the previous data and display stay as they were.
        if (auditList == null) {
            return;
        }

        if (mData == null) {
            mData = new ArrayList<>();
        }

        // First load: there is nothing to diff, so the whole list is announced as inserted at
        // position 0, e.g. 8 entries give an insert of 8 items at 0.
        if (mData.size() == 0) {
            mData.addAll(auditList);
            notifyItemRangeInserted(0, auditList.size());
        } else {
            // Later loads diff the new list against mData, computed synchronously in this call
            // with move detection on.
            BaseItemDiffUtil itemDiffUtil = getItemDiffUtil(auditList);
            if (itemDiffUtil == null) {
                return;
            }
            DiffUtil.calculateDiff(itemDiffUtil, true).dispatchUpdatesTo(this);

            // mData is replaced only after dispatching, so the diff compared against the previous
            // snapshot. The fresh copy also keeps later edits to the caller's list out of mData.
            List<AuditCorrectResponse.AppProductBean> newData = new ArrayList<>(auditList.size());
            newData.addAll(auditList);
            mData = newData;
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflater = LayoutInflater.from(parent.getContext());
        return new BaseViewHolder(getViewDataBinding(parent, viewType));
    }

    protected ViewDataBinding getViewDataBinding(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_EMPTY) {
            ViewListNoDataBinding viewListNoDataBinding = DataBindingUtil.inflate(inflater, R.layout.view_list_no_data, parent, false);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewListNoDataBinding.emptyDataLayout.getLayoutParams();
            // Before layout the RecyclerView's height is 0, so the fallback is screen height minus
            // status bar minus 100. For example, a 2000-pixel screen with a 60-pixel status bar
            // gives 1840.
            if (mRcv.getHeight() > 0) {
                layoutParams.height = mRcv.getHeight();
            } else {
                layoutParams.height = ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight() - 100;
            }
            viewListNoDataBinding.emptyDataLayout.setLayoutParams(layoutParams);

            return viewListNoDataBinding;
        } else {
            CellGoodsAuditCorrectBinding mViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.cell_goods_audit_correct, parent, false);

            // vm and listener are bound once per created cell; the per-position item is bound in
            // onBindViewHolder.
            mViewDataBinding.setVariable(BR.vm, mViewModel);
            mViewDataBinding.setVariable(BR.listener, getGoodsAuditClickListener());

            return mViewDataBinding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Empty-state cells carry no entry, so there is nothing to bind.
        if (holder.getItemViewType() == VIEW_TYPE_EMPTY) {
            return;
        }
        CellGoodsAuditCorrectBinding binding = (CellGoodsAuditCorrectBinding) ((BaseViewHolder) holder).getBinding();

        // The tags let code that holds only the root or the confirm button read back which entry
        // the cell shows.
        binding.getRoot().setTag(mViewModel.items.get(position));
        binding.confirmTv.setTag(mViewModel.items.get(position));

        binding.setVariable(BR.item, mViewModel.items.get(position));

        AuditCorrectResponse.AppProductBean bean = mViewModel.items.get(position);
        // A null or empty skuImg shows the default picture directly; the same picture is also
        // Glide's placeholder and error image.
        if (!TextUtils.isEmpty(bean.skuImg)) {
            // skuImg may hold several comma-separated URLs; only the first is shown
            String[] skuImgs = bean.skuImg.split(",");
            Glide.with(mActivity).load(skuImgs[0]).placeholder(R.mipmap.goods_default).error(R.mipmap.goods_default).into(binding.goodsPicIv);
        } else {
            binding.goodsPicIv.setImageResource(R.mipmap.goods_default);
        }
    }

    protected BaseItemDiffUtil getItemDiffUtil(List data) {
        return new AuditCorrectInfoDiffUtil(data, mData);
    }


    public static class BaseViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {
        private V mViewDataBinding;

        public BaseViewHolder(V mViewDataBinding) {
            super(mViewDataBinding.getRoot());
            this.mViewDataBinding = mViewDataBinding;
        }

        public V getBinding() {
            return mViewDataBinding;
        }
    }

    class AuditCorrectInfoDiffUtil extends BaseItemDiffUtil<AuditCorrectResponse.AppProductBean> {

        public AuditCorrectInfoDiffUtil(List<AuditCorrectResponse.AppProductBean> newList, List<AuditCorrectResponse.AppProductBean> oldList) {
            super(newList, oldList);
        }

        @Override
        public boolean areItemsTheSame(AuditCorrectResponse.AppProductBean oldItem, AuditCorrectResponse.AppProductBean newItem) {
            // Two entries count as the same row when their auditId is equal, whatever their other
            // fields.
            return oldItem.auditId == newItem.auditId;
        }

    }

    private GoodsAuditClickListener getGoodsAuditClickListener() {
        return (view, bean) -> {
            // Passes the clicked entry's auditId to the view model.
            mViewModel.requestGoodsAuditInfo(bean.auditId);
        };
    }

    @Override
    public int getItemViewType(int position) {
        // items flagged isNull are placeholders shown as the empty view
        boolean hasItems = mViewModel.items != null && mViewModel.items.size() > 0;
        // hasItems is true when items holds at least one entry; position must lie within items.
        if (hasItems && !mViewModel.items.get(position).isNull) {
            return VIEW_TYPE_NORMAL;
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    @Override
    public int getItemCount() {
        // A null items list gives zero rows, so not even the empty-state cell appears.
        return mViewModel.items == null ? 0 : mViewModel.items.size();
    }
}
