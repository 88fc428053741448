/*
 * Keeps one goods row in step with its Goods item and forwards row clicks. setItem registers the
 * item as observed field 0, sets dirty bit 0x1 and requests a rebind. executeBindings then writes
 * the name and the 'UPC：' text. On a full rebind (0x8), it also attaches the single click
 * callback. A click goes through mCallback1 to _internalCallbackOnClick, which hands the view and
 * current item to the listener if one is set.
 */
package com.rallevex.scaffold.manage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.rallevex.scaffold.manage.BR;
import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.SearchCreateGoodsAdapterListener;
import com.rallevex.scaffold.manage.entity.SearchGoodsCreateData;
import com.rallevex.scaffold.manage.generated.callback.OnClickListener;

/**
 * Dirty bits: 0x1 item, 0x2 vm, 0x4 listener, 0x8 full rebind. Slots 0 to 2 carry expressions
 * (the clickable root, name and UPC); 3 to 5 are the id'd images, filled by the adapter or fixed.
 */
public class ItemCreateGoodsBindingImpl extends ItemCreateGoodsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the images have ids. Slots 1 and 2 have no id, and mapBindings finds them through
        // the tags the layout gives views with expressions. That is how all six slots of the
        // size-6 array get filled.
        sViewsWithIds.put(R.id.iv_img, 3);
        sViewsWithIds.put(R.id.iv_biao, 4);
        sViewsWithIds.put(R.id.iv_pic, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemCreateGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCreateGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 observes item.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings used to find the two text views.
        this.tvName.setTag(null);
        this.tvUpc.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 makes the next pass set both the texts and the root click listener.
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
        boolean variableSet = true;
        // Only item, vm and listener are accepted. Any other id returns false, so the caller knows
        // the value was not set.
        if (BR.item == variableId) {
            setItem((com.rallevex.scaffold.manage.entity.SearchGoodsCreateData.Goods) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.rallevex.scaffold.manage.viewModel.SearchCreateGoodsVm) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.rallevex.scaffold.manage.SearchCreateGoodsAdapterListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.rallevex.scaffold.manage.entity.SearchGoodsCreateData.Goods Item) {
        // Moves observation to the new item, or drops it when Item is null. Later changes of the
        // item then reach onFieldChange as local field 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 alone updates the texts but not the click listener. executeBindings checks
            // 0x9 for the texts and 0x8 for the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.rallevex.scaffold.manage.viewModel.SearchCreateGoodsVm Vm) {
        // No expression reads vm, so it is only stored.
        this.mVm = Vm;
    }
    @Override
    public void setListener(@Nullable com.rallevex.scaffold.manage.SearchCreateGoodsAdapterListener Listener) {
        // The click callback reads mListener at click time, so no rebind is needed.
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.rallevex.scaffold.manage.entity.SearchGoodsCreateData.Goods) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.rallevex.scaffold.manage.entity.SearchGoodsCreateData.Goods Item, int fieldId) {
        // Only a whole-object change (BR._all) marks the item dirty. A change reported for a
        // single field id returns false and leaves the texts as they are.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read once, so both texts in this pass come from the same object.
        SearchGoodsCreateData.Goods item = mItem;
        java.lang.String itemStandardName = null;
        java.lang.String upcItemUpcCode = null;

        // Runs for an item change or a full rebind, since 0x9 covers both. With a null item the
        // name stays null and the UPC text is 'UPC：null', because concatenation turns null into
        // 'null'. An upcCode of '6901234567890' gives 'UPC：6901234567890'.
        if ((dirtyFlags & 0x9L) != 0) {
                java.lang.String itemUpcCode = null;
                if (item != null) {
                    // read item.standardName
                    itemStandardName = item.standardName;
                    // read item.upcCode
                    itemUpcCode = item.upcCode;
                }
                // read ("UPC：") + (item.upcCode)
                upcItemUpcCode = ("UPC：") + (itemUpcCode);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on a full rebind, since the same callback object serves every item.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.tvName, itemStandardName);
            TextViewBindingAdapter.setText(this.tvUpc, upcItemUpcCode);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.rallevex.scaffold.manage.entity.SearchGoodsCreateData.Goods item = mItem;
        SearchCreateGoodsAdapterListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // If no listener is set, the click does nothing. item may be null and is passed on as it
        // is.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onGoodsCreateClicked(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): vm
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
