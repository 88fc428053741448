/*
 * Data binding mapper for this module. It turns a layout resource id into the matching generated
 * binding class, maps layout tags back to resource ids, and names binding variable ids.
 * INTERNAL_LAYOUT_ID_LOOKUP converts a global R.layout id into a local number from 1 to 10, which
 * the switch in getDataBinder uses. InnerLayoutIdLookup does the reverse, from tag string to
 * R.layout id. Layouts not listed here yield null or 0, leaving them to the mappers from
 * collectDependencies.
 */
package com.rallevex.scaffold.manage;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rallevex.scaffold.manage.databinding.ActivityGoodsAuditBindingImpl;
import com.rallevex.scaffold.manage.databinding.ActivityGoodsGalleryBindingImpl;
import com.rallevex.scaffold.manage.databinding.ActivityGoodsPriceAuditBindingImpl;
import com.rallevex.scaffold.manage.databinding.ActivityGoodsbrandBindingImpl;
import com.rallevex.scaffold.manage.databinding.ActivityGoodscatBindingImpl;
import com.rallevex.scaffold.manage.databinding.ActivitySearchCreateGoodsBindingImpl;
import com.rallevex.scaffold.manage.databinding.CellGoodsAuditCorrectBindingImpl;
import com.rallevex.scaffold.manage.databinding.CellGoodsPriceAuditBindingImpl;
import com.rallevex.scaffold.manage.databinding.ItemCreateGoodsBindingImpl;
import com.rallevex.scaffold.manage.databinding.ViewListNoDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and the > 0
   * checks treat 0 as not handled here.
   */
  private static final int LAYOUT_ACTIVITYGOODSAUDIT = 1;

  private static final int LAYOUT_ACTIVITYGOODSGALLERY = 2;

  private static final int LAYOUT_ACTIVITYGOODSPRICEAUDIT = 3;

  private static final int LAYOUT_ACTIVITYGOODSBRAND = 4;

  private static final int LAYOUT_ACTIVITYGOODSCAT = 5;

  private static final int LAYOUT_ACTIVITYSEARCHCREATEGOODS = 6;

  private static final int LAYOUT_CELLGOODSAUDITCORRECT = 7;

  private static final int LAYOUT_CELLGOODSPRICEAUDIT = 8;

  private static final int LAYOUT_ITEMCREATEGOODS = 9;

  private static final int LAYOUT_VIEWLISTNODATA = 10;

  /**
   * Sized for the ten layouts registered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_audit, LAYOUT_ACTIVITYGOODSAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_gallery, LAYOUT_ACTIVITYGOODSGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_price_audit, LAYOUT_ACTIVITYGOODSPRICEAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goodsbrand, LAYOUT_ACTIVITYGOODSBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goodscat, LAYOUT_ACTIVITYGOODSCAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_create_goods, LAYOUT_ACTIVITYSEARCHCREATEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_goods_audit_correct, LAYOUT_CELLGOODSAUDITCORRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_goods_price_audit, LAYOUT_CELLGOODSPRICEAUDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_goods, LAYOUT_ITEMCREATEGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_list_no_data, LAYOUT_VIEWLISTNODATA);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_create_goods gives 9, while a layout this mapper does not list
    // gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A view reaching this point with no tag is treated as an error rather than passed on.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGOODSAUDIT: {
          // The tag must be exactly layout/<name>_0; any other tag for a listed layout throws
          // instead of returning null.
          if ("layout/activity_goods_audit_0".equals(tag)) {
            return new ActivityGoodsAuditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_audit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSGALLERY: {
          if ("layout/activity_goods_gallery_0".equals(tag)) {
            return new ActivityGoodsGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSPRICEAUDIT: {
          if ("layout/activity_goods_price_audit_0".equals(tag)) {
            return new ActivityGoodsPriceAuditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_price_audit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSBRAND: {
          if ("layout/activity_goodsbrand_0".equals(tag)) {
            return new ActivityGoodsbrandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goodsbrand is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSCAT: {
          if ("layout/activity_goodscat_0".equals(tag)) {
            return new ActivityGoodscatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goodscat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHCREATEGOODS: {
          if ("layout/activity_search_create_goods_0".equals(tag)) {
            return new ActivitySearchCreateGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_create_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLGOODSAUDITCORRECT: {
          if ("layout/cell_goods_audit_correct_0".equals(tag)) {
            return new CellGoodsAuditCorrectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_goods_audit_correct is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLGOODSPRICEAUDIT: {
          if ("layout/cell_goods_price_audit_0".equals(tag)) {
            return new CellGoodsPriceAuditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cell_goods_price_audit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATEGOODS: {
          if ("layout/item_create_goods_0".equals(tag)) {
            return new ItemCreateGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLISTNODATA: {
          if ("layout/view_list_no_data_0".equals(tag)) {
            return new ViewListNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_list_no_data is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a known layout returns null here once its first view has a tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_goodscat_0" returns R.layout.activity_goodscat.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 3.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These mappers are consulted for layouts and ids that this one does not cover.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jd.appbase.DataBinderMapperImpl());
    return result;
  }

  /**
   * Local variable ids 0 to 3, mapped to the names _all, item, vm and listener.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "vm");
      sKeys.put(3, "listener");
    }
  }

  /**
   * Inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string and used by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_goods_audit_0", com.rallevex.scaffold.manage.R.layout.activity_goods_audit);
      sKeys.put("layout/activity_goods_gallery_0", com.rallevex.scaffold.manage.R.layout.activity_goods_gallery);
      sKeys.put("layout/activity_goods_price_audit_0", com.rallevex.scaffold.manage.R.layout.activity_goods_price_audit);
      sKeys.put("layout/activity_goodsbrand_0", com.rallevex.scaffold.manage.R.layout.activity_goodsbrand);
      sKeys.put("layout/activity_goodscat_0", com.rallevex.scaffold.manage.R.layout.activity_goodscat);
      sKeys.put("layout/activity_search_create_goods_0", com.rallevex.scaffold.manage.R.layout.activity_search_create_goods);
      sKeys.put("layout/cell_goods_audit_correct_0", com.rallevex.scaffold.manage.R.layout.cell_goods_audit_correct);
      sKeys.put("layout/cell_goods_price_audit_0", com.rallevex.scaffold.manage.R.layout.cell_goods_price_audit);
      sKeys.put("layout/item_create_goods_0", com.rallevex.scaffold.manage.R.layout.item_create_goods);
      sKeys.put("layout/view_list_no_data_0", com.rallevex.scaffold.manage.R.layout.view_list_no_data);
    }
  }
}
