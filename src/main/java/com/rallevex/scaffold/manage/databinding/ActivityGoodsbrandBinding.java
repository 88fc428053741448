/*
 * Holds typed, non-null references to the eight id'd views of activity_goodsbrand and offers the
 * inflate and bind entry points for that layout. Every overload leads into DataBindingUtil.inflate
 * or ViewDataBinding.bind with this layout id. Each fills in the default DataBindingComponent
 * where none is passed. The protected constructor only stores the views it is handed.
 */
package com.rallevex.scaffold.manage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.rallevex.scaffold.manage.R;

/**
 * Binding for layout activity_goodsbrand: the search row, the brand history buttons and the
 * result list. It declares no variables.
 */
public abstract class ActivityGoodsbrandBinding extends ViewDataBinding {
  @NonNull
  public final ListView brandListview;

  @NonNull
  public final EditText ettSearchGoods;

  /**
   * Holds one button per remembered brand; the activity refills it.
   */
  @NonNull
  public final LinearLayout goodsbrandItemcontainer;

  @NonNull
  public final ImageView imgCancel;

  /**
   * A worded search button, typed as TextView like the gallery's.
   */
  @NonNull
  public final TextView imgSearch;

  @NonNull
  public final ImageView imgback;

  @NonNull
  public final LinearLayout noResult;

  @NonNull
  public final PtrClassicFrameLayout ptrFrameLayout;

  /**
   * View arguments come in alphabetical order of field name, and the subclass must match that
   * order when it passes its slots.
   */
  protected ActivityGoodsbrandBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ListView brandListview, EditText ettSearchGoods,
      LinearLayout goodsbrandItemcontainer, ImageView imgCancel, TextView imgSearch,
      ImageView imgback, LinearLayout noResult, PtrClassicFrameLayout ptrFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandListview = brandListview;
    this.ettSearchGoods = ettSearchGoods;
    this.goodsbrandItemcontainer = goodsbrandItemcontainer;
    this.imgCancel = imgCancel;
    this.imgSearch = imgSearch;
    this.imgback = imgback;
    this.noResult = noResult;
    this.ptrFrameLayout = ptrFrameLayout;
  }

  @NonNull
  public static ActivityGoodsbrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component; attachToRoot true adds the new view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsbrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast assumes DataBindingUtil returns the binding class registered for
    // activity_goodsbrand.
    return (ActivityGoodsbrandBinding)DataBindingUtil.inflate(inflater, R.layout.activity_goodsbrand, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsbrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsbrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attaching, so the caller adds the returned root, for example with
    // setContentView.
    return (ActivityGoodsbrandBinding)DataBindingUtil.inflate(inflater, R.layout.activity_goodsbrand, null, false, component);
  }

  public static ActivityGoodsbrandBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGoodsbrandBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Passing the layout id lets ViewDataBinding pick the binding class for view.
    return (ActivityGoodsbrandBinding)bind(component, view, R.layout.activity_goodsbrand);
  }
}
