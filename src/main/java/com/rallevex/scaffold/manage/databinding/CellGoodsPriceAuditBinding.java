/*
 * Declares the typed view handles and three bindable inputs for the cell_goods_price_audit layout:
 * a price-audit product row, its view model and a click listener. It also supplies static
 * factories that inflate that layout or attach to a view already inflated from it. Each factory
 * routes through DataBindingUtil and casts the result, so the concrete subclass it returns locates
 * the views and fills these final fields through the protected constructor. Getters read the
 * protected fields directly. The setters are abstract so the subclass can mark dirty state and
 * schedule a rebind.
 */
package com.rallevex.scaffold.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rallevex.scaffold.manage.GoodsPriceAuditClickListener;
import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.entity.GoodsPriceAuditResponse;
import com.rallevex.scaffold.manage.viewModel.GoodsPriceAuditVm;

public abstract class CellGoodsPriceAuditBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomRL;

  @NonNull
  public final TextView confirmTV;

  @NonNull
  public final TextView goodsNameTV;

  @NonNull
  public final ImageView goodsPicIV;

  @NonNull
  public final TextView priceAfterTV;

  @NonNull
  public final TextView priceAfterTitleTV;

  @NonNull
  public final TextView priceBeforeTV;

  @NonNull
  public final TextView priceBeforeTitleTV;

  @NonNull
  public final LinearLayout rootLL;

  @NonNull
  public final TextView statusTV;

  @NonNull
  public final TextView submitTimeTV;

  @NonNull
  public final TextView upcTV;

  @Bindable
  protected GoodsPriceAuditResponse.PriceAuditProductBean mItem;

  @Bindable
  protected GoodsPriceAuditVm mVm;

  @Bindable
  protected GoodsPriceAuditClickListener mListener;

  /**
   * Receives views already located by the subclass; _localFieldCount is the number of observable
   * inputs the subclass tracks, handed unchanged to ViewDataBinding.
   */
  protected CellGoodsPriceAuditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bottomRL, TextView confirmTV, TextView goodsNameTV, ImageView goodsPicIV,
      TextView priceAfterTV, TextView priceAfterTitleTV, TextView priceBeforeTV,
      TextView priceBeforeTitleTV, LinearLayout rootLL, TextView statusTV, TextView submitTimeTV,
      TextView upcTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomRL = bottomRL;
    this.confirmTV = confirmTV;
    this.goodsNameTV = goodsNameTV;
    this.goodsPicIV = goodsPicIV;
    this.priceAfterTV = priceAfterTV;
    this.priceAfterTitleTV = priceAfterTitleTV;
    this.priceBeforeTV = priceBeforeTV;
    this.priceBeforeTitleTV = priceBeforeTitleTV;
    this.rootLL = rootLL;
    this.statusTV = statusTV;
    this.submitTimeTV = submitTimeTV;
    this.upcTV = upcTV;
  }

  @Nullable
  public GoodsPriceAuditResponse.PriceAuditProductBean getItem() {
    return mItem;
  }

  /**
   * In CellGoodsPriceAuditBindingImpl this also registers the item as observable slot 0 and marks
   * it dirty before requesting a rebind, so storing the field alone is not the whole contract.
   */
  public abstract void setItem(@Nullable GoodsPriceAuditResponse.PriceAuditProductBean item);

  @Nullable
  public GoodsPriceAuditVm getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable GoodsPriceAuditVm vm);

  @Nullable
  public GoodsPriceAuditClickListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable GoodsPriceAuditClickListener listener);

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned binding's root
   * view is not added to it.
   */
  @NonNull
  public static CellGoodsPriceAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellGoodsPriceAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (CellGoodsPriceAuditBinding)DataBindingUtil.inflate(inflater, R.layout.cell_goods_price_audit, root, attachToRoot, component);
  }

  @NonNull
  public static CellGoodsPriceAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the layout is neither attached nor given layout parameters from a
   * parent.
   */
  @NonNull
  public static CellGoodsPriceAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (CellGoodsPriceAuditBinding)DataBindingUtil.inflate(inflater, R.layout.cell_goods_price_audit, null, false, component);
  }

  /**
   * The view must be the root of an inflated cell_goods_price_audit layout, because that layout id
   * is what selects the binding built for it.
   */
  public static CellGoodsPriceAuditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellGoodsPriceAuditBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (CellGoodsPriceAuditBinding)bind(component, view, R.layout.cell_goods_price_audit);
  }
}
