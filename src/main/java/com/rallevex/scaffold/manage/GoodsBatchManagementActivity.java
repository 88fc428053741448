/*
 * Lets the user check products in one category and mark them, in bulk, as sellable or not
 * sellable. init reads the category tree and the starting ids from the Intent, then calls
 * setCategoryAndgetData, which sets the title and calls getGoodsListByCategory to load page 1.
 * Pull-to-refresh, load-more and the fetch callback share pageIndex, pageTotalCount and isRefresh,
 * which decide whether a result replaces productList or is appended to it. Checked state lives on
 * each ProductInfoVO.isSelect in the productList that the adapter also holds. The two sale buttons
 * gather the checked items for setGoodsCanSaleRequest, whose success schedules autoRefresh to
 * reload page 1.
 */
package com.rallevex.scaffold.manage;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.rallevex.scaffold.manage.adapter.ProductAdapter;
import com.rallevex.scaffold.manage.common.CommonParameter;
import com.rallevex.scaffold.manage.common.CommonUtils;
import com.rallevex.scaffold.manage.entity.ProductCategoryVO;
import com.rallevex.scaffold.manage.entity.ProductInfoVO;
import com.rallevex.scaffold.manage.entity.ProductResult;
import com.rallevex.scaffold.manage.entity.SetSaleStateAllRequest;
import com.rallevex.scaffold.manage.listener.DialogTwoBtnInterface;
import com.rallevex.scaffold.manage.webapi.PlatformNetRequest;
import com.rallevex.scaffold.manage.webapi.WebApiFactory;
import com.rallevex.scaffold.manage.widget.CommonDialog;
import com.jd.appbase.app.BaseActivity;
import com.jd.appbase.app.BaseApplication;
import com.jd.appbase.network.BaseResult;
import com.jd.appbase.network.HttpRequestCallBack;
import com.jd.appbase.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品批量管理
 */
public class GoodsBatchManagementActivity extends BaseActivity {

    GoodsCategoryView goodsCategoryView;
    PtrClassicFrameLayout ptrFrameLayout;
    ImageView img_choose_all;
    RecyclerView recyclerView;
    /**
     * Wraps mProductAdapter to add header and footer support; list refreshes go through this
     * wrapper's notifyDataSetChanged.
     */
    RecyclerAdapterWithHF mAdapter;
    ProductAdapter mProductAdapter;
    private TextView txt_can_sale, txt_not_for_sale;
    private LinearLayout layout_choose_all;


    /**
     * Set by the choose-all toggle, or by the adapter listener once every item is checked and no
     * page is left to load. setGoodsCanSaleRequest reads it to choose between sending a category
     * and sending product ids.
     */
    boolean isSelectAll;
    private String firstCategoryId;
    private String secoundCategoryId;
    private String categoryCode;

    /**
     * The same list instance is handed to ProductAdapter, so it is changed in place with clear and
     * addAll and never reassigned.
     */
    List<ProductInfoVO> productList = new ArrayList<>();
    /**
     * The next page to request, starting at 1. It is reset to 1 on refresh or a category change
     * and advanced after each non-empty load.
     */
    int pageIndex = 1;
    /**
     * Total page count, taken from maxPageSize in the last non-empty response.
     */
    int pageTotalCount = 1;
    int pageSize = 20;
    /**
     * True means the next result replaces productList and ends the pull-to-refresh header; false
     * means it is appended and ends the load-more footer.
     */
    boolean isRefresh = true;

    private List<ProductCategoryVO> categoryVOList = new ArrayList<>();
    private int level = 0;//获取的类别数据 0为所有；一级为1，二级为2

    @Override
    protected int getContentViewId() {
        return R.layout.activity_goods_batch_management;
    }


    @Override
    public void init() {
        goodsCategoryView = findViewById(R.id.goodsCategoryView);
        ptrFrameLayout = findViewById(R.id.ptrFrameLayout);
        txt_can_sale = findViewById(R.id.txt_can_sale);
        txt_not_for_sale = findViewById(R.id.txt_not_for_sale);
        layout_choose_all = findViewById(R.id.layout_choose_all);
        img_choose_all = findViewById(R.id.img_choose_all);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mProductAdapter = new ProductAdapter(this, 1, productList);
        mProductAdapter.setIsCanChoose(true);
        mProductAdapter.setSelectAllLisenter(isSelectAll -> {
            // The page-wide select-all flag turns on only when the adapter reports every item
            // checked and no further page can load. pageIndex passes the page count once the last
            // page has loaded.
            if (pageIndex > pageTotalCount && isSelectAll) {
                GoodsBatchManagementActivity.this.isSelectAll = true;
                img_choose_all.setImageResource(GoodsBatchManagementActivity.this.isSelectAll ? R.mipmap.ic_refund_checked : R.mipmap.ic_refund_uncheck);
            } else {
                GoodsBatchManagementActivity.this.isSelectAll = false;
                img_choose_all.setImageResource(GoodsBatchManagementActivity.this.isSelectAll ? R.mipmap.ic_refund_checked : R.mipmap.ic_refund_uncheck);
            }
        });
        mAdapter = new RecyclerAdapterWithHF(mProductAdapter);
        recyclerView.setAdapter(mAdapter);

        // Tapping the title toggles the category panel, and the arrow and colour follow its
        // current visibility.
        title1.setOnClickListener(v -> {
            if (goodsCategoryView.isShown()) {
                showCategoryView(View.GONE, R.drawable.icon_down, "#333333");
            } else {
                showCategoryView(View.VISIBLE, R.drawable.icon_up, "#1D81FC");
            }
        });
        goodsCategoryView.setCategoryLisenter(new GoodsCategoryView.CategoryViewClickLisenter() {
            @Override
            public void onCategoryViewDismiss() {
                showCategoryView(View.GONE, R.drawable.icon_down, "#333333");
            }

            @Override
            public void onCategoryChoosed(String level1Code, String level2Code) {
                setCategoryAndgetData(level1Code, level2Code);
            }
        });
        // A pull restarts from page 1 of the current categoryCode.
        ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                isRefresh = true;
                pageIndex = 1;
                getGoodsListByCategory();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests the RecyclerView rather than the layout's content view, so a pull only
                // starts when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView, header);
            }
        });
        // Load-more requests whatever pageIndex the previous successful load left behind.
        ptrFrameLayout.setOnLoadMoreListener(() -> {
            isRefresh = false;
            getGoodsListByCategory();
        });

        if (getIntent() != null) {
            categoryVOList = getIntent().getParcelableArrayListExtra("categoryList");
            firstCategoryId = getIntent().getStringExtra("firstCategoryId");
            secoundCategoryId = getIntent().getStringExtra("secoundCategoryId");
        }
        // A first entry with an empty code is the "all" entry. Removing it means the category
        // lookups in setCategoryAndgetData can only match non-empty codes.
        if (categoryVOList != null) {
            if (categoryVOList.size() > 0) {
                if (TextUtils.isEmpty(categoryVOList.get(0).categoryCode)) {//去掉全部类目
                    categoryVOList.remove(0);
                }
            }
            goodsCategoryView.setCategoryListData(categoryVOList);
        }

        // Marks the incoming ids as chosen in the panel. The categoryCode set just below is
        // recomputed in setCategoryAndgetData.
        goodsCategoryView.setCategoryById(firstCategoryId, secoundCategoryId);

        if (!TextUtils.isEmpty(secoundCategoryId))
            categoryCode = secoundCategoryId;
        else
            categoryCode = firstCategoryId;

        setCategoryAndgetData(firstCategoryId, secoundCategoryId);
    }


    /**
     * Derives categoryCode, level and the title from the two codes, and fetches only when a
     * matching category is found. For example, ("A", "") gives code "A" at level 1 with the title
     * taken from A's name, and ("A", "B") gives code "B" at level 2 with the title
     * "A-name/B-name". A null first code, or a second code with an empty first code, changes
     * nothing except the paging reset.
     */
    void setCategoryAndgetData(String level1Code, String level2Code) {
        isRefresh = true;
        pageIndex = 1;//分类改变，下标为1；
        if (TextUtils.isEmpty(level2Code) && level1Code != null) {
            categoryCode = level1Code;
            if (TextUtils.isEmpty(level1Code)) {//全部类目
                level = 0;
            } else {
                level = 1;
            }
            // When no entry matches, categoryCode and level still change, but no request is made
            // and the list on screen stays as it is.
            for (int i = 0; i < categoryVOList.size(); i++) {
                if (TextUtils.equals(categoryCode, categoryVOList.get(i).categoryCode)) {
                    title1.setText(categoryVOList.get(i).categoryName);
                    getGoodsListByCategory();
                    return;
                }
            }

        } else if (!TextUtils.isEmpty(level2Code) && !TextUtils.isEmpty(level1Code)) {
            categoryCode = level2Code;
            level = 2;
            StringBuilder firstName = new StringBuilder();
            for (int i = 0; i < categoryVOList.size(); i++) {
                if (TextUtils.equals(level1Code, categoryVOList.get(i).categoryCode)) {
                    firstName.append(categoryVOList.get(i).categoryName);
                    // The second-level code is searched only among the children of the matching
                    // first-level entry.
                    for (int j = 0; j < categoryVOList.get(i).children.size(); j++) {
                        if (TextUtils.equals(level2Code, categoryVOList.get(i).children.get(j).categoryCode)) {
                            firstName.append("/").append(categoryVOList.get(i).children.get(j).categoryName);
                            title1.setText(firstName.toString());
                            getGoodsListByCategory();
                            return;

                        }
                    }
                }
            }
        }
    }


    /**
     * Shows or hides the category panel and swaps the arrow and text colour of the title.
     * textColors must be a hex string that Color.parseColor accepts.
     */
    void showCategoryView(int visibility, int drawableId, String textColors) {
        goodsCategoryView.setVisibility(visibility);
        Drawable drawable = getApplication().getResources().getDrawable(drawableId);
        // setCompoundDrawables draws nothing without bounds, so the intrinsic size is set first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        title1.setCompoundDrawables(null, null, drawable, null);
        title1.setCompoundDrawablePadding(5);
        title1.setTextColor(Color.parseColor(textColors));
    }

    /**
     * Starts with an empty title and a down arrow; setCategoryAndgetData fills in the category
     * name later.
     */
    @Override
    public void setTopTitle() {
        title1.setText("");
        Drawable drawable = getApplication().getResources().getDrawable(R.drawable.icon_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        title1.setCompoundDrawables(null, null, drawable, null);
        title1.setCompoundDrawablePadding(5);
    }

    @Override
    public void setListenerForWidget() {
        // Each sale button asks for confirmation first. The left button only closes the dialog,
        // and the right one acts on the loaded items that are checked.
        txt_can_sale.setOnClickListener(v -> new CommonDialog(GoodsBatchManagementActivity.this, "设为可售,前端将展示该商品，确定要设为可售？", "取消", "设为可售", new DialogTwoBtnInterface() {
            @Override
            public void leftBtnInterface() {
            }

            @Override
            public void rightBtnInterface() {
                // Only loaded items are collected, since the checked state lives on the
                // ProductInfoVO objects in productList.
                List<ProductInfoVO> selectedList = new ArrayList<>();//选择商品列表
                for (int i = 0; i < productList.size(); i++) {
                    if (productList.get(i).isSelect) {
                        selectedList.add(productList.get(i));
                    }
                }
                if (selectedList.size() == 0) {
                    ToastUtil.show("请先选择商品", 0);
                } else {
                    // A sale status of 1 makes the items sellable; the not-for-sale button below
                    // sends 0.
                    setGoodsCanSaleRequest(1, selectedList);
                }
            }
        }).show());

        txt_not_for_sale.setOnClickListener(v -> new CommonDialog(GoodsBatchManagementActivity.this, "设为不可售,前端将不会展示该商品，确定要设为不可售？", "取消", "设为不可售", new DialogTwoBtnInterface() {
            @Override
            public void leftBtnInterface() {

            }

            @Override
            public void rightBtnInterface() {
                List<ProductInfoVO> selectedList = new ArrayList<>();//选择商品列表
                for (int i = 0; i < productList.size(); i++) {
                    if (productList.get(i).isSelect) {
                        selectedList.add(productList.get(i));
                    }
                }
                if (selectedList.size() == 0) {
                    ToastUtil.show("请先选择商品", 0);
                } else {
                    setGoodsCanSaleRequest(0, selectedList);
                }
            }
        }).show());

        // Flips the flag and applies it to every loaded item. Pages loaded afterwards pick the
        // flag up in the fetch callback.
        layout_choose_all.setOnClickListener(v -> {
            ToastUtil.show("全选", 0);
            isSelectAll = !isSelectAll;
            for (int i = 0; i < productList.size(); i++) {
                productList.get(i).isSelect = isSelectAll;
            }
            mAdapter.notifyDataSetChanged();
            img_choose_all.setImageResource(isSelectAll ? R.mipmap.ic_refund_checked : R.mipmap.ic_refund_uncheck);
        });
    }


    /**
     * Loads page pageIndex of categoryCode, pageSize items at a time. Without a selected store it
     * shows an alert, stops any refresh header and sends no request.
     */
    void getGoodsListByCategory() {
        if (CommonUtils.getSelectedStoreInfo() == null) {
            AlertToast(BaseApplication.getInstance().getString(com.jd.appbase.R.string.no_station_alert));
            if (isRefresh) {
                ptrFrameLayout.refreshComplete();
            }
            return;
        }
        WebApiFactory.getWebApiImpl().netRequest(PlatformNetRequest.queryProductByCategory(categoryCode, -1, pageIndex, pageSize), ProductResult.class, new HttpRequestCallBack<ProductResult>() {
            @Override
            public void onSuccess(ProductResult result) {
                // Ends whichever indicator started this load, based on isRefresh.
                hideProgressDialog();
                if (isRefresh) {
                    ptrFrameLayout.refreshComplete();
                } else {
                    ptrFrameLayout.loadMoreComplete(true);
                }
                if (result.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                    if (result != null && result.result != null) {
                        List<ProductInfoVO> list = result.result.resultList;
                        if (list != null && list.size() > 0) {
                            // A non-empty result closes the category panel, so a newly chosen
                            // category's products become visible.
                            if (goodsCategoryView.getVisibility() == View.VISIBLE) {
                                showCategoryView(View.GONE, R.drawable.icon_down, "#333333");
                            }
                            // On refresh the old rows and the select-all state are cleared before
                            // the new page is added.
                            if (isRefresh) {
                                isSelectAll = false;
                                img_choose_all.setImageResource(isSelectAll ? R.mipmap.ic_refund_checked : R.mipmap.ic_refund_uncheck);
                                if (productList.size() > 0) {
                                    productList.clear();
                                }
                            }
                            // While select-all is on, appended items arrive checked, so the flag
                            // keeps matching every row.
                            if (isSelectAll) {
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(i).isSelect = true;
                                }
                            }
                            productList.addAll(list);
                            pageTotalCount = result.result.maxPageSize;
                            // maxPageSize is the page count. pageIndex moves to the next
                            // page after each load. For example, with maxPageSize 3 the
                            // loads leave pageIndex at 2, then 3, then 4, and load-more is
                            // switched off after the third page.
                            if (pageIndex++ < result.result.maxPageSize) {
                                ptrFrameLayout.setLoadMoreEnable(true);
                            } else {
                                ptrFrameLayout.setLoadMoreEnable(false);
                                ptrFrameLayout.setNoMoreData();
                            }
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {//为空处理
                            ToastUtil.show("该分类无任何商品", 0);
                            if (isRefresh) {
                                if (productList.size() > 0) {
                                    productList.clear();
                                }
                                ptrFrameLayout.setLoadMoreEnable(true);
                                ptrFrameLayout.setNoData();
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ptrFrameLayout.setLoadMoreEnable(true);
                                ptrFrameLayout.setNoMoreData();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // A success code without a result body still clears the list on refresh
                        // and shows the server message.
                        if (isRefresh) {
                            if (productList.size() > 0) {
                                productList.clear();
                            }
                        }
                        ToastUtil.show(result.msg, 0);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtil.show(result.msg, 0);
                }
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFailure(Throwable error, int errorCode, String msg) {
                // Stops the header or footer spinner, then shows the error message.
                hideProgressDialog();
                if (isRefresh)
                    if (ptrFrameLayout != null)
                        ptrFrameLayout.refreshComplete();
                if (!isRefresh)
                    ptrFrameLayout.loadMoreComplete(true);
                AlertToast(msg);
            }
        });
    }


    /**
     * 批量设置商品可售状态
     *
     * @param isCanSale      0为否，1为是
     * @param selectProducts 选择商品
     */
    void setGoodsCanSaleRequest(int isCanSale, List<ProductInfoVO> selectProducts) {
        // Builds one batch request for the selected store with the given status, 1 meaning
        // sellable and 0 meaning not sellable.
        SetSaleStateAllRequest request = new SetSaleStateAllRequest();
        request.saleStatus = isCanSale;
        request.stationId = CommonUtils.getSelectedStoreInfo().stationId;
        request.spuIdList = new ArrayList<>();
        // With select-all on and a real category (level 1 or 2), the category and its level are
        // sent, so unloaded pages are covered too.
        if (level > 0 && isSelectAll) {
            request.categoryCode = categoryCode;
            request.level = level;
        }
        // Product ids are sent only when select-all is off. So with select-all at level 0 the
        // request carries neither a category nor ids.
        if (!isSelectAll) {
            for (int i = 0; i < selectProducts.size(); i++) {
                request.spuIdList.add(selectProducts.get(i).productId);
            }
        }

        // On success the server message is shown and the list reloads, so the new sale states
        // appear. On failure only the message is shown.
        WebApiFactory.getWebApiImpl().netRequest(PlatformNetRequest.setSaleAllState(request), BaseResult.class, new HttpRequestCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                if (result != null) {
                    AlertToast(result.msg);
                }
                autoRefresh();
            }

            @Override
            public void onFailure(Throwable error, int errorCode, String msg) {
                AlertToast(msg);
            }

            @Override
            public void onStart() {

            }
        });
    }

    /**
     * After 300 ms, triggers the layout's own auto-refresh, which runs onRefreshBegin and reloads
     * page 1 with the list cleared.
     */
    void autoRefresh() {
        ptrFrameLayout.postDelayed(() -> {
            ptrFrameLayout.autoRefresh();
        }, 300);
    }


}
