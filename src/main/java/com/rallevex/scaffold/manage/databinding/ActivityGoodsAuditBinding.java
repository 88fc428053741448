/*
 * Binds the activity_goods_audit layout to fourteen view references and one GoodsAuditVm variable.
 * The static inflate and bind methods each pass R.layout.activity_goods_audit to DataBindingUtil
 * or ViewDataBinding and cast the result to this type. Overloads without a DataBindingComponent
 * pass DataBindingUtil.getDefaultComponent(). The view model goes in through the abstract setVm
 * and comes back through getVm.
 */
package com.rallevex.scaffold.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
import com.rallevex.scaffold.manage.view.CustomIndicator;
import com.rallevex.scaffold.manage.viewModel.GoodsAuditVm;

public abstract class ActivityGoodsAuditBinding extends ViewDataBinding {
  @NonNull
  public final CustomIndicator customIndicator;

  @NonNull
  public final PtrClassicFrameLayout ptrFrameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final TextView tabName1;

  @NonNull
  public final TextView tabName2;

  @NonNull
  public final TextView tabName3;

  @NonNull
  public final TextView tabName4;

  @NonNull
  public final TextView tabNum;

  @NonNull
  public final RelativeLayout viewGrpJh;

  @NonNull
  public final RelativeLayout viewGrpMonth;

  @NonNull
  public final RelativeLayout viewGrpMonthLast;

  @NonNull
  public final RelativeLayout viewGrpToday;

  @NonNull
  public final RelativeLayout viewGrpWeek;

  /**
   * Holds the view model last passed to setVm; it is null until then, and setVm also accepts null.
   */
  @Bindable
  protected GoodsAuditVm mVm;

  /**
   * Each view argument is stored once in a final field, so the references never change for the
   * life of the binding. _localFieldCount is passed straight to the superclass.
   */
  protected ActivityGoodsAuditBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomIndicator customIndicator,
      PtrClassicFrameLayout ptrFrameLayout, RecyclerView recyclerView, RelativeLayout rel,
      TextView tabName1, TextView tabName2, TextView tabName3, TextView tabName4, TextView tabNum,
      RelativeLayout viewGrpJh, RelativeLayout viewGrpMonth, RelativeLayout viewGrpMonthLast,
      RelativeLayout viewGrpToday, RelativeLayout viewGrpWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customIndicator = customIndicator;
    this.ptrFrameLayout = ptrFrameLayout;
    this.recyclerView = recyclerView;
    this.rel = rel;
    this.tabName1 = tabName1;
    this.tabName2 = tabName2;
    this.tabName3 = tabName3;
    this.tabName4 = tabName4;
    this.tabNum = tabNum;
    this.viewGrpJh = viewGrpJh;
    this.viewGrpMonth = viewGrpMonth;
    this.viewGrpMonthLast = viewGrpMonthLast;
    this.viewGrpToday = viewGrpToday;
    this.viewGrpWeek = viewGrpWeek;
  }

  /**
   * Abstract so each subclass decides what storing the model does. In
   * ActivityGoodsAuditBindingImpl, setVariable with BR.vm also routes here.
   */
  public abstract void setVm(@Nullable GoodsAuditVm vm);

  @Nullable
  public GoodsAuditVm getVm() {
    return mVm;
  }

  /**
   * The inflated view is attached to root only when attachToRoot is true and root is non-null. The
   * binding is returned either way.
   */
  @NonNull
  public static ActivityGoodsAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityGoodsAuditBinding)DataBindingUtil.inflate(inflater, R.layout.activity_goods_audit, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityGoodsAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityGoodsAuditBinding)DataBindingUtil.inflate(inflater, R.layout.activity_goods_audit, null, false, component);
  }

  /**
   * Wraps a view hierarchy already inflated from activity_goods_audit instead of inflating a new
   * one.
   */
  public static ActivityGoodsAuditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGoodsAuditBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityGoodsAuditBinding)bind(component, view, R.layout.activity_goods_audit);
  }
}
