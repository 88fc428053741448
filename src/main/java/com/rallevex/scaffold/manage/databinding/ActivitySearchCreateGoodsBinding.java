/*
 * Declares the typed view fields and the vm variable for the activity_search_create_goods layout,
 * plus static factories that inflate that layout or attach to an existing view through
 * DataBindingUtil. The factories return an instance of a concrete subclass, which supplies the
 * views to the constructor and implements setVm. getVm only returns whatever that subclass stored
 * in mVm.
 */
package com.rallevex.scaffold.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.viewModel.SearchCreateGoodsVm;

public abstract class ActivitySearchCreateGoodsBinding extends ViewDataBinding {
  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView imgback;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout noResult;

  @NonNull
  public final PtrClassicFrameLayout ptrFrameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearch;

  /**
   * Set only through the subclass's setVm; stays null until then, so getVm may return null.
   */
  @Bindable
  protected SearchCreateGoodsVm mVm;

  /**
   * The subclass passes views it has already pulled out of the inflated hierarchy; this
   * constructor only keeps the references, so each field is fixed for the life of the binding.
   */
  protected ActivitySearchCreateGoodsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText et, ImageView imgback, ImageView iv, LinearLayout noResult,
      PtrClassicFrameLayout ptrFrameLayout, RecyclerView recyclerView, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.imgback = imgback;
    this.iv = iv;
    this.noResult = noResult;
    this.ptrFrameLayout = ptrFrameLayout;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
  }

  public abstract void setVm(@Nullable SearchCreateGoodsVm vm);

  @Nullable
  public SearchCreateGoodsVm getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySearchCreateGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchCreateGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivitySearchCreateGoodsBinding>inflate(inflater, R.layout.activity_search_create_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchCreateGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySearchCreateGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null parent and attachToRoot false inflates a detached hierarchy; the caller must
    // add binding.getRoot() to a parent itself.
    return DataBindingUtil.<ActivitySearchCreateGoodsBinding>inflate(inflater, R.layout.activity_search_create_goods, null, false, component);
  }

  public static ActivitySearchCreateGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySearchCreateGoodsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // For a view that is already inflated; the cast assumes the view came from
    // activity_search_create_goods.
    return (ActivitySearchCreateGoodsBinding)bind(component, view, R.layout.activity_search_create_goods);
  }
}
