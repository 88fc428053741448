/*
 * Maps the activity_goods_price_audit tree to its binding. mapBindings scans the root once into a
 * 13-slot array, and the constructor casts each slot to the type the parent's parameter needs.
 * With no variables or expressions, rebinding only clears the single pending flag.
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
import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.view.CustomIndicator;

public class ActivityGoodsPriceAuditBindingImpl extends ActivityGoodsPriceAuditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Static fields and blocks run in text order, so this map exists before the block below fills
     * it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root LinearLayout; the others follow the layout's order.
        sViewsWithIds.put(R.id.customIndicator, 1);
        // Slot numbers must stay below 13, the array size given to mapBindings, so slot 12 is the
        // highest.
        sViewsWithIds.put(R.id.allRL, 2);
        sViewsWithIds.put(R.id.tabAllTV, 3);
        sViewsWithIds.put(R.id.auditingRL, 4);
        sViewsWithIds.put(R.id.tabAuditingTV, 5);
        sViewsWithIds.put(R.id.auditPassRL, 6);
        sViewsWithIds.put(R.id.tabAuditPassTV, 7);
        sViewsWithIds.put(R.id.auditRejectRL, 8);
        sViewsWithIds.put(R.id.tabAuditRejectTV, 9);
        sViewsWithIds.put(R.id.auditRejectNumTV, 10);
        sViewsWithIds.put(R.id.ptrFrameLayout, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityGoodsPriceAuditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsPriceAuditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order; for example, allRL is bindings[2] and
        // customIndicator is bindings[1]. A cast that does not match the view in the layout throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[10]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[4]
            , (CustomIndicator) bindings[1]
            , (PtrClassicFrameLayout) bindings[11]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag, then links this binding to the root so it can later be
        // found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value, set by the field initializer before this body ran,
        // with 0x1, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Reads and clears the flags under the same lock that invalidateAll uses. With no
        // expressions, there is nothing more to apply.
        long dirtyFlags = 0;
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
