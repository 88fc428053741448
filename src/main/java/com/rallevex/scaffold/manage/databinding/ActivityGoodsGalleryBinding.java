/*
 * Binds the activity_goods_gallery layout to thirteen view references and declares no data
 * variables. The static inflate and bind overloads all pass R.layout.activity_goods_gallery to
 * DataBindingUtil or ViewDataBinding and cast the result to this type. Overloads without a
 * DataBindingComponent use DataBindingUtil.getDefaultComponent(). Subclasses supply the views
 * through the protected constructor, which stores them in final fields.
 */
package com.rallevex.scaffold.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.rallevex.scaffold.manage.R;

public abstract class ActivityGoodsGalleryBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomRl;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final EditText ettSearchGoods;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView imgCancel;

  /**
   * Typed as a TextView, unlike the ImageView fields imgCancel and imgback, so it cannot be cast
   * or used as an ImageView.
   */
  @NonNull
  public final TextView imgSearch;

  @NonNull
  public final ImageView imgback;

  @NonNull
  public final RelativeLayout layoutLeft;

  @NonNull
  public final LinearLayout noResult;

  @NonNull
  public final PtrClassicFrameLayout ptrFrameLayout;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final FrameLayout searchMain;

  @NonNull
  public final RelativeLayout title;

  /**
   * Arguments arrive in the ASCII order of the field names (imgSearch before imgback), and each is
   * stored once. _localFieldCount goes to the superclass unchanged.
   */
  protected ActivityGoodsGalleryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomRl, TextView confirmTv, EditText ettSearchGoods,
      GridView gridView, ImageView imgCancel, TextView imgSearch, ImageView imgback,
      RelativeLayout layoutLeft, LinearLayout noResult, PtrClassicFrameLayout ptrFrameLayout,
      LinearLayout search, FrameLayout searchMain, RelativeLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomRl = bottomRl;
    this.confirmTv = confirmTv;
    this.ettSearchGoods = ettSearchGoods;
    this.gridView = gridView;
    this.imgCancel = imgCancel;
    this.imgSearch = imgSearch;
    this.imgback = imgback;
    this.layoutLeft = layoutLeft;
    this.noResult = noResult;
    this.ptrFrameLayout = ptrFrameLayout;
    this.search = search;
    this.searchMain = searchMain;
    this.title = title;
  }

  /**
   * The inflated view is added to root only when attachToRoot is true and root is non-null. The
   * binding is returned in every case.
   */
  @NonNull
  public static ActivityGoodsGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityGoodsGalleryBinding)DataBindingUtil.inflate(inflater, R.layout.activity_goods_gallery, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no parent layout params are applied and the
   * caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityGoodsGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityGoodsGalleryBinding)DataBindingUtil.inflate(inflater, R.layout.activity_goods_gallery, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_goods_gallery instead of creating a new one.
   */
  public static ActivityGoodsGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGoodsGalleryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityGoodsGalleryBinding)bind(component, view, R.layout.activity_goods_gallery);
  }
}
