/*
 * DiffUtil callback over two lists where a null list counts as empty. Item identity is left to
 * subclasses through a typed areItemsTheSame, while content equality uses equals.
 */
package com.rallevex.scaffold.manage.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public abstract class BaseItemDiffUtil<T> extends DiffUtil.Callback {
    private List<T> mNewData;
    private List<T> mOldData;

    public BaseItemDiffUtil(List<T> newData, List<T> oldData) {
        this.mNewData = newData;
        this.mOldData = oldData;
    }

    @Override
    public int getOldListSize() {
        return mOldData == null ? 0 : mOldData.size();
    }

    @Override
    public int getNewListSize() {
        return mNewData == null ? 0 : mNewData.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil only asks for positions below the reported sizes, and a null list reports size
        // 0, so the null branches only matter if called with invalid positions.
        T oldItem = mOldData == null ? null : mOldData.get(oldItemPosition);
        T newItem = mNewData == null ? null : mNewData.get(newItemPosition);
        return areItemsTheSame(oldItem, newItem);
    }

    public abstract boolean areItemsTheSame(T oldItem, T newItem);

    /**
     * 用Object.equals比较新旧条目的内容, 两者都为null时视为相同
     * @param oldItemPosition The position of the item in the old list
     * @param newItemPosition The position of the item in the new list
     * @return
     */
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        T oldItem = mOldData == null ? null : mOldData.get(oldItemPosition);
        T newItem = mNewData == null ? null : mNewData.get(newItemPosition);
        if (oldItem != null) {
            return oldItem.equals(newItem);
        }
        return newItem == null;
    }
}
