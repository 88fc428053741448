/*
 * Concrete binding for view_list_no_data. The public constructor maps the inflated tree into a
 * single slot, and the private one stores the root, tags it and schedules a first pass. With no
 * variables and no observed fields, the dirty-flag cycle only moves one bit: invalidateAll sets
 * it, hasPendingBindings reports it, and executeBindings clears it without touching a view.
 */
package com.rallevex.scaffold.manage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewListNoDataBindingImpl extends ViewListNoDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The only bound view is the root, in slot 0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ViewListNoDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, and both lookup tables are null, so bindings[0] holds the root and nothing
        // else.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewListNoDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.emptyDataLayout.setTag(null);
        // setRootTag records this binding on the root, so a later bind(view) on the same view
        // finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag in use. The initial all-ones value also reads as pending
                // until the first executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // The layout declares no variables.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so an invalidateAll racing with this
        // pass is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
