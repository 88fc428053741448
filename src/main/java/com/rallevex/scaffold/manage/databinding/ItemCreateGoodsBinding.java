/*
 * Declares view handles and three bindable inputs for the item_create_goods layout: a goods entry,
 * a SearchCreateGoodsVm and a SearchCreateGoodsAdapterListener. Static factories inflate or bind
 * that layout. Every factory goes through DataBindingUtil with item_create_goods and casts the
 * result to this type, so the concrete subclass chosen for that layout supplies the views and
 * implements the abstract setters. Getters return the stored fields as they are, which is null
 * until the matching setter runs.
 */
package com.rallevex.scaffold.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.SearchCreateGoodsAdapterListener;
import com.rallevex.scaffold.manage.entity.SearchGoodsCreateData;
import com.rallevex.scaffold.manage.viewModel.SearchCreateGoodsVm;

public abstract class ItemCreateGoodsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBiao;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUpc;

  @Bindable
  protected SearchGoodsCreateData.Goods mItem;

  @Bindable
  protected SearchCreateGoodsVm mVm;

  @Bindable
  protected SearchCreateGoodsAdapterListener mListener;

  /**
   * Subclasses pass in the views they located, and _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  protected ItemCreateGoodsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBiao, ImageView ivImg, ImageView ivPic, TextView tvName, TextView tvUpc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBiao = ivBiao;
    this.ivImg = ivImg;
    this.ivPic = ivPic;
    this.tvName = tvName;
    this.tvUpc = tvUpc;
  }

  @Nullable
  public SearchGoodsCreateData.Goods getItem() {
    return mItem;
  }

  /**
   * Abstract so the subclass can record the change and schedule a rebind rather than only storing
   * the field.
   */
  public abstract void setItem(@Nullable SearchGoodsCreateData.Goods item);

  @Nullable
  public SearchCreateGoodsVm getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable SearchCreateGoodsVm vm);

  @Nullable
  public SearchCreateGoodsAdapterListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable SearchCreateGoodsAdapterListener listener);

  /**
   * Uses the default DataBindingComponent; call the four-argument overload to supply a different
   * component.
   */
  @NonNull
  public static ItemCreateGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCreateGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemCreateGoodsBinding)DataBindingUtil.inflate(inflater, R.layout.item_create_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreateGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the row is neither attached nor given layout parameters from a
   * parent.
   */
  @NonNull
  public static ItemCreateGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ItemCreateGoodsBinding)DataBindingUtil.inflate(inflater, R.layout.item_create_goods, null, false, component);
  }

  public static ItemCreateGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated item_create_goods layout, since that layout id
   * selects the binding built for it.
   */
  public static ItemCreateGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ItemCreateGoodsBinding)bind(component, view, R.layout.item_create_goods);
  }
}
