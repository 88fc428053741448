/*
 * Declares the nine typed views of the cell_goods_audit_correct layout and three bindable
 * variables: an audit product item, a GoodsAuditVm and a GoodsAuditClickListener. Static inflate
 * and bind factories create the binding through DataBindingUtil, which returns a concrete
 * subclass. That subclass fills the view fields through the constructor, implements the three
 * setters and writes the protected fields that the getters return.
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

import com.rallevex.scaffold.manage.GoodsAuditClickListener;
import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.entity.AuditCorrectResponse;
import com.rallevex.scaffold.manage.viewModel.GoodsAuditVm;

public abstract class CellGoodsAuditCorrectBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bottomRl;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final ImageView goodsPicIv;

  @NonNull
  public final TextView rejectReasonTv;

  @NonNull
  public final LinearLayout rootLl;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView submitTimeTv;

  @NonNull
  public final TextView upcTv;

  /**
   * Row data; written only by the subclass's setItem, so getItem returns null until an item has
   * been set.
   */
  @Bindable
  protected AuditCorrectResponse.AppProductBean mItem;

  @Bindable
  protected GoodsAuditVm mVm;

  /**
   * Receiver for clicks on the row; getListener returns null until setListener is called.
   */
  @Bindable
  protected GoodsAuditClickListener mListener;

  /**
   * Only stores the view references handed in by the subclass; rootLl is the layout's root view in
   * the subclass mapping.
   */
  protected CellGoodsAuditCorrectBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout bottomRl, TextView confirmTv, TextView goodsNameTv,
      ImageView goodsPicIv, TextView rejectReasonTv, LinearLayout rootLl, TextView statusTv,
      TextView submitTimeTv, TextView upcTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomRl = bottomRl;
    this.confirmTv = confirmTv;
    this.goodsNameTv = goodsNameTv;
    this.goodsPicIv = goodsPicIv;
    this.rejectReasonTv = rejectReasonTv;
    this.rootLl = rootLl;
    this.statusTv = statusTv;
    this.submitTimeTv = submitTimeTv;
    this.upcTv = upcTv;
  }

  /**
   * Abstract so that the subclass can register the item for change notifications and mark it dirty
   * while storing it.
   */
  public abstract void setItem(@Nullable AuditCorrectResponse.AppProductBean item);

  @Nullable
  public AuditCorrectResponse.AppProductBean getItem() {
    return mItem;
  }

  public abstract void setVm(@Nullable GoodsAuditVm vm);

  @Nullable
  public GoodsAuditVm getVm() {
    return mVm;
  }

  public abstract void setListener(@Nullable GoodsAuditClickListener listener);

  @Nullable
  public GoodsAuditClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static CellGoodsAuditCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellGoodsAuditCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Inflates cell_goods_audit_correct under root; with attachToRoot false the root only supplies
    // layout parameters and the caller adds the view itself.
    return DataBindingUtil.<CellGoodsAuditCorrectBinding>inflate(inflater, R.layout.cell_goods_audit_correct, root, attachToRoot, component);
  }

  @NonNull
  public static CellGoodsAuditCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CellGoodsAuditCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the returned root view carries no parent layout parameters.
    return DataBindingUtil.<CellGoodsAuditCorrectBinding>inflate(inflater, R.layout.cell_goods_audit_correct, null, false, component);
  }

  public static CellGoodsAuditCorrectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CellGoodsAuditCorrectBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from cell_goods_audit_correct.
    return (CellGoodsAuditCorrectBinding)bind(component, view, R.layout.cell_goods_audit_correct);
  }
}
