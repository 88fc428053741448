/*
 * Gives typed, non-null access to the views of activity_goods_price_audit, plus the factory
 * methods that create or attach that layout. Each inflate overload ends in DataBindingUtil.inflate
 * with this layout, and each bind overload ends in ViewDataBinding.bind. All of them pass the
 * default DataBindingComponent when none is given. The subclass maps the views and hands them to
 * the protected constructor, which only stores them.
 */
package com.rallevex.scaffold.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.view.CustomIndicator;

/**
 * Binding for layout activity_goods_price_audit, implemented by
 * ActivityGoodsPriceAuditBindingImpl. It declares no variables; each final field is a view with
 * an id in that layout.
 */
public abstract class ActivityGoodsPriceAuditBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout allRL;

  @NonNull
  public final RelativeLayout auditPassRL;

  @NonNull
  public final TextView auditRejectNumTV;

  @NonNull
  public final RelativeLayout auditRejectRL;

  @NonNull
  public final RelativeLayout auditingRL;

  @NonNull
  public final CustomIndicator customIndicator;

  @NonNull
  public final PtrClassicFrameLayout ptrFrameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tabAllTV;

  @NonNull
  public final TextView tabAuditPassTV;

  @NonNull
  public final TextView tabAuditRejectTV;

  @NonNull
  public final TextView tabAuditingTV;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The view arguments
   * come in alphabetical order of field name, not layout order, and a subclass must pass them that
   * way.
   */
  protected ActivityGoodsPriceAuditBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout allRL, RelativeLayout auditPassRL,
      TextView auditRejectNumTV, RelativeLayout auditRejectRL, RelativeLayout auditingRL,
      CustomIndicator customIndicator, PtrClassicFrameLayout ptrFrameLayout,
      RecyclerView recyclerView, TextView tabAllTV, TextView tabAuditPassTV,
      TextView tabAuditRejectTV, TextView tabAuditingTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allRL = allRL;
    this.auditPassRL = auditPassRL;
    this.auditRejectNumTV = auditRejectNumTV;
    this.auditRejectRL = auditRejectRL;
    this.auditingRL = auditingRL;
    this.customIndicator = customIndicator;
    this.ptrFrameLayout = ptrFrameLayout;
    this.recyclerView = recyclerView;
    this.tabAllTV = tabAllTV;
    this.tabAuditPassTV = tabAuditPassTV;
    this.tabAuditRejectTV = tabAuditRejectTV;
    this.tabAuditingTV = tabAuditingTV;
  }

  @NonNull
  public static ActivityGoodsPriceAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component. With attachToRoot true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsPriceAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds as long as the binding DataBindingUtil creates for this layout is this class
    // or a subclass.
    return (ActivityGoodsPriceAuditBinding)DataBindingUtil.inflate(inflater, R.layout.activity_goods_price_audit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsPriceAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root,
    // for example through setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsPriceAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityGoodsPriceAuditBinding)DataBindingUtil.inflate(inflater, R.layout.activity_goods_price_audit, null, false, component);
  }

  public static ActivityGoodsPriceAuditBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGoodsPriceAuditBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id passed here tells ViewDataBinding which binding class to build for view.
    return (ActivityGoodsPriceAuditBinding)bind(component, view, R.layout.activity_goods_price_audit);
  }
}
