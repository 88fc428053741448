/*
 * Fills one audit row from an AuditCorrectResponse.AppProductBean: the setters store item, vm or
 * listener, OR a bit into mDirtyFlags and request a rebind, and executeBindings later takes and
 * clears those bits and recomputes only the views whose inputs changed. Item-derived text and
 * visibility depend on item bit 0x1 and the initial bit 0x8, while the status text and color also
 * depend on vm bit 0x2. The listener is not bound to any view state; a click on bottomRl goes
 * through mCallback3 to _internalCallbackOnClick, which reads the current listener and item at
 * that moment.
 */
package com.rallevex.scaffold.manage.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rallevex.scaffold.manage.BR;
import com.rallevex.scaffold.manage.GoodsAuditClickListener;
import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.entity.AuditCorrectResponse;
import com.rallevex.scaffold.manage.generated.callback.OnClickListener;
import com.rallevex.scaffold.manage.viewModel.GoodsAuditVm;

public class CellGoodsAuditCorrectBindingImpl extends CellGoodsAuditCorrectBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these two views have no bound expression and are found by id; slots 0 through 7 are
        // the views with expressions, found by their tags during mapping.
        sViewsWithIds.put(R.id.goodsPicIv, 8);
        sViewsWithIds.put(R.id.confirmTv, 9);
    }
    // views
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View mboundView3;

    public CellGoodsAuditCorrectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CellGoodsAuditCorrectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0 for the item, registered in setItem; slot
        // 0 of the array is the root LinearLayout passed as rootLl.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.bottomRl.setTag(null);
        this.goodsNameTv.setTag(null);
        // Slot 3 has no field in the base class, so it is kept here; its visibility tracks whether
        // the reject reason is empty.
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.rejectReasonTv.setTag(null);
        this.rootLl.setTag(null);
        this.statusTv.setTag(null);
        this.submitTimeTv.setTag(null);
        this.upcTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside every mask executeBindings tests (0x8, 0x9 and 0xb), so the
                // first pass after this sets the click listener and all text, color and visibility
                // values.
                mDirtyFlags = 0x8L;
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
        // Dispatches on the BR id; an id other than item, vm or listener returns false and stores
        // nothing.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.rallevex.scaffold.manage.entity.AuditCorrectResponse.AppProductBean) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.rallevex.scaffold.manage.viewModel.GoodsAuditVm) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.rallevex.scaffold.manage.GoodsAuditClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.rallevex.scaffold.manage.entity.AuditCorrectResponse.AppProductBean Item) {
        // Moves the observable registration in slot 0 to the new item, so later change
        // notifications from that item reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.rallevex.scaffold.manage.viewModel.GoodsAuditVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.rallevex.scaffold.manage.GoodsAuditClickListener Listener) {
        // Bit 0x4 is tested by no mask in executeBindings; the listener is read only when a click
        // arrives, so replacing it changes no view.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.rallevex.scaffold.manage.entity.AuditCorrectResponse.AppProductBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the item dirty; a notification for a single
     * property id returns false and triggers no rebind.
     */
    private boolean onChangeItem(com.rallevex.scaffold.manage.entity.AuditCorrectResponse.AppProductBean Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock so that a setter running meanwhile sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuditCorrectResponse.AppProductBean item = mItem;
        GoodsAuditVm vm = mVm;
        GoodsAuditClickListener listener = mListener;
        int vmTextColorForAuditStatus = 0;
        java.lang.String vmTextForAuditStatus = null;
        boolean itemAuditStatusIsOne = false;
        int itemAuditStatusIsOneVisibleGone = 0;
        java.lang.String itemRejectReason = null;
        java.lang.String itemSkuName = null;
        java.lang.String submitItemSubmitTime = null;
        java.lang.String upcItemUpc = null;
        int rejectReasonEmptyVisibleGone = 0;
        int upcEmptyGoneVisible = 0;
        java.lang.String rejectReasonText = null;

        // Mask 0xb covers item, vm and the initial bit. With item null, auditStatus stays 0 and is
        // still passed to vm; with vm null the color stays 0, which is fully transparent, and the
        // status text stays null.
        if ((dirtyFlags & 0xbL) != 0) {
            int itemAuditStatus = 0;
            if (item != null) {
                // read item.auditStatus
                itemAuditStatus = item.auditStatus;
            }
            if (vm != null) {
                // read vm.getTextColorForAuditStatus(item.auditStatus)
                vmTextColorForAuditStatus = vm.getTextColorForAuditStatus(itemAuditStatus);
                // read vm.getTextForAuditStatus(item.auditStatus)
                vmTextForAuditStatus = vm.getTextForAuditStatus(itemAuditStatus);
            }

            // Skipped when only vm changed, since these values read item alone. Example:
            // auditStatus 1 gives VISIBLE for bottomRl and rejectReasonTv; any other value, or a
            // null item, gives GONE.
            if ((dirtyFlags & 0x9L) != 0) {
                    // read item.auditStatus == 1
                    itemAuditStatusIsOne = itemAuditStatus == 1;
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemAuditStatusIsOne) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read item.auditStatus == 1 ? View.VISIBLE : View.GONE
                    itemAuditStatusIsOneVisibleGone = ((itemAuditStatusIsOne) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x9L) != 0) {
                    // Java string concatenation turns a null submitTime or upc into the text null
                    // after the fixed prefix; for a null upc that text is still built, but upcTv
                    // is then GONE because the upc counts as empty.
                    java.lang.String itemSubmitTime = null;
                    java.lang.String itemUpc = null;
                    if (item != null) {
                        itemSubmitTime = item.submitTime;
                        itemRejectReason = item.rejectReason;
                        itemUpc = item.upc;
                        itemSkuName = item.skuName;
                    }
                    // read ("提交：") + (item.submitTime)
                    submitItemSubmitTime = ("提交：") + (itemSubmitTime);
                    // An empty or null reject reason shows mboundView3; a non-empty one hides it.
                    boolean rejectReasonEmpty = TextUtils.isEmpty(itemRejectReason);
                    boolean upcEmpty = TextUtils.isEmpty(itemUpc);
                    // read ("UPC：") + (item.upc)
                    upcItemUpc = ("UPC：") + (itemUpc);
                if((dirtyFlags & 0x9L) != 0) {
                    if(rejectReasonEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(upcEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read TextUtils.isEmpty(item.rejectReason) ? View.VISIBLE : View.GONE
                    rejectReasonEmptyVisibleGone = ((rejectReasonEmpty) ? (View.VISIBLE) : (View.GONE));
                    // read TextUtils.isEmpty(item.upc) ? View.GONE : View.VISIBLE
                    upcEmptyGoneVisible = ((upcEmpty) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // The reject reason text is used only for auditStatus 1; any other status sets the empty
        // string so text from an earlier item is replaced.
        if ((dirtyFlags & 0x9L) != 0) {
                // read item.auditStatus == 1 ? item.rejectReason : ""
                rejectReasonText = ((itemAuditStatusIsOne) ? (itemRejectReason) : (""));
        }

        // Only the initial bit sets the click listener; mCallback3 never changes, so it is
        // attached after construction or invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.bottomRl.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.bottomRl.setVisibility(itemAuditStatusIsOneVisibleGone);
            TextViewBindingAdapter.setText(this.goodsNameTv, itemSkuName);
            this.mboundView3.setVisibility(rejectReasonEmptyVisibleGone);
            TextViewBindingAdapter.setText(this.rejectReasonTv, rejectReasonText);
            this.rejectReasonTv.setVisibility(itemAuditStatusIsOneVisibleGone);
            TextViewBindingAdapter.setText(this.submitTimeTv, submitItemSubmitTime);
            TextViewBindingAdapter.setText(this.upcTv, upcItemUpc);
            this.upcTv.setVisibility(upcEmptyGoneVisible);
        }
        // Status text and color are refreshed on vm changes too, because both come from vm methods
        // given item.auditStatus.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.statusTv, vmTextForAuditStatus);
            this.statusTv.setTextColor(vmTextColorForAuditStatus);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.rallevex.scaffold.manage.entity.AuditCorrectResponse.AppProductBean item = mItem;
        com.rallevex.scaffold.manage.GoodsAuditClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A null listener makes the click do nothing; item is read at click time and may be passed
        // on as null. sourceId is not checked, since mCallback3 with id 1 is the only callback.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onEditClicked(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): vm
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): TextUtils.isEmpty(item.upc) is false
        flag 5 (0x20L): TextUtils.isEmpty(item.upc) is true
        flag 6 (0x40L): item.auditStatus == 1 is false
        flag 7 (0x80L): item.auditStatus == 1 is true
        flag 8 (0x100L): TextUtils.isEmpty(item.rejectReason) is false
        flag 9 (0x200L): TextUtils.isEmpty(item.rejectReason) is true
        flag 10 (0x400L): item.auditStatus == 1 is false
        flag 11 (0x800L): item.auditStatus == 1 is true
    flag mapping end*/
}
