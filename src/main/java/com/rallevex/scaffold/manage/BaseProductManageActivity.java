/*
 * Drives a product management screen. It loads a category tree from the network and shows the
 * first two levels in an expandable list, with the third level in a horizontal strip that can also
 * open as a popup grid. It then pages products for the chosen category code and sale status. The
 * flow is: init binds the views, sets up pull-to-refresh and requests categories; category success
 * selects the "all" entry and triggers autoRefresh, and that loads page one. currentCategoryCode,
 * mSaleStatus, pageNo and isRefresh feed every product query. selectedProductInfoList keeps batch
 * selections across categories and pages, matched by skuId. Subclasses supply the layout, the
 * popup anchor, the tab veto and the page mode returned by pageOnlyRead.
 */
package com.rallevex.scaffold.manage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.rallevex.scaffold.manage.adapter.CategoryAdapter;
import com.rallevex.scaffold.manage.adapter.CategoryChildAdapter;
import com.rallevex.scaffold.manage.adapter.ProductAdapter;
import com.rallevex.scaffold.manage.adapter.ThirdCategoryAdapter;
import com.rallevex.scaffold.manage.common.CommonParameter;
import com.rallevex.scaffold.manage.common.CommonUtils;
import com.rallevex.scaffold.manage.entity.BatchManageUpdate;
import com.rallevex.scaffold.manage.entity.CategoryResult;
import com.rallevex.scaffold.manage.entity.CommonReasonEntity;
import com.rallevex.scaffold.manage.entity.ProductCategoryVO;
import com.rallevex.scaffold.manage.entity.ProductInfoVO;
import com.rallevex.scaffold.manage.entity.ProductPageBean;
import com.rallevex.scaffold.manage.entity.ProductResult;
import com.rallevex.scaffold.manage.entity.StopSaleReasonResult;
import com.rallevex.scaffold.manage.entity.UpdateProductInfoEvent;
import com.rallevex.scaffold.manage.listener.BatchManageItemSelectListener;
import com.rallevex.scaffold.manage.view.CustomExpandableListView;
import com.rallevex.scaffold.manage.webapi.PlatformNetRequest;
import com.rallevex.scaffold.manage.webapi.WebApiFactory;
import com.jd.appbase.app.BaseApplication;
import com.jd.appbase.entity.StoreInfo;
import com.jd.appbase.network.HttpRequestCallBack;
import com.jd.appbase.utils.DPPXUtils;
import com.jd.appbase.utils.LogUtils;
import com.jd.appbase.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Subclasses choose behaviour only through the five abstract hooks. All network callbacks, click
 * listeners and EventBus handlers write the same shared fields, so a change to one path must keep
 * the others' assumptions about those fields.
 */
public abstract class BaseProductManageActivity extends StockBaseScanActivity{
    protected PtrClassicFrameLayout ptrFrameLayout;//刷新

    protected RecyclerView productrecyclerView;//商品列表

    protected ProductAdapter productAdapter;

    //一级，二级分类
    protected CategoryAdapter categoryAdapter;
    /**
     * Rebuilt each time the third-level popup opens, so it only reflects the list as it was when
     * the popup was shown.
     */
    CategoryChildAdapter categoryChildAdapter;
    /**
     * Index 0 is always the synthetic entry added by initFirstCategoryList, and server categories
     * follow it. Each node's children are the second level and their children the third level.
     * CategoryAdapter holds this same list object, so it is changed in place and then notified.
     */
    protected ArrayList<ProductCategoryVO> categoryList;
    protected CustomExpandableListView categoryrecyclerView;
    /**
     * Node that owns isAllSelect and selectedTotalCount for the all-select bar. It stays null
     * until the user clicks a first-level, second-level or third-level item.
     */
    protected ProductCategoryVO currentCategoryInfo;//当前一级分类项目或者二级分类
    /**
     * -1 means no third-level item is chosen. It is handed to the popup grid as its selected
     * index.
     */
    private int thirdChoosePosition=-1;//三级分类所选的位置
    /**
     * These three ids are forwarded to the batch management screen; a reset level is stored as an
     * empty string.
     */
    protected String firstCategoryId;//当前一级分类ID
    protected String secondCategoryId;//二级分类ID
    protected String threeCategoryId;//三级分类ID
    /**
     * Wraps a ThirdCategoryAdapter and is replaced every time createThreeCategoryTab runs.
     */
    protected RecyclerAdapterWithHF thirdCategoryAdapter;
    /**
     * Points at the chosen second-level node's own children list, not a copy, so isChoose flags
     * set through it also change the category tree.
     */
    protected ArrayList<ProductCategoryVO> threeCategoryList;
    protected RecyclerView thirdCategoryRV;
    protected View threeCategoryLayout;

    protected View expandCategorylayout;//弹出分类
    protected TextView totalCountTv;

    protected ImageView batchDividerImage;
    protected TextView batchManageBtn;
    protected LinearLayout allSelectLL;
    protected TextView allSelectTV;
    protected ImageView allSelectIV;
    /**
     * categorySkuTotalCount from the last successful product response; the denominator in the
     * all-select label.
     */
    protected int allSelectCount;

    protected LinearLayout allLL;// 全部
    protected TextView allTV;
    protected View allLineView;
    protected LinearLayout canSaleLL;// 可售
    protected TextView canSaleTV;
    protected View canSaleLineView;

    protected LinearLayout noSaleLL;// 停售
    protected TextView noSaleTV;
    protected View noSaleLineView;
    protected LinearLayout neverStopSaleLL;// 永不停售
    protected TextView neverStopSaleTV;
    protected View neverStopSaleLineView;

    /**
     * true makes the next response replace productList and end pull-to-refresh; false makes it
     * append and end load-more.
     */
    protected boolean isRefresh = true;//是否刷新
    /**
     * Next page to request, starting at 1; it only advances after a full page arrives.
     */
    protected int pageNo = 1;//默认分页
    /**
     * A page shorter than this is taken as the last one.
     */
    protected final int pageSize = 20; //默认pageSize;
    /**
     * Backing list of ProductAdapter, shared by reference. When a refresh finds nothing it holds a
     * single placeholder row flagged isNull.
     */
    protected List<ProductInfoVO> productList = new ArrayList<>();;
    /**
     * Selections kept across category and page changes, with at most one entry per skuId as long
     * as entries are only added through the all-select handler.
     */
    protected List<ProductInfoVO> selectedProductInfoList = new ArrayList<>();
    /**
     * An empty code stands for the synthetic "all" category and is sent as such to the product
     * query.
     */
    protected String currentCategoryCode = "";//商品分类id
    protected int mSaleStatus = -1;//商品状态，默认-1，可售1，停售0，永不停售2
    /**
     * Copied from the selected store in init and passed to ProductAdapter; stays 0 when no store
     * is selected.
     */
    protected int setStopSellingReason = 0;//是否开启相关设置
    protected ProductPageBean productPageBean;

    /**
     * Returns the subclass's layout id, so the layout is chosen by getProductManageContentViewId.
     */
    protected int getContentViewId() {
        return getProductManageContentViewId();
    }

    /**
     * 批量管理状态显示开关
     */
    protected void setBatchManageChoose(boolean batchManageChoose) {
        // Does nothing when called before init has created productAdapter.
        if (productAdapter != null) {
            productAdapter.setBatchManageChoose(batchManageChoose);
        }
    }

    /**
     * Like setBatchManageChoose, this is dropped silently if the adapter does not exist yet.
     */
    protected void setBatchManageItemListener(BatchManageItemSelectListener batchManageItemSelectListener) {
        if (productAdapter != null) {
            productAdapter.setBatchManageItemSelectListener(batchManageItemSelectListener);
        }
    }


    /**
     * Order matters: views must be bound before the refresh handler and adapter use them, and the
     * adapter must exist before categories arrive and trigger the first product load.
     */
    public void init() {
        // Paired with the unregister in onDestroy; registering twice on the same instance makes
        // EventBus throw.
        EventBus.getDefault().register(this);
        assginViews();//组件初始化
        initRefresh();
        // Seeds the placeholder row, so the product list shows its empty state before any data
        // arrives.
        checkOrderListIsEmpty();
        StoreInfo storeInfo = CommonUtils.getSelectedStoreInfo();
        if (storeInfo != null) {
            setStopSellingReason = storeInfo.setStopSellingReason;
        }
        // The mode from pageOnlyRead goes to the adapter; only mode 2 turns on per-row batch
        // selection.
        productAdapter = new ProductAdapter(this, pageOnlyRead(), productList);
        productAdapter.setBatchManageChoose(pageOnlyRead() == 2);
        productAdapter.setSetStopSellingReason(setStopSellingReason);

        // Further changes are notified through productAdapter itself, since the wrapper shares its
        // data.
        productrecyclerView.setAdapter(new RecyclerAdapterWithHF(productAdapter));
        // The product list is not loaded here; the category callback starts it through
        // autoRefresh.
        queryCategory();
        // Prefetches stop-sale reasons with no toast; it returns at once when both reason lists
        // are already cached.
        hasStopSaleReasonList(false);
    }

    /**
     * Uses the fields bound by assginViews, so it must run after init.
     */
    public void setListenerForWidget() {
        // The popup shows whatever threeCategoryList holds at click time.
        expandCategorylayout.setOnClickListener(v -> showThreeCategoryDialog());
        // Hands the category tree and the current three ids to the batch screen, which must read
        // these exact extra keys.
        batchManageBtn.setOnClickListener(v -> {
            Intent toBatchManagementIntent = new Intent();
            toBatchManagementIntent.setClass(this, GoodsBatchManageActivity.class);
            toBatchManagementIntent.putParcelableArrayListExtra("categoryList", categoryList);
            toBatchManagementIntent.putExtra("firstCategoryId", firstCategoryId);
            toBatchManagementIntent.putExtra("secoundCategoryId", secondCategoryId);
            toBatchManagementIntent.putExtra("threeCategoryId", threeCategoryId);
            startActivity(toBatchManagementIntent);
        });

        allLL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The subclass may veto the switch. Otherwise every tab is greyed, this one is
                // highlighted, the status filter changes and page 1 is reloaded. The other three
                // tabs follow the same steps with statuses 1, 0 and 2.
                if (selectTopFilterOptionSkip(-1)) {
                    resetTopFilter();
                    // Resources.getColor with a Theme argument exists only from API 23, so older
                    // devices use the deprecated one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        allTV.setTextColor(getResources().getColor(com.jd.appbase.R.color.color_1D81FC, null));
                    } else {
                        allTV.setTextColor(getResources().getColor(com.jd.appbase.R.color.color_1D81FC));
                    }
                    allLineView.setVisibility(View.VISIBLE);
                    mSaleStatus = -1;
                    refreshData();
                }
            }
        });

        canSaleLL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (selectTopFilterOptionSkip(1)) {
                    resetTopFilter();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        canSaleTV.setTextColor(getResources().getColor(com.jd.appbase.R.color.color_1D81FC, null));
                    } else {
                        canSaleTV.setTextColor(getResources().getColor(com.jd.appbase.R.color.color_1D81FC));
                    }
                    canSaleLineView.setVisibility(View.VISIBLE);
                    mSaleStatus = 1;
                    refreshData();
                }
            }
        });

        noSaleLL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (selectTopFilterOptionSkip(0)) {
                    resetTopFilter();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        noSaleTV.setTextColor(getResources().getColor(com.jd.appbase.R.color.color_1D81FC, null));
                    } else {
                        noSaleTV.setTextColor(getResources().getColor(com.jd.appbase.R.color.color_1D81FC));
                    }
                    noSaleLineView.setVisibility(View.VISIBLE);
                    mSaleStatus = 0;
                    refreshData();
                }
            }
        });

        neverStopSaleLL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (selectTopFilterOptionSkip(2)) {
                    resetTopFilter();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        neverStopSaleTV.setTextColor(getResources().getColor(com.jd.appbase.R.color.color_1D81FC, null));
                    } else {
                        neverStopSaleTV.setTextColor(getResources().getColor(com.jd.appbase.R.color.color_1D81FC));
                    }
                    neverStopSaleLineView.setVisibility(View.VISIBLE);
                    mSaleStatus = 2;
                    refreshData();
                }
            }
        });

        //点击一级分类item
        categoryrecyclerView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            LogUtils.e("商品item：group position = " , "" + groupPosition);
            // Returning true marks the click as handled, so an out-of-range position does not let
            // the list toggle the group itself.
            if (categoryList == null || groupPosition >= categoryList.size()) {
                return true;
            }
            // 展开一个group时收缩其他group
            collapseListView(groupPosition);
            for (int i = 0; i < categoryList.size(); i++) {
                ProductCategoryVO category = categoryList.get(i);
                // Only the clicked group is marked chosen, and all of its second-level children
                // are unmarked.
                category.isChoose = groupPosition == i;
                if (category.children != null && category.children.size() > 0) {
                    for (int j = 0; j < category.children.size(); j++) {
                        ProductCategoryVO vo = category.children.get(j);
                        vo.isChoose = false;
                    }
                }
            }

            ProductCategoryVO categoryVO = categoryList.get(groupPosition);
            currentCategoryInfo = categoryVO;
            currentCategoryCode = currentCategoryInfo.categoryCode;
            // A first-level choice drops the second-level id; the third-level id is reset by
            // clickFirstSecondCategoryImpl below.
            firstCategoryId = currentCategoryCode;
            secondCategoryId = "";
            // Toggles by hand because the handler returns true. Clicking an already open group
            // closes it, and expandGroup's false argument skips the animation.
            if (parent.isGroupExpanded(groupPosition)) {
                parent.collapseGroup(groupPosition);
            } else {
                parent.expandGroup(groupPosition, false);
            }
            // Read after the toggle, so expandable matches what the list now shows.
            categoryVO.expandable = parent.isGroupExpanded(groupPosition);
            if (categoryAdapter != null) {
                categoryAdapter.notifyDataSetChanged();
            }
            // Clears third-level highlights before clickFirstSecondCategoryImpl drops the strip.
            if (threeCategoryList != null && threeCategoryList.size() > 0) {
                for (int i = 0; i < threeCategoryList.size(); i++) {
                    threeCategoryList.get(i).isChoose = false;
                }
            }
            if (thirdCategoryAdapter != null) {
                thirdCategoryAdapter.notifyDataSetChangedHF();
            }
            // -1 means no second level is chosen, so the third-level strip is reset and hidden.
            clickFirstSecondCategoryImpl(groupPosition, -1);
            refreshData();
            return true;
        });

        //点击二级分类item
        categoryrecyclerView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            // Out-of-range group or child positions are consumed without changing any state.
            if (categoryList == null || groupPosition >= categoryList.size()) {
                return true;
            } else {
                if (categoryList.get(groupPosition).children == null || childPosition >= categoryList.get(groupPosition).children.size()) {
                    return true;
                }
            }
            // Every first-level node is unmarked so that only the child row shows as chosen; only
            // the clicked group's children are updated.
            for (int i = 0; i < categoryList.size(); i++) {
                ProductCategoryVO vo = categoryList.get(i);
                vo.isChoose = false;
            }
            ProductCategoryVO category = categoryList.get(groupPosition);
            for (int j = 0; j < category.children.size(); j++) {
                ProductCategoryVO vo = category.children.get(j);
                vo.isChoose = childPosition == j;
            }
            ProductCategoryVO categoryVO = category.children.get(childPosition);
            currentCategoryInfo = categoryVO;
            currentCategoryCode = currentCategoryInfo.categoryCode;
            // Only the second-level id changes here; the third-level id is cleared by
            // clickFirstSecondCategoryImpl.
            secondCategoryId = currentCategoryCode;
            if (categoryAdapter != null) {
                categoryAdapter.notifyDataSetChanged();
            }
            if (threeCategoryList != null && threeCategoryList.size() > 0) {
                for (int i = 0; i < threeCategoryList.size(); i++) {
                    threeCategoryList.get(i).isChoose = false;
                }
            }
            if (thirdCategoryAdapter != null) {
                thirdCategoryAdapter.notifyDataSetChangedHF();
            }
            // Builds the third-level strip from this child's children, or hides it when the child
            // has none.
            clickFirstSecondCategoryImpl(groupPosition, childPosition);
            refreshData();
            return true;
        });

        allSelectLL.setOnClickListener(view -> {
            try {
                // The dialog is shown before the null check, but the finally block still hides it
                // when the handler returns early.
                showProgressDialog();
                if (currentCategoryInfo == null) {
                    return;
                }
                // The flag lives on the category node, so each category remembers its own
                // all-select state.
                currentCategoryInfo.isAllSelect = !currentCategoryInfo.isAllSelect;
                boolean isAllSelect = currentCategoryInfo.isAllSelect;
                if (productList != null && productList.size() > 0) {
                    for (int i = 0; i < productList.size(); i++) {
                        ProductInfoVO infoVO = productList.get(i);
                        // Placeholder rows never become selected, even when selecting all.
                        infoVO.isSelect = isAllSelect && !infoVO.isNull;
                        if (infoVO.isSelect) {
                            LogUtils.e("批量管理add skuid = ", "" + infoVO.skuId);
                            if (selectedProductInfoList != null) {
                                // Any entry with the same skuId is removed before adding, so
                                // re-selecting a row does not duplicate it.
                                List<ProductInfoVO> deleteSelectedProducts = new ArrayList<>();
                                for (int j = 0; j < selectedProductInfoList.size(); j++) {
                                    ProductInfoVO info = selectedProductInfoList.get(j);
                                    if (info.skuId == infoVO.skuId) {
                                        deleteSelectedProducts.add(info);
                                        break;
                                    }
                                }
                                if (deleteSelectedProducts.size() > 0) {
                                    selectedProductInfoList.removeAll(deleteSelectedProducts);
                                }
                                selectedProductInfoList.add(infoVO);
                            }
                        } else {
                            LogUtils.e("批量管理remove skuid = ", "" + infoVO.skuId);
                            if (selectedProductInfoList != null) {
                                List<ProductInfoVO> deleteSelectedProducts = new ArrayList<>();
                                for (int j = 0; j < selectedProductInfoList.size(); j++) {
                                    ProductInfoVO info = selectedProductInfoList.get(j);
                                    if (info.skuId == infoVO.skuId) {
                                        deleteSelectedProducts.add(info);
                                        break;
                                    }
                                }
                                if (deleteSelectedProducts.size() > 0) {
                                    selectedProductInfoList.removeAll(deleteSelectedProducts);
                                }
                            }
                        }
                    }

                    // Deselecting also drops selections that are not on screen. A stored item is
                    // removed when its first, second or third front category code equals the
                    // current code. Because && binds tighter than ||, each code check is its own
                    // alternative. Example: with current code C2, an item whose second code is C2
                    // is removed even if its page was never loaded.
                    if (!isAllSelect) {
                        if (selectedProductInfoList != null) {
                            List<ProductInfoVO> deleteSelectedProducts = new ArrayList<>();
                            for (int j = 0; j < selectedProductInfoList.size(); j++) {
                                ProductInfoVO info = selectedProductInfoList.get(j);
                                if (!TextUtils.isEmpty(info.firstFrontCategoryCode) &&
                                        info.firstFrontCategoryCode.equals(currentCategoryInfo.categoryCode) ||
                                        !TextUtils.isEmpty(info.secondFrontCategoryCode) &&
                                                info.secondFrontCategoryCode.equals(currentCategoryInfo.categoryCode) ||
                                        !TextUtils.isEmpty(info.thirdFrontCategoryCode) &&
                                                info.thirdFrontCategoryCode.equals(currentCategoryInfo.categoryCode)) {
                                    deleteSelectedProducts.add(info);
                                    LogUtils.e("批量管理remove skuid = ", "" + info.skuId);
                                }
                            }
                            if (deleteSelectedProducts.size() > 0) {
                                selectedProductInfoList.removeAll(deleteSelectedProducts);
                            }
                        }
                    }

                    //重置数量
                    if (categoryList != null && categoryList.size() > 0) {
                        for (int i = 0; i < categoryList.size(); i++) {
                            ProductCategoryVO vo = categoryList.get(i);
                            vo.selectedTotalCount = 0;
                            if (vo.children != null && vo.children.size() > 0) {
                                for (int j = 0; j < vo.children.size(); j++) {
                                    ProductCategoryVO info = vo.children.get(j);
                                    info.selectedTotalCount = 0;
                                    if (info.children != null && info.children.size() > 0) {
                                        for (int k = 0; k < info.children.size(); k++) {
                                            ProductCategoryVO in = info.children.get(k);
                                            in.selectedTotalCount = 0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    //计算同一分类已选中商品数量
                    if (selectedProductInfoList != null && selectedProductInfoList.size() > 0) {
                        for (int i = 0; i < selectedProductInfoList.size(); i++) {
                            ProductInfoVO vo = selectedProductInfoList.get(i);
                            if (categoryList != null && categoryList.size() > 0
                                    && !TextUtils.isEmpty(vo.firstFrontCategoryCode)) {
                                for (int j = 0; j < categoryList.size(); j++) {
                                    ProductCategoryVO categoryVO = categoryList.get(j);
                                    if (vo.firstFrontCategoryCode.equals(categoryVO.categoryCode)) {
                                        categoryVO.selectedTotalCount += 1;
                                    }
                                    if (!TextUtils.isEmpty(vo.secondFrontCategoryCode)) {
                                        if (categoryVO.children != null && categoryVO.children.size() > 0) {
                                            for (int k = 0; k < categoryVO.children.size(); k++) {
                                                ProductCategoryVO infoVO = categoryVO.children.get(k);
                                                if (vo.secondFrontCategoryCode.equals(infoVO.categoryCode)) {
                                                    infoVO.selectedTotalCount += 1;
                                                }
                                                if (!TextUtils.isEmpty(vo.thirdFrontCategoryCode)) {
                                                    if (infoVO.children != null && infoVO.children.size() > 0) {
                                                        for (int m = 0; m < infoVO.children.size(); m++) {
                                                            ProductCategoryVO in = infoVO.children.get(m);
                                                            if (vo.thirdFrontCategoryCode.equals(in.categoryCode)) {
                                                                in.selectedTotalCount += 1;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The redraw, label update and event below only run when productList has rows.
                    if (productAdapter != null) {
                        productAdapter.notifyDataSetChanged();
                    }
                    if (categoryAdapter != null) {
                        categoryAdapter.notifyDataSetChanged();
                    }
                    if (thirdCategoryAdapter != null) {
                        thirdCategoryAdapter.notifyDataSetChangedHF();
                    }
                    // Updates the icon and the "selected of total" label from the counts just
                    // rebuilt.
                    refreshTopAllSelectView(isAllSelect);
                    // Lets other subscribers know the selection changed.
                    BatchManageUpdate event = new BatchManageUpdate();
                    EventBus.getDefault().post(event);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                hideProgressDialog();
            }
        });
    }

    /**
     * Collapses every group except the given one, then clears every node's expandable flag;
     * callers set the chosen group's flag themselves.
     */
    final void collapseListView(int groupPosition) {
        if (categoryAdapter == null || categoryrecyclerView == null) {
            return;
        }

        // Uses the adapter's group count; the adapter is built on categoryList, so both sizes
        // match.
        final int expandGroupCount = categoryAdapter.getGroupCount();
        for (int i = 0; i < expandGroupCount; i++) {
            if (i != groupPosition) {
                categoryrecyclerView.collapseGroup(i);
            }
        }
        if (categoryList != null && categoryList.size() > 0) {
            for (int i = 0; i < categoryList.size(); i++) {
                ProductCategoryVO vo = categoryList.get(i);
                vo.expandable = false;
            }
        }
    }

    /**
     * Example: 3 selected in the current category out of 45 products formats the label with 3 and
     * 45. Without a current category the first number is 0.
     */
    protected void refreshTopAllSelectView(boolean isAllSelect) {
        if (isAllSelect) {
            allSelectIV.setImageResource(R.mipmap.ic_refund_checked);
        } else {
            allSelectIV.setImageResource(R.mipmap.ic_refund_uncheck);
        }
        int selectedCount = 0;
        if (currentCategoryInfo != null) {
            selectedCount = currentCategoryInfo.selectedTotalCount;
        }
        allSelectTV.setText(BaseApplication.getInstance().getResources().getString(com.jd.appbase.R.string.batch_manage_top_all_selected, selectedCount, allSelectCount));
    }

    /**
     * Pull-to-refresh reloads page 1, and load-more asks for pageNo with the same category and
     * status.
     */
    private void initRefresh() {
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refreshData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes the product list as the content view, so the refresh check looks at the
                // list's scroll position.
                return super.checkCanDoRefresh(frame,
                        productrecyclerView, header);
            }
        });

        ptrFrameLayout.setOnLoadMoreListener(() -> {
            // Marks the response as an append; pageNo is left as the last full page advanced it.
            isRefresh = false;
            queryProductByCategory(currentCategoryCode, mSaleStatus);
        });
    }

    /**
     * Every filter or category change goes through here: the next response replaces the list,
     * starting from page 1.
     */
    protected void refreshData() {
        isRefresh = true;
        pageNo = 1;
        queryProductByCategory(currentCategoryCode, mSaleStatus);
    }


    public void autoRefresh() {
        // Deferred by 300 ms on the layout's queue. The layout's own refresh then reaches
        // onRefreshBegin and refreshData, so the header is shown while loading.
        ptrFrameLayout.postDelayed(() -> ptrFrameLayout.autoRefresh(), 300);
    }

    /**
     * 点击之后一级分类，二级分类刷新事件
     *
     * @param firstCategoryPos 一级分类的位置
     * @param secondPosition   二级分类的位置
     */
    final void clickFirstSecondCategoryImpl(int firstCategoryPos, int secondPosition) {
        // The batch button appears only when the subclass enables it and the page is in mode 1.
        if (batchManageViewEnable() && pageOnlyRead() == 1) {
            batchManageBtn.setVisibility(View.VISIBLE);
            batchDividerImage.setVisibility(View.VISIBLE);
        } else {
            batchManageBtn.setVisibility(View.GONE);
            batchDividerImage.setVisibility(View.GONE);
        }

        // The third level resets when no second level is chosen, when either position is out of
        // range, or when the child is null.
        if (secondPosition == -1) {//不展开二级分类
            resetThreeCategory();
        } else {
            if (categoryList == null || firstCategoryPos >= categoryList.size()) {
                resetThreeCategory();
            } else {
                if (categoryList.get(firstCategoryPos).children != null && secondPosition < categoryList.get(firstCategoryPos).children.size()) {
                    ProductCategoryVO categoryVO = categoryList.get(firstCategoryPos).children.get(secondPosition);
                    if (categoryVO != null) {
                        if (categoryVO.children != null && categoryVO.children.size() > 0) {
                            // Shares the node's children list, then rebuilds the strip adapter
                            // over it; a child without children hides the strip.
                            threeCategoryList = categoryVO.children;
                            threeCategoryLayout.setVisibility(View.VISIBLE);
                            createThreeCategoryTab();
                        } else {
                            threeCategoryList = null;
                            threeCategoryLayout.setVisibility(View.GONE);
                        }
                        // Any earlier third-level choice is dropped whenever a first or second
                        // level is clicked.
                        threeCategoryId = "";
                        thirdChoosePosition = -1;
                    } else {
                        resetThreeCategory();
                    }
                } else {
                    resetThreeCategory();
                }
            }
        }
    }

    protected void updateTopAllSelectView() {
        // The all-select bar shows only in mode 2 with a real category chosen, so never under the
        // "all" entry. Under status 2 it also needs the func_app_stopsale authority.
        if(pageOnlyRead() == 2 &&  !TextUtils.isEmpty(currentCategoryCode)){
            if (mSaleStatus == 2 && !CommonUtils.isHaveManagementAuthority("func_app_stopsale")) {
                allSelectLL.setVisibility(View.GONE);
            } else {
                allSelectLL.setVisibility(View.VISIBLE);
            }
        }else{
            allSelectLL.setVisibility(View.GONE);
        }
        // Without a current category the bar renders as unchecked.
        boolean isAllSelect = false;
        if (currentCategoryInfo != null) {
            isAllSelect = currentCategoryInfo.isAllSelect;
        }
        refreshTopAllSelectView(isAllSelect);
    }

    //重置三级分类
    private void resetThreeCategory() {
        // Only hides the strip; the last thirdCategoryAdapter stays attached to thirdCategoryRV.
        thirdChoosePosition = -1;
        threeCategoryId = "";
        threeCategoryList = null;
        threeCategoryLayout.setVisibility(View.GONE);
    }

    //创建三级分类
    private void createThreeCategoryTab() {
        // The local categoryAdapter shadows the field of the same name, so the first-level adapter
        // is untouched. Item clicks go to thirdCategoryItemClick.
        if (threeCategoryList != null) {
            ThirdCategoryAdapter categoryAdapter = new ThirdCategoryAdapter(this, threeCategoryList);
            thirdCategoryAdapter = new RecyclerAdapterWithHF(categoryAdapter);
            thirdCategoryAdapter.setOnItemClickListener((adapter, holder, position) -> thirdCategoryItemClick(position));
            thirdCategoryRV.setAdapter(thirdCategoryAdapter);
        }
    }

    /**
     * 三级分类点击事件
     */
    final void thirdCategoryItemClick(int position) {
        // Ignores positions outside the current list, which also covers a list reset while the
        // popup was open.
        if (threeCategoryList == null || position >= threeCategoryList.size()) {
            return;
        }
        thirdChoosePosition = position;
        for (int i = 0; i < threeCategoryList.size(); i++) {
            ProductCategoryVO vo = threeCategoryList.get(i);
            // Only the clicked item stays highlighted in the strip.
            vo.isChoose = i == position;
        }
        if (thirdCategoryAdapter != null) {
            thirdCategoryAdapter.notifyDataSetChangedHF();
        }

        ProductCategoryVO categoryVO = threeCategoryList.get(position);
        if (categoryVO != null) {
            currentCategoryInfo = categoryVO;
            currentCategoryCode = currentCategoryInfo.categoryCode;
            threeCategoryId = currentCategoryCode;
            // Same visibility rule as updateTopAllSelectView, without the empty-code check, since
            // a third-level item carries its own code.
            if(pageOnlyRead() == 2){
                if (mSaleStatus == 2 && !CommonUtils.isHaveManagementAuthority("func_app_stopsale")) {
                    allSelectLL.setVisibility(View.GONE);
                } else {
                    allSelectLL.setVisibility(View.VISIBLE);
                }
            }else{
                allSelectLL.setVisibility(View.GONE);
            }
            // Reloads page 1 for the third-level code and the current status.
            refreshData();
        }
    }

    //弹出三级分类
    private void showThreeCategoryDialog() {
        try {
            // Any exception while building or wiring the popup is caught and ignored.
            View conentView = LayoutInflater.from(this).inflate(R.layout.dialog_manage_category_second, null);
            GridView gridView = (GridView) conentView.findViewById(R.id.gridView);
            ImageView arrowUpBtn = (ImageView) conentView.findViewById(R.id.arrowUpBtn);
            // Full screen width and a height of 243dp converted to pixels. The true argument makes
            // the popup focusable, so touches outside close it.
            PopupWindow popupWindow = new PopupWindow(conentView, ScreenUtils.getScreenWidth(), DPPXUtils.dip2px(this,243), true);
            popupWindow.showAsDropDown(threeCategoryShowView());
            categoryChildAdapter = new CategoryChildAdapter(threeCategoryList);
            // Opens with the current third-level choice highlighted, or none when it is -1.
            categoryChildAdapter.setSelectIndex(thirdChoosePosition);
            gridView.setAdapter(categoryChildAdapter);
            // Picking a cell closes the popup, scrolls the strip to the same position and runs the
            // strip's click handler, so both views stay in step.
            gridView.setOnItemClickListener((parent, view, position, id) -> {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                categoryChildAdapter.setSelectIndex(position);
                categoryChildAdapter.notifyDataSetChanged();
                if (threeCategoryList != null && position < threeCategoryList.size()) {
                    thirdCategoryRV.scrollToPosition(position);
                    thirdCategoryItemClick(position);
                }
            });
            arrowUpBtn.setOnClickListener(v -> {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            });
        } catch (Exception e) {

        }
    }

    private void queryProductByCategory(String categoryCode, int saleStatus) {
        // Each request uses the current pageNo and pageSize; the callbacks below decide whether
        // the result replaces or extends productList.
        WebApiFactory.getWebApiImpl().netRequest(PlatformNetRequest.queryProductByCategory(categoryCode, saleStatus, pageNo, pageSize), ProductResult.class, new HttpRequestCallBack<ProductResult>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(ProductResult result) {
                hideProgressDialog();
                if (isRefresh) {
                    // The refresh or load-more state is ended before the code check, so it is
                    // ended on error codes too.
                    ptrFrameLayout.refreshComplete();
                } else {
                    ptrFrameLayout.loadMoreComplete(true);
                }
                if (result.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                    ProductPageBean resultBean = result.result;
                    if (resultBean != null) {
                        if (isRefresh) {
                            // A refresh empties the list first, which also removes the placeholder
                            // row.
                            if (productList != null && productList.size() > 0) {
                                productList.clear();
                            }
                        }
                        // The total count comes from every successful response, including
                        // load-more pages.
                        allSelectCount = resultBean.categorySkuTotalCount;
                        totalCountTv.setText(BaseApplication.getInstance().getResources().getString(com.jd.appbase.R.string.manage_category_product_count, allSelectCount));
                        List<ProductInfoVO> detailList = resultBean.resultList;
                        if (detailList != null && detailList.size() > 0) {
                            if (productList == null) {
                                productList = new ArrayList<>();
                            }
                            productList.addAll(detailList);
                            // Example with 45 products: page 1 returns 20 and pageNo becomes 2,
                            // page 2 returns 20 and pageNo becomes 3. Page 3 returns 5, so no more
                            // data is shown and pageNo stays 3.
                            if (detailList.size() < pageSize) {
                                ptrFrameLayout.setLoadMoreEnable(true);
                                ptrFrameLayout.setNoMoreData();
                            } else {
                                pageNo++;
                                ptrFrameLayout.setLoadMoreEnable(true);
                            }
                        } else {
                            // An empty page on refresh brings back the placeholder and turns off
                            // load-more. On load-more it only marks the end of data.
                            if (isRefresh) {
                                if (productList.size() > 0) {
                                    productList.clear();
                                }
                                checkOrderListIsEmpty();
                                ptrFrameLayout.setLoadMoreEnable(false);
                                ptrFrameLayout.setNoData();
                            } else {
                                ptrFrameLayout.setLoadMoreEnable(true);
                                ptrFrameLayout.setNoMoreData();
                            }
                        }
                    } else {
                        // A missing result body is treated like an empty page.
                        if (isRefresh) {
                            if (productList.size() > 0) {
                                productList.clear();
                            }
                            checkOrderListIsEmpty();
                            ptrFrameLayout.setLoadMoreEnable(false);
                            ptrFrameLayout.setNoData();
                        } else {
                            ptrFrameLayout.setLoadMoreEnable(true);
                            ptrFrameLayout.setNoMoreData();
                        }
                    }
                    if (productAdapter != null) {
                        if (productList != null && productList.size() > 0) {
                            //判断是否选中
                            int selectedCount = 0;
                            // Rows are re-marked from the stored selections by skuId, so a reload
                            // keeps earlier choices. Unmatched rows keep whatever isSelect they
                            // arrived with.
                            for (int i = 0; i < productList.size(); i++) {
                                ProductInfoVO infoVO = productList.get(i);
                                for (int j = 0; j < selectedProductInfoList.size(); j++) {
                                    ProductInfoVO productInfoVO = selectedProductInfoList.get(j);
                                    if (productInfoVO.skuId == infoVO.skuId) {
                                        infoVO.isSelect = true;
                                        selectedCount += 1;
                                    }
                                }
                            }
                            if (currentCategoryInfo != null) {
                                // True only when every row matched a selection. Example: 20 rows
                                // with 20 matches gives true. A lone placeholder row gives 1
                                // against 0, so false.
                                currentCategoryInfo.isAllSelect = productList.size() == selectedCount;
                            }
                        }
                        productAdapter.notifyDataSetChanged();
                    }
                    if (categoryAdapter != null) {
                        categoryAdapter.notifyDataSetChanged();
                    }
                    if (thirdCategoryAdapter != null) {
                        thirdCategoryAdapter.notifyDataSetChangedHF();
                    }
                } else {
                    AlertToast(result.msg);
                }
                // The bar and the event are refreshed on both success and error codes, and again
                // on failure.
                updateTopAllSelectView();
                BatchManageUpdate event = new BatchManageUpdate();
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFailure(Throwable error, int errorCode, String msg) {
                // On failure the list and pageNo are untouched, so the next load-more asks for the
                // same page again.
                hideProgressDialog();
                if (isRefresh) {
                    ptrFrameLayout.refreshComplete();
                } else {
                    ptrFrameLayout.loadMoreComplete(true);
                }
                AlertToast(msg);
                updateTopAllSelectView();
                BatchManageUpdate event = new BatchManageUpdate();
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Adds the placeholder only when the list is empty, so calling it twice adds only one row.
     */
    final void checkOrderListIsEmpty() {
        if (productList.size() == 0) {
            ProductInfoVO item = new ProductInfoVO();
            item.isNull = true;
            productList.add(item);
        }
    }

    /**
     * 获取分类列表
     */
    private void queryCategory() {
        // Filters by mSaleStatus as it is when the request is sent; init calls it while the status
        // is still -1.
        WebApiFactory.getWebApiImpl().netRequest(PlatformNetRequest.queryCategory(mSaleStatus), CategoryResult.class, new HttpRequestCallBack<CategoryResult>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(CategoryResult result) {
                hideProgressDialog();
                if (result.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                    // This local list shadows the field, so the field is reached through the outer
                    // instance.
                    List<ProductCategoryVO> categoryList = result.result;
                    // Resets the field to just the synthetic entry before the server categories
                    // are appended after it.
                    initFirstCategoryList();
                    if (categoryList != null && categoryList.size() > 0) {
                        BaseProductManageActivity.this.categoryList.addAll(categoryList);
                    }
                    // The adapter is created once; later calls notify it because the same list
                    // object was refilled.
                    if (categoryAdapter == null) {
                        categoryAdapter = new CategoryAdapter(BaseProductManageActivity.this.categoryList);
                        categoryrecyclerView.setAdapter(categoryAdapter);
                    } else {
                        categoryAdapter.notifyDataSetChanged();
                    }
                    // Selects the synthetic first entry with no second level, which hides the
                    // third-level strip and sets the batch button.
                    clickFirstSecondCategoryImpl(0, -1);
                    // The first product load starts only after categories arrive; on an error code
                    // only the message is shown.
                    autoRefresh();
                } else {
                    AlertToast(result.msg);
                }
            }

            @Override
            public void onFailure(Throwable error, int errorCode, String msg) {
                hideProgressDialog();
                AlertToast(msg);
            }
        });
    }

    /**
     * Builds the "all categories" entry with an empty code, chosen by default, so product queries
     * start unfiltered.
     */
    final void initFirstCategoryList() {
        ProductCategoryVO allCategory = new ProductCategoryVO();
        allCategory.categoryName = "全部分类";
        allCategory.hasChildren = 0;
        allCategory.categoryCode = "";
        allCategory.isChoose = true;
        allCategory.isAllSelect = false;
        // The list is cleared in place rather than replaced, so an adapter already holding it
        // stays valid.
        if (categoryList == null) {
            categoryList = new ArrayList<>();
        } else if (categoryList.size() > 0) {
            categoryList.clear();
        }
        categoryList.add(0, allCategory);
    }

    //组件初始化
    private void assginViews() {
        // Every view field used elsewhere is bound here, so this must run before any listener or
        // callback touches them.
        threeCategoryLayout = findViewById(R.id.thirdCategorylayout);
        categoryrecyclerView = (CustomExpandableListView) findViewById(R.id.categoryrecyclerView);
        categoryrecyclerView.setChildDivider(new ColorDrawable(Color.WHITE));
        thirdCategoryRV = (RecyclerView) findViewById(R.id.thirdCategoryRV);
        // The third-level strip scrolls horizontally.
        thirdCategoryRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        totalCountTv = (TextView) findViewById(R.id.totalCountTv);
        expandCategorylayout = findViewById(R.id.expandCategorylayout);
        ptrFrameLayout =  findViewById(R.id.ptrFrameLayout);
        productrecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        productrecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        batchManageBtn = (TextView) findViewById(R.id.batchManageBtn);
        batchDividerImage = (ImageView) findViewById(R.id.batchDividerImage);
        allLL = (LinearLayout) findViewById(R.id.allLL);
        allTV = (TextView) findViewById(R.id.allTV);
        allLineView = findViewById(R.id.allLineView);

        canSaleLL = (LinearLayout) findViewById(R.id.canSaleLL);
        canSaleTV = (TextView) findViewById(R.id.canSaleTV);
        canSaleLineView = findViewById(R.id.canSaleLineView);

        noSaleLL = (LinearLayout) findViewById(R.id.noSaleLL);
        noSaleTV = (TextView) findViewById(R.id.noSaleTV);
        noSaleLineView = findViewById(R.id.noSaleLineView);

        neverStopSaleLL = (LinearLayout) findViewById(R.id.neverStopSaleLL);
        neverStopSaleTV = (TextView) findViewById(R.id.neverStopSaleTV);
        neverStopSaleLineView = findViewById(R.id.neverStopSaleLineView);
        //批量管理任务区域控件
        batchManageBtn.setVisibility(View.GONE);
        batchDividerImage.setVisibility(View.GONE);
        allSelectLL = (LinearLayout) findViewById(R.id.allSelectLL);
        allSelectTV = (TextView) findViewById(R.id.allSelectTV);
        allSelectIV = (ImageView) findViewById(R.id.allSelectIV);
        allSelectLL.setVisibility(View.GONE);
    }

    /**
     * Greys all four status tabs and hides their underlines; the caller then highlights the chosen
     * one.
     */
    final void resetTopFilter() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            allTV.setTextColor(getResources().getColor(com.jd.appbase.R.color.color_333333, null));
        } else {
            allTV.setTextColor(getResources().getColor(com.jd.appbase.R.color.color_333333));
        }
        // INVISIBLE rather than GONE keeps each underline's space, so the tabs do not shift when
        // the selection moves.
        allLineView.setVisibility(View.INVISIBLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            canSaleTV.setTextColor(getResources().getColor(com.jd.appbase.R.color.color_333333, null));
        } else {
            canSaleTV.setTextColor(getResources().getColor(com.jd.appbase.R.color.color_333333));
        }
        canSaleLineView.setVisibility(View.INVISIBLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            noSaleTV.setTextColor(getResources().getColor(com.jd.appbase.R.color.color_333333, null));
        } else {
            noSaleTV.setTextColor(getResources().getColor(com.jd.appbase.R.color.color_333333));
        }
        noSaleLineView.setVisibility(View.INVISIBLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            neverStopSaleTV.setTextColor(getResources().getColor(com.jd.appbase.R.color.color_333333, null));
        } else {
            neverStopSaleTV.setTextColor(getResources().getColor(com.jd.appbase.R.color.color_333333));
        }
        neverStopSaleLineView.setVisibility(View.INVISIBLE);
    }

    @Subscribe
    public void onEvent(UpdateProductInfoEvent event) {
        // A null currentPosi triggers a full reload. Type 0 merges the stop-sale fields and
        // switchVOS into rows by skuId. Any other type replaces the row with the same skuId:
        // currentPosi is the position in the list that opened the edit, which may be another screen's.
        if (event.currentPosi != null) {
            if (event.type == 0) {
                List<ProductInfoVO> productInfoList = event.productInfoList;
                if (productList != null && productInfoList != null) {
                    for (int i = 0; i < productList.size(); i++) {
                        ProductInfoVO productVO = productList.get(i);
                        for (int j = 0; j < productInfoList.size(); j++) {
                            ProductInfoVO productInfo = productInfoList.get(j);
                            // Only the stop-sale fields and switchVOS are copied; the row keeps
                            // its other fields and its list position.
                            if (productVO.skuId == productInfo.skuId) {
                                productVO.neverStopSaleStatus = productInfo.neverStopSaleStatus;
                                productVO.offlineSaleStatus = productInfo.offlineSaleStatus;
                                productVO.switchVOS = productInfo.switchVOS;
                                break;
                            }
                        }
                    }
                }
            } else {
                for (int i = 0; i < productList.size(); i++) {
                    // If no row has the event's skuId, the list stays as it is.
                    if (productList.get(i).skuId == event.productInfoVO.skuId) {
                        productList.set(i, event.productInfoVO);
                        break;
                    }
                }
            }
            // One full redraw covers both kinds of in-place update.
            if (productAdapter != null) {
                productAdapter.notifyDataSetChanged();
            }
        } else {
            refreshData();
        }
    }

    /**
     * Combined with pageOnlyRead() == 1 to decide whether the batch button is shown.
     */
    protected abstract boolean batchManageViewEnable();

    /**
     * Layout id, reached through getContentViewId.
     */
    protected abstract int getProductManageContentViewId();

    /**
     * Anchor view that the third-level popup drops down from.
     */
    protected abstract View threeCategoryShowView();

    /**
     * Called with -1, 1, 0 or 2 before a tab switch; false leaves the tabs, mSaleStatus and the
     * list unchanged.
     */
    protected abstract boolean selectTopFilterOptionSkip(int status);

    /**
     * Page mode. 2 turns on row selection and the all-select bar, and 1 lets the batch button
     * show.
     */
    protected abstract int pageOnlyRead();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration made in init, so no events reach this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Returns true only when both static reason lists are already filled. Otherwise it starts a
     * request and returns false at once, and the lists fill when the response arrives. showToast
     * only controls whether errors are shown.
     */
    public boolean hasStopSaleReasonList(final boolean showToast) {
        if (CommonUtils.noSaleReasonlist.size() > 0 && CommonUtils.neverStopSaleReasonlist.size() > 0) {
            //停售原因已经存在，无需任何操作
            return true;
        }
        WebApiFactory.getWebApiImpl().netRequest(PlatformNetRequest.getStopSaleReasonAction(), StopSaleReasonResult.class, new HttpRequestCallBack<StopSaleReasonResult>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(StopSaleReasonResult result) {
                if (result.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                    Set<Map.Entry<Integer, String>> noSaleReason = result.result.noSaleMap.entrySet();
                    CommonUtils.noSaleReasonlist.clear();
                    // Each list is rebuilt with a leading code-0 prompt entry followed by the
                    // server's map entries.
                    CommonUtils.noSaleReasonlist.add(new CommonReasonEntity(0, "请选择"));
                    for (Map.Entry<Integer, String> stopSale : noSaleReason) {
                        CommonReasonEntity commonReason = new CommonReasonEntity(stopSale.getKey(), stopSale.getValue());
                        CommonUtils.noSaleReasonlist.add(commonReason);
                    }
                    Set<Map.Entry<Integer, String>> neverStopSaleReason = result.result.neverStopSaleMap.entrySet();
                    CommonUtils.neverStopSaleReasonlist.clear();
                    CommonUtils.neverStopSaleReasonlist.add(new CommonReasonEntity(0, "请选择"));
                    for (Map.Entry<Integer, String> stopSale : neverStopSaleReason) {
                        CommonReasonEntity commonReason = new CommonReasonEntity(stopSale.getKey(), stopSale.getValue());
                        CommonUtils.neverStopSaleReasonlist.add(commonReason);
                    }

                    // Sorts ascending by code using subtraction; for example, codes 0, 3 and 1
                    // become 0, 1 and 3. Only the never-stop-sale list is sorted, and the no-sale
                    // list keeps its entry-set order.
                    Comparator<CommonReasonEntity> rankComparator = new Comparator<CommonReasonEntity>() {
                        public int compare(CommonReasonEntity rankInfo1, CommonReasonEntity rankInfo2) {
                            return rankInfo1.code - rankInfo2.code;
                        }
                    };
                    Collections.sort(CommonUtils.neverStopSaleReasonlist, rankComparator);
                } else {
                    if (showToast)
                        AlertToast(result.msg);
                }
            }

            @Override
            public void onFailure(Throwable error, int errorCode, String msg) {
                if (showToast) {
                    AlertToast(msg);
                }
            }
        });
        return false;
    }

}
