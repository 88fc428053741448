/*
 * Typed entry points for the view_list_no_data layout. The inflate overloads that take no
 * component pass DataBindingUtil's default component, and every inflate path ends in
 * DataBindingUtil.inflate with this layout's id. The bind overloads attach to a view already
 * inflated from that layout. Each result is cast to this type, so a binding of another class would
 * throw ClassCastException at the cast.
 */
package com.rallevex.scaffold.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallevex.scaffold.manage.R;

/**
 * Binding for layout view_list_no_data, the placeholder row of an empty list. It declares no
 * variables; emptyDataLayout is the root.
 */
public abstract class ViewListNoDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyDataLayout;

  /**
   * Subclasses pass the root LinearLayout they pulled from the mapped bindings, plus the number of
   * observed fields they track.
   */
  protected ViewListNoDataBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyDataLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyDataLayout = emptyDataLayout;
  }

  @NonNull
  public static ViewListNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewListNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // the layout params.
    return (ViewListNoDataBinding)DataBindingUtil.inflate(inflater, R.layout.view_list_no_data, root, attachToRoot, component);
  }

  @NonNull
  public static ViewListNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewListNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the layout params written in the layout are not applied until the
    // caller adds the view to a parent.
    return (ViewListNoDataBinding)DataBindingUtil.inflate(inflater, R.layout.view_list_no_data, null, false, component);
  }

  public static ViewListNoDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewListNoDataBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Goes through ViewDataBinding's protected static bind, which builds the binding for the
    // existing view rather than inflating a new one.
    return (ViewListNoDataBinding)bind(component, view, R.layout.view_list_no_data);
  }
}
