/*
 * Keeps the cell_goods_price_audit views in step with the current item, view model and listener by
 * recording changes in a bitmask and applying them in one pass. Each setter stores its input, ORs
 * in its bit (item 0x1, vm 0x2, listener 0x4) and requests a rebind, while invalidateAll sets 0x8
 * to force a full pass. executeBindings takes and clears the mask under the object lock, computes
 * only the values whose inputs are dirty, and writes them to the views. Whole-item change
 * notifications re-mark 0x1, and taps on bottomRL go through a single click callback that forwards
 * the current item to the listener.
 */
package com.rallevex.scaffold.manage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rallevex.scaffold.manage.BR;
import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.generated.callback.OnClickListener;

public class CellGoodsPriceAuditBindingImpl extends CellGoodsPriceAuditBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry no binding expression are found by id and placed in slots 8 to 11 of
        // the bindings array; views with expressions occupy slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.goodsPicIV, 8);
        sViewsWithIds.put(R.id.priceBeforeTitleTV, 9);
        sViewsWithIds.put(R.id.priceAfterTitleTV, 10);
        sViewsWithIds.put(R.id.confirmTV, 11);
    }
    /**
     * Created once in the constructor with source id 1 and attached to bottomRL only on full
     * passes; it routes taps to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public CellGoodsPriceAuditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 12-slot array, one slot per view this binding knows,
        // which the private constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CellGoodsPriceAuditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; only the item, at slot 0, is ever
        // registered.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Tags on these views are cleared once mapBindings has located them, and setRootTag then
        // records this binding on root so it can be found from the view.
        this.bottomRL.setTag(null);
        this.goodsNameTV.setTag(null);
        this.priceAfterTV.setTag(null);
        this.priceBeforeTV.setTag(null);
        this.rootLL.setTag(null);
        this.statusTV.setTag(null);
        this.submitTimeTV.setTag(null);
        this.upcTV.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Marks everything dirty so the first pass also attaches the click callback, which is only
        // done under the 0x8 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x8 is part of every mask executeBindings
                // tests (0xb, 0x9 and 0x8), so any other set bit would change nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change has been recorded but not yet applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.rallevex.scaffold.manage.entity.GoodsPriceAuditResponse.PriceAuditProductBean) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.rallevex.scaffold.manage.viewModel.GoodsPriceAuditVm) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.rallevex.scaffold.manage.GoodsPriceAuditClickListener) variable);
        }
        else {
            // Unknown ids change no state and return false so the caller can tell the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.rallevex.scaffold.manage.entity.GoodsPriceAuditResponse.PriceAuditProductBean Item) {
        // Registers Item as observable slot 0 so its change notifications reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.rallevex.scaffold.manage.viewModel.GoodsPriceAuditVm Vm) {
        // The view model is not observed; changes inside it only appear after a setter or
        // invalidateAll requests another pass.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.rallevex.scaffold.manage.GoodsPriceAuditClickListener Listener) {
        // Bit 0x4 is in none of the masks executeBindings tests, so setting a listener alone
        // updates no view; the click callback reads mListener when the tap happens instead.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the item, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.rallevex.scaffold.manage.entity.GoodsPriceAuditResponse.PriceAuditProductBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.rallevex.scaffold.manage.entity.GoodsPriceAuditResponse.PriceAuditProductBean Item, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification marks the item dirty; a notification for a single
            // field id returns false and triggers no rebind.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the mask together means a setter running during this pass sets bits
        // for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemStatus = 0;
        int vmGetTextColorForAuditStatusItemStatus = 0;
        java.lang.String stringValueOf提交 = null;
        java.lang.String itemSkuName = null;
        int vmIntValuesStatus30ViewVISIBLEViewGONE = 0;
        java.lang.String vmGetTextForAuditStatusItemStatus = null;
        com.rallevex.scaffold.manage.viewModel.GoodsPriceAuditVm vm = mVm;
        java.lang.String vmGetAduitAfterPriceItemAduitAfter = null;
        java.lang.String itemUpc = null;
        java.lang.String vmGetAduitBeforePriceItemAduitBefore = null;
        java.lang.String stringValueOfUPC = null;
        java.lang.String itemAduitTime = null;
        com.rallevex.scaffold.manage.GoodsPriceAuditClickListener listener = mListener;
        java.lang.String itemAduitAfter = null;
        java.lang.String itemAduitBefore = null;
        int itemUpcIsEmptyViewINVISIBLEViewVISIBLE = 0;
        com.rallevex.scaffold.manage.entity.GoodsPriceAuditResponse.PriceAuditProductBean item = mItem;

        // Example: after setVm alone the mask is 0x2, so this block runs but both 0x9 sub-blocks
        // are skipped and only prices, status text and status colour are recomputed.
        if ((dirtyFlags & 0xbL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {

                    // read item != null
                    boolean ItemNotNull = (item) != (null);
                // With a null item the name, UPC and audit time stay null before the strings below
                // are built from them.
                if (ItemNotNull) {



                    itemAduitTime = item.aduitTime;
                    itemUpc = item.upc;
                    itemSkuName = item.skuName;
                }


                    // read "提交：" + itemAduitTime
                    stringValueOf提交 = ("提交：") + (itemAduitTime);


                    // read TextUtils.isEmpty(itemUpc)
                    boolean itemUpcIsEmpty = android.text.TextUtils.isEmpty(itemUpc);

                    // read "UPC：" + itemUpc
                    stringValueOfUPC = ("UPC：") + (itemUpc);
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemUpcIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read TextUtils.isEmpty(itemUpc) ? View.INVISIBLE : View.VISIBLE
                    itemUpcIsEmptyViewINVISIBLEViewVISIBLE = ((itemUpcIsEmpty) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }

                // Status and prices are read outside the 0x9 check because the vm-based values
                // below need them even when only the vm changed; a null item leaves status 0 and
                // both prices null.
                if (item != null) {
                    itemStatus = item.status;
                    itemAduitAfter = item.aduitAfter;
                    itemAduitBefore = item.aduitBefore;
                }

            // With a null vm the status text and both prices become null and the status colour 0.
            if ((dirtyFlags & 0xbL) != 0) {

                    // read (vm != null) ? (vm.getTextForAuditStatus(itemStatus)) : (null)
                    vmGetTextForAuditStatusItemStatus = ((vm != null) ? (vm.getTextForAuditStatus(itemStatus)) : (null));

                    // read (vm != null) ? (vm.getAduitAfterPrice(itemAduitAfter)) : (null)
                    vmGetAduitAfterPriceItemAduitAfter = ((vm != null) ? (vm.getAduitAfterPrice(itemAduitAfter)) : (null));

                    // read (vm != null) ? (vm.getAduitBeforePrice(itemAduitBefore)) : (null)
                    vmGetAduitBeforePriceItemAduitBefore = ((vm != null) ? (vm.getAduitBeforePrice(itemAduitBefore)) : (null));

                    // read (vm != null) ? (vm.getTextColorForAuditStatus(itemStatus)) : (0)
                    vmGetTextColorForAuditStatusItemStatus = ((vm != null) ? (vm.getTextColorForAuditStatus(itemStatus)) : (0));
            }
            // Example: status 30 makes bottomRL visible; any other value, including 0 from a null
            // item, hides it with GONE so it takes no space.
            if ((dirtyFlags & 0x9L) != 0) {



                    // read itemStatus == 30
                    boolean itemStatus30 = (itemStatus) == (30);
                if((dirtyFlags & 0x9L) != 0) {
                    if(itemStatus30) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read itemStatus == 30 ? View.VISIBLE : View.GONE
                    vmIntValuesStatus30ViewVISIBLEViewGONE = ((itemStatus30) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only a full pass attaches the callback, since mCallback2 is fixed for the binding's
        // lifetime.
        if ((dirtyFlags & 0x8L) != 0) {

            this.bottomRL.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.bottomRL.setVisibility(vmIntValuesStatus30ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameTV, itemSkuName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitTimeTV, stringValueOf提交);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.upcTV, stringValueOfUPC);
            // INVISIBLE rather than GONE keeps the UPC line's space when the code is empty or
            // null, so the row height does not change between items.
            this.upcTV.setVisibility(itemUpcIsEmptyViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceAfterTV, vmGetAduitAfterPriceItemAduitAfter);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceBeforeTV, vmGetAduitBeforePriceItemAduitBefore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTV, vmGetTextForAuditStatusItemStatus);
            this.statusTV.setTextColor(vmGetTextColorForAuditStatusItemStatus);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.rallevex.scaffold.manage.entity.GoodsPriceAuditResponse.PriceAuditProductBean item = mItem;
        // item may be null and is forwarded as is; sourceId is not checked because this binding
        // creates only one callback, with id 1.
        com.rallevex.scaffold.manage.GoodsPriceAuditClickListener listener = mListener;

        if (listener != null) {
            listener.onEditClicked(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
