/*
 * Concrete binding for activity_goods_audit that finds the layout's views once and tracks pending
 * work with a bit mask. The public constructor has mapBindings walk the root into a 15-slot array
 * using sViewsWithIds, then hands each slot to the base class. mDirtyFlags is read and written
 * only inside synchronized(this); invalidateAll sets it and executeBindings clears it. The vm
 * variable is stored by setVm, while executeBindings only clears the flags and sets no view
 * values.
 */
package com.rallevex.scaffold.manage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.rallevex.scaffold.manage.BR;
import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.view.CustomIndicator;
import com.rallevex.scaffold.manage.viewModel.GoodsAuditVm;

public class ActivityGoodsAuditBindingImpl extends ActivityGoodsAuditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot from 1 to 14; slot 0 holds the root, which is why the array
     * needs 15 slots. For example, R.id.ptrFrameLayout maps to 13, so bindings[13] becomes
     * ptrFrameLayout in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true even before the
     * constructor's invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.customIndicator, 1);
        sViewsWithIds.put(R.id.viewGrpToday, 2);
        sViewsWithIds.put(R.id.tabName1, 3);
        sViewsWithIds.put(R.id.viewGrpWeek, 4);
        sViewsWithIds.put(R.id.tabName2, 5);
        sViewsWithIds.put(R.id.viewGrpMonth, 6);
        sViewsWithIds.put(R.id.tabName3, 7);
        sViewsWithIds.put(R.id.viewGrpMonthLast, 8);
        sViewsWithIds.put(R.id.viewGrpJh, 9);
        sViewsWithIds.put(R.id.rel, 10);
        sViewsWithIds.put(R.id.tabName4, 11);
        sViewsWithIds.put(R.id.tabNum, 12);
        sViewsWithIds.put(R.id.ptrFrameLayout, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityGoodsAuditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root at 0 plus the fourteen ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsAuditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are watched; this matches
        // onFieldChange, which always returns false. Slots are passed in the base constructor's
        // parameter order, not in slot order.
        super(bindingComponent, root, 0
            , (CustomIndicator) bindings[1]
            , (PtrClassicFrameLayout) bindings[13]
            , (RecyclerView) bindings[14]
            , (RelativeLayout) bindings[10]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found from the view later.
        // invalidateAll then schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2), replacing the all-ones starting value; requestRebind
                // runs after the lock is released.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so once executeBindings zeroes the mask this returns
            // false until the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted; any other id returns false, telling the caller the layout has no
        // such variable. Passing an object that is not a GoodsAuditVm with BR.vm throws
        // ClassCastException at the cast.
        if (BR.vm == variableId) {
            setVm((GoodsAuditVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVm(@Nullable GoodsAuditVm Vm) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.mVm = Vm;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so a flag that invalidateAll sets on
        // another thread is not lost. The copy in dirtyFlags is not read afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
