/*
 * Holds typed references to the two LinearLayout panes and two ListViews of activity_goodscat,
 * with inflate and bind entry points for that layout. Every factory goes through DataBindingUtil
 * with this layout id. Each uses the default DataBindingComponent unless one is passed. The
 * protected constructor only stores the four views.
 */
package com.rallevex.scaffold.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallevex.scaffold.manage.R;

/**
 * Binding for layout activity_goodscat: the level-1 list on the left and the level-2 list on the
 * right, each inside its own pane. It declares no variables.
 */
public abstract class ActivityGoodscatBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutGoods1;

  @NonNull
  public final LinearLayout layoutGoods2;

  @NonNull
  public final ListView lvGoodscat1;

  @NonNull
  public final ListView lvGoodscat2;

  /**
   * The four views arrive in alphabetical order of field name, and a subclass must pass them in
   * that order.
   */
  protected ActivityGoodscatBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layoutGoods1, LinearLayout layoutGoods2,
      ListView lvGoodscat1, ListView lvGoodscat2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutGoods1 = layoutGoods1;
    this.layoutGoods2 = layoutGoods2;
    this.lvGoodscat1 = lvGoodscat1;
    this.lvGoodscat2 = lvGoodscat2;
  }

  @NonNull
  public static ActivityGoodscatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodscatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityGoodscatBinding)DataBindingUtil.inflate(inflater, R.layout.activity_goodscat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodscatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodscatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityGoodscatBinding)DataBindingUtil.inflate(inflater, R.layout.activity_goodscat, null, false, component);
  }

  public static ActivityGoodscatBinding bind(@NonNull View view) {
    // For a view already inflated from activity_goodscat, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGoodscatBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells ViewDataBinding which binding to create; the cast expects this class or
    // a subclass.
    return (ActivityGoodscatBinding)bind(component, view, R.layout.activity_goodscat);
  }
}
