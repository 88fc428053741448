/*
 * RecyclerView adapter built on data binding. Subclasses supply the row binding, the binding
 * variable id and a DiffUtil callback. setData inserts all items when the adapter is empty and,
 * after that, diffs the new list against the old one and dispatches the precise changes. Each
 * holder writes its row item into the binding variable and applies the binding at once.
 */
package com.rallevex.scaffold.manage.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @param <T>
 * @param <V>
 */
public abstract class BaseListRecyclerViewAdapter<T, V extends ViewDataBinding> extends RecyclerView.Adapter<BaseListRecyclerViewAdapter.BaseViewHolder<T, V>> {
    protected LayoutInflater inflater;
    protected RecyclerView mRcv;
    protected List<T> mData;

    public BaseListRecyclerViewAdapter(RecyclerView rcv) {
        this.mRcv = rcv;
    }

    /**
     * May return null, in which case setData ignores any later list and leaves the current data in
     * place.
     */
    protected abstract BaseItemDiffUtil getItemDiffUtil(List<T> data);

    protected abstract V getViewDataBinding(ViewGroup parent, int viewType);

    protected abstract int getVariableId();

    public void setData(List<T> data) {
        // A null list is ignored and the current contents stay as they are; to clear, pass an
        // empty list.
        if (data == null) {
            return;
        }

        if (mData == null) {
            mData = new ArrayList<T>();
        }

        // The first load skips diffing and reports one range insert; for example, 5 items give
        // notifyItemRangeInserted(0, 5).
        if (mData.size() == 0) {
            mData.addAll(data);
            this.notifyItemRangeInserted(0, data.size());
        } else {
            BaseItemDiffUtil itemDiffUtil = getItemDiffUtil(data);
            if (itemDiffUtil != null) {
                // The second argument asks DiffUtil to detect moved items. The result is
                // dispatched before mData is swapped, and the new list is then copied so later
                // changes to the caller's list do not affect the adapter.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(itemDiffUtil, true);
                diffResult.dispatchUpdatesTo(this);
                ArrayList<T> dataTemp = null;
                dataTemp = new ArrayList<>(data.size());
                dataTemp.addAll(data);
                mData = dataTemp;
            }
        }
    }

    @Override
    public BaseViewHolder<T, V> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured from the parent's context for subclasses that need to inflate extra views.
        inflater = LayoutInflater.from(parent.getContext());
        return new BaseViewHolder<>(getViewDataBinding(parent, viewType));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T, V> holder, int position) {
        int variableId = getVariableId();
        holder.bindData(variableId, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class BaseViewHolder<T, V extends ViewDataBinding> extends RecyclerView.ViewHolder {
        private V mViewDataBinding;
        private T mItem;

        public BaseViewHolder(V dataBinding) {
            super(dataBinding.getRoot());
            this.mViewDataBinding = dataBinding;
        }

        public void bindData(int variableId, T item) {
            this.mItem = item;
            mViewDataBinding.setVariable(variableId, item);
            // Applies the binding immediately so the row shows the new item before it is laid out,
            // not on the next frame.
            mViewDataBinding.executePendingBindings();
        }

        public V getBinding() {
            return mViewDataBinding;
        }

        public void setBinding(V viewDataBinding) {
            this.mViewDataBinding = viewDataBinding;
        }

        public T getItem() {
            return mItem;
        }
    }
}
