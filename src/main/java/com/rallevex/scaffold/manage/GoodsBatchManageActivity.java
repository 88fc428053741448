/*
 * Runs a batch-editing screen over the product list and category tree supplied by
 * BaseProductManageActivity. The user ticks products, and the item callback registered in init
 * keeps selectedProductInfoList and the per-category selected counts in step. refreshBottomButton
 * builds the bottom bar from permission checks and the current sale-status tab. Each bulk action
 * follows the same chain: assembleRequestParams rebuilds skuIdList from the selection,
 * showHintDialog or a reason dialog asks for confirmation, and a request method posts skuIdList to
 * the server. After a successful request, refreshPageView clears the selection so the next action
 * starts from nothing.
 */
package com.rallevex.scaffold.manage;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallevex.scaffold.manage.adapter.BottomBtnAdapter;
import com.rallevex.scaffold.manage.common.CommonParameter;
import com.rallevex.scaffold.manage.common.CommonUtils;
import com.rallevex.scaffold.manage.entity.BatchManageUpdate;
import com.rallevex.scaffold.manage.entity.DialogActionFinishCallback;
import com.rallevex.scaffold.manage.entity.OperationInfo;
import com.rallevex.scaffold.manage.entity.PriceShieldReceiveRequest;
import com.rallevex.scaffold.manage.entity.ProductCategoryVO;
import com.rallevex.scaffold.manage.entity.ProductInfoVO;
import com.rallevex.scaffold.manage.entity.StockShieldReceiveRequest;
import com.rallevex.scaffold.manage.listener.BatchManageItemSelectListener;
import com.rallevex.scaffold.manage.listener.DialogTwoBtnInterface;
import com.rallevex.scaffold.manage.view.CommonTitleDialog;
import com.rallevex.scaffold.manage.webapi.PlatformNetRequest;
import com.rallevex.scaffold.manage.webapi.WebApiFactory;
import com.jd.appbase.app.BaseApplication;
import com.jd.appbase.network.BaseResult;
import com.jd.appbase.network.HttpRequestCallBack;
import com.jd.appbase.utils.DPPXUtils;
import com.jd.appbase.utils.LogUtils;
import com.jd.appbase.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shares productList, selectedProductInfoList, categoryList, currentCategoryInfo, mSaleStatus and
 * the adapters with its base class, and mutates them directly from the selection callback,
 * clearCacheData and refreshPageView.
 */
public class GoodsBatchManageActivity extends BaseProductManageActivity implements View.OnClickListener {

    /**
     * Returned by threeCategoryShowView, so the base class receives the title layout as its
     * third-level-category view.
     */
    private View titleLayout;

    /**
     * Count label on the fixed bottom bar; updateBottomSelectedCount copies its text into
     * batchSelectedCountNewTV so both bars show the same count.
     */
    private TextView batchSelectedCountTV;

    /**
     * Fixed bar holding the four status buttons and their dividers; refreshBottomButton shows at
     * most one of this bar and bottomNewLL at a time.
     */
    private LinearLayout bottomLL;

    private TextView setCanSaleTV;

    /**
     * In every case of refreshBottomButton, each divider is shown only when a later button in the
     * bar is also shown, so no divider trails the last visible button.
     */
    private View bottomLineView1;

    private TextView setNoCanSaleTV;

    private View bottomLineView2;

    private TextView setNeverStopSaleTV;

    private View bottomLineView3;

    private TextView cancelNeverStopSaleTV;

    private CommonTitleDialog mCommonDialog;

    /**
     * String skuIds for the next bulk request; emptied and refilled by assembleRequestParams
     * before each action, then read by the request methods and the reason dialogs.
     */
    private List<String> skuIdList = new ArrayList<>();

    /**
     * Container for the dynamically built bottom bar, used only on the all-products tab when a
     * price or stock permission is held.
     */
    private View bottomNewLL;

    private TextView batchSelectedCountNewTV;

    /**
     * Receives buttons and divider lines created at runtime; rebuilt from scratch on every
     * refreshBottomButton call that takes the new-bar branch.
     */
    private LinearLayout bottomBtnNewLL;

    @Override
    protected int getProductManageContentViewId() {
        return R.layout.activity_goods_batch_manage;
    }

    @Override
    protected View threeCategoryShowView() {
        return titleLayout;
    }

    /**
     * Returns true only when the base class may switch to the tapped tab. Re-tapping the current
     * tab returns false with no side effects. For example, mSaleStatus 1 and a tap on tab 1 simply
     * does nothing.
     */
    @Override
    protected boolean selectTopFilterOptionSkip(int saleStatus) {
        if (saleStatus == mSaleStatus) {
            return false;
        }
        if (selectedProductInfoList != null && selectedProductInfoList.size() > 0) {//已有选中商品，先确认是否放弃选择
            // The target saleStatus (-1, 0, 1, 2) is passed as btnType. On confirm, showHintDialog
            // clears the selection and performs a click on the matching filter tab. That click
            // calls this method again, now with an empty selection, so it passes this check and the
            // switch goes ahead.
            showHintDialog(saleStatus, "您已选择" + getSelectedProductCount() + "个商品，离开后将取消选择，确认继续吗？");
            return false;
        }
        // Batch choosing is re-enabled on every accepted tab switch, because refreshBottomButton
        // may have disabled it for the previous status.
        setBatchManageChoose(true);
        refreshBottomButton(saleStatus);
        return true;
    }

    /**
     * Runs on the main thread through EventBus; only the count labels are refreshed here, not the
     * list or category adapters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BatchManageUpdate update) {
        if (update != null) {
            //批量管理选中商品回调
            updateBottomSelectedCount();
        }
    }

    /**
     * Shows the back control and sets the fixed screen title.
     */
    public void setTopTitle() {
        setBackVisable(View.VISIBLE);
        setTopTitle("批量管理");
    }

    /**
     * Views are looked up before setViewListener and refreshBottomButton, because both dereference
     * these fields. The bar is first laid out for status -1, the all-products tab.
     */
    public void init() {
        super.init();
        titleLayout = findViewById(R.id.titleLayout);

        batchSelectedCountTV = (TextView) findViewById(R.id.batchSelectedCountTV);

        bottomLL = (LinearLayout) findViewById(R.id.bottomLL);

        setCanSaleTV = (TextView) findViewById(R.id.setCanSaleTV);

        bottomLineView1 = findViewById(R.id.bottomLineView1);

        setNoCanSaleTV = (TextView) findViewById(R.id.setNoCanSaleTV);

        bottomLineView2 = findViewById(R.id.bottomLineView2);

        setNeverStopSaleTV = (TextView) findViewById(R.id.setNeverStopSaleTV);

        bottomLineView3 = findViewById(R.id.bottomLineView3);

        cancelNeverStopSaleTV = (TextView) findViewById(R.id.cancelNeverStopSaleTV);

        bottomNewLL = findViewById(R.id.bottomNewLL);

        batchSelectedCountNewTV = (TextView) findViewById(R.id.batchSelectedCountNewTV);

        bottomBtnNewLL = (LinearLayout) findViewById(R.id.bottomBtnNewLL);

        setViewListener();

        // Builds the initial bar before any tab switch has passed through
        // selectTopFilterOptionSkip.
        refreshBottomButton(-1);

        // Called once per tick or untick of a product row. It updates the selection list, adjusts
        // selected counts in the three category levels, recomputes the all-selected flag for the
        // current category, then redraws lists and labels.
        setBatchManageItemListener(new BatchManageItemSelectListener() {//商品列表item选中回调
            @Override
            public void onBatchManageItemSelectCallBack(int position, boolean isSelect) {
                // A position outside the loaded list, or a null list, ignores the event entirely;
                // no counts or views change.
                if (productList != null && position < productList.size()) {
                    LogUtils.e("批量管理position = ", position + ",isSelect = " + isSelect);
                    ProductInfoVO productInfo = productList.get(position);
                    boolean isAllSelect = false;
                    if (isSelect) {
                        LogUtils.e("批量管理add skuid = ", "" + productInfo.skuId);
                        // Removing every entry with the same skuId before appending keeps at most
                        // one entry per skuId. The stored object is the current instance from
                        // productList, so re-ticking after a reload replaces the stale object.
                        if (selectedProductInfoList != null) {
                            //这里在缓存中从新search一下看看有没有, 有就删掉，再重新加入
                            List<ProductInfoVO> removeApply = new ArrayList<>();
                            for (int k = 0; k < selectedProductInfoList.size(); k++) {
                                ProductInfoVO selectedProductInfo = selectedProductInfoList.get(k);
                                if (selectedProductInfo.skuId == productInfo.skuId) {
                                    removeApply.add(selectedProductInfo);
                                }
                            }
                            if (removeApply.size() > 0) {
                                selectedProductInfoList.removeAll(removeApply);
                            }
                            selectedProductInfoList.add(productInfo);
                        }
                    } else {
                        LogUtils.e("批量管理remove skuid = ", "" + productInfo.skuId);
                        // Unticking removes every entry whose skuId matches. A skuId that was
                        // never stored leaves the list unchanged, but the category counts below
                        // are still decremented.
                        if (selectedProductInfoList != null) {
                            //这里在缓存中从新search一下看看有没有
                            List<ProductInfoVO> removeApply = new ArrayList<>();
                            for (int k = 0; k < selectedProductInfoList.size(); k++) {
                                ProductInfoVO selectedProductInfo = selectedProductInfoList.get(k);
                                if (selectedProductInfo.skuId == productInfo.skuId) {
                                    removeApply.add(selectedProductInfo);
                                }
                            }
                            if (removeApply.size() > 0) {
                                selectedProductInfoList.removeAll(removeApply);
                            }
                        }
                    }
                    LogUtils.e("批量管理cache = ", "" + (selectedProductInfoList == null ? 0 : selectedProductInfoList.size()));

                    //刷新商品列表
                    if (productAdapter != null) {
                        productAdapter.notifyDataSetChanged();
                    }

                    //遍历各级分类，商品所属分类的选中总数随选中状态增减
                    if (categoryList != null && categoryList.size() > 0) {
                        // With an empty first-level code no counts change at all, even if
                        // lower-level codes are set. Example: a product with codes A and A1 and no
                        // third code changes A by one and A1 by one; the third-level loop is
                        // skipped.
                        if (!TextUtils.isEmpty(productInfo.firstFrontCategoryCode)) {
                            for (int i = 0; i < categoryList.size(); i++) {//一级分类
                                ProductCategoryVO firstCategory = categoryList.get(i);

                                if (productInfo.firstFrontCategoryCode.equals(firstCategory.categoryCode)) {
                                    if (isSelect) {
                                        firstCategory.selectedTotalCount++;
                                    } else {
                                        firstCategory.selectedTotalCount--;
                                    }
                                }


                                //可能有二级分类
                                if (!TextUtils.isEmpty(productInfo.secondFrontCategoryCode)) {
                                    if (firstCategory.children != null && firstCategory.children.size() > 0) {
                                        for (int j = 0; j < firstCategory.children.size(); j++) {//二级分类
                                            ProductCategoryVO secondCategory = firstCategory.children.get(j);

                                            if (productInfo.secondFrontCategoryCode.equals(secondCategory.categoryCode)) {
                                                if (isSelect) {
                                                    secondCategory.selectedTotalCount++;
                                                } else {
                                                    secondCategory.selectedTotalCount--;
                                                }
                                            }

                                            //可能有三级分类
                                            if (!TextUtils.isEmpty(productInfo.thirdFrontCategoryCode)) {
                                                if (secondCategory.children != null && secondCategory.children.size() > 0) {
                                                    for (int t = 0; t < secondCategory.children.size(); t++) {//三级分类
                                                        ProductCategoryVO thirdCategory = secondCategory.children.get(t);

                                                        if (productInfo.thirdFrontCategoryCode.equals(thirdCategory.categoryCode)) {
                                                            if (isSelect) {
                                                                thirdCategory.selectedTotalCount++;
                                                            } else {
                                                                thirdCategory.selectedTotalCount--;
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


                    //更新当前分类的是否全选
                    if (currentCategoryInfo != null) {
                        // The all-selected flag is derived from the isSelect flags on productList,
                        // so it relies on the tapped row's flag already holding the new state.
                        // Example: 5 rows with 5 flagged gives true; 4 flagged gives false.
                        int selectedTotalCount = 0;
                        if (productList != null && productList.size() > 0) {
                            for (int m = 0; m < productList.size(); m++) {
                                ProductInfoVO productInfoVO = productList.get(m);
                                if (productInfoVO.isSelect) {
                                    selectedTotalCount++;
                                }
                            }
                        }

                        // An empty or null list is never all-selected. When currentCategoryInfo is
                        // null the local isAllSelect stays false.
                        currentCategoryInfo.isAllSelect =
                                productList != null && productList.size() > 0 && (productList.size() == selectedTotalCount);
                        isAllSelect = currentCategoryInfo.isAllSelect;
                    }

                    if (categoryAdapter != null) {
                        categoryAdapter.notifyDataSetChanged();
                    }

                    if (thirdCategoryAdapter != null) {
                        thirdCategoryAdapter.notifyDataSetChangedHF();//三级表头更新
                    }

                    //刷新全选按钮
                    refreshTopAllSelectView(isAllSelect);

                    //刷新选择的商品数量
                    updateBottomSelectedCount();
                }
            }
        });
    }

    /**
     * Wires only the four fixed-bar buttons; buttons in the dynamic bar get their own listeners
     * when refreshBottomButton creates them.
     */
    private void setViewListener() {
        setCanSaleTV.setOnClickListener(this);
        setNoCanSaleTV.setOnClickListener(this);
        setNeverStopSaleTV.setOnClickListener(this);
        cancelNeverStopSaleTV.setOnClickListener(this);
    }

    /**
     * Fills the count into a formatted string resource and mirrors the text into the new bar's
     * label, so the visible bar always matches the selection size.
     */
    final void updateBottomSelectedCount() {
        int selectedProductCount = getSelectedProductCount();//商品已选择数量
        batchSelectedCountTV.setText(getResources().getString(com.jd.appbase.R.string.batch_manage_bottom_selected_goods_count, selectedProductCount));
        batchSelectedCountNewTV.setText(batchSelectedCountTV.getText());
    }

    /**
     * A null selection list counts as zero.
     */
    private int getSelectedProductCount() {
        return selectedProductInfoList != null ? selectedProductInfoList.size() : 0;
    }

    /**
     * bottom的销售状态的按钮显示，不同状态显示不同数量的按钮
     *
     * @param saleStatus 销售状态-1（全部），0（全平台不可售），1（全平台可售），2（永久停售）
     */
    private void refreshBottomButton(int saleStatus) {
        // Both permission flags are read again on each call, so every tab switch reflects the
        // current authority state.
        boolean OperationStatus = CommonUtils.isHaveManagementAuthority("func_upd_goodsstatus");// 设置全平台售卖状态
        boolean neverSaleStatus = CommonUtils.isHaveManagementAuthority("func_app_stopsale");   // 设置永久停售状态

        //操作新的bottom
        boolean isReceivOrshieldStatus = CommonUtils.isHaveManagementAuthority("func_ReceivOrshieldPrice_gray");       //是否显示接收或屏蔽价格 + 更多
        boolean isEnableOrDisableStatus = CommonUtils.isHaveManagementAuthority("func_EnableORDisableStock_gray");     //是否显示启用或停用库存 + 更多
        // The dynamic bar needs the all-products tab plus at least one of the price or stock
        // permissions; any other combination uses the fixed bar below.
        if ((isReceivOrshieldStatus || isEnableOrDisableStatus) && saleStatus == -1) {//仅全部状态显示新的bottom
            bottomLL.setVisibility(View.GONE);
            bottomNewLL.setVisibility(View.VISIBLE);
            // Clearing first stops repeated calls from stacking duplicate buttons.
            if (bottomBtnNewLL.getChildCount() > 0) {
                bottomBtnNewLL.removeAllViews();
            }
            // Each button is followed by a divider. Example: sale-status and stock permissions
            // together give [sale button, line, stock button, line] before the trailing line is
            // dropped, leaving three children that share the width equally.
            if (OperationStatus) {//全平台状态
                TextView setOnSaleStatusView = createTextView("设置售卖状态");
                setOnSaleStatusView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes its own TextView so the popup opens just above the tapped button;
                        // operationType 1 selects the two sale-status options.
                        showBottomOperationBtnPopupWindow(1, setOnSaleStatusView);
                    }
                });

                bottomBtnNewLL.addView(setOnSaleStatusView);
                bottomBtnNewLL.addView(createViewLine());
            }
            if (neverSaleStatus) {//永久停售
                TextView setOnSaleStatusView = createTextView("设置永久停售");
                setOnSaleStatusView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // operationType 2 lists the cancel and set permanent-stop options.
                        showBottomOperationBtnPopupWindow(2, setOnSaleStatusView);
                    }
                });

                bottomBtnNewLL.addView(setOnSaleStatusView);
                bottomBtnNewLL.addView(createViewLine());
            }

            if (isReceivOrshieldStatus) {//屏蔽接收价格
                TextView setOnSaleStatusView = createTextView("屏蔽/接收价格");
                setOnSaleStatusView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // operationType 3 lists the shield and receive offline-price options.
                        showBottomOperationBtnPopupWindow(3, setOnSaleStatusView);
                    }
                });
                bottomBtnNewLL.addView(setOnSaleStatusView);
                bottomBtnNewLL.addView(createViewLine());
            }

            if (isEnableOrDisableStatus) {//启用停用库存
                TextView setOnSaleStatusView = createTextView("启用/停用库存");
                setOnSaleStatusView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // operationType 4 lists the enable and disable offline-stock options.
                        showBottomOperationBtnPopupWindow(4, setOnSaleStatusView);
                    }
                });
                bottomBtnNewLL.addView(setOnSaleStatusView);
                bottomBtnNewLL.addView(createViewLine());
            }

            //去掉最后一条分割线
            int childCount = bottomBtnNewLL.getChildCount();
            // The branch condition only lets control reach here when the price or stock
            // permission is held. That branch always adds at least one button and its divider, so
            // childCount is at least 2 and the view removed is always a trailing divider. For
            // example, with only the price permission, the children are [button, line] and index 1
            // is removed.
            bottomBtnNewLL.removeViewAt(childCount - 1);
        } else {
            // The fixed bar's visible buttons depend on both permission flags and the tab. A
            // status outside -1 to 2 hides the whole bar.
            bottomNewLL.setVisibility(View.GONE);
            if (OperationStatus) {//全平台状态
                if (neverSaleStatus) {//永久停售
                    switch (saleStatus) {
                        // All-products tab with both permissions shows all four buttons, because
                        // the selection can mix products in any state.
                        case -1:
                            bottomLL.setVisibility(View.VISIBLE);

                            setCanSaleTV.setVisibility(View.VISIBLE);
                            bottomLineView1.setVisibility(View.VISIBLE);

                            setNoCanSaleTV.setVisibility(View.VISIBLE);
                            bottomLineView2.setVisibility(View.VISIBLE);

                            setNeverStopSaleTV.setVisibility(View.VISIBLE);
                            bottomLineView3.setVisibility(View.VISIBLE);

                            cancelNeverStopSaleTV.setVisibility(View.VISIBLE);
                            break;
                        // Tab 0 hides the not-for-sale button, since those products already have
                        // that state.
                        case 0:
                            bottomLL.setVisibility(View.VISIBLE);

                            setCanSaleTV.setVisibility(View.VISIBLE);
                            bottomLineView1.setVisibility(View.VISIBLE);

                            setNoCanSaleTV.setVisibility(View.GONE);
                            bottomLineView2.setVisibility(View.GONE);

                            setNeverStopSaleTV.setVisibility(View.VISIBLE);
                            bottomLineView3.setVisibility(View.GONE);

                            cancelNeverStopSaleTV.setVisibility(View.GONE);
                            break;
                        // Tab 1 keeps both sale buttons and set-permanent-stop, and hides only the
                        // cancel button.
                        case 1:
                            bottomLL.setVisibility(View.VISIBLE);

                            setCanSaleTV.setVisibility(View.VISIBLE);
                            bottomLineView1.setVisibility(View.VISIBLE);

                            setNoCanSaleTV.setVisibility(View.VISIBLE);
                            bottomLineView2.setVisibility(View.VISIBLE);

                            setNeverStopSaleTV.setVisibility(View.VISIBLE);
                            bottomLineView3.setVisibility(View.GONE);

                            cancelNeverStopSaleTV.setVisibility(View.GONE);
                            break;
                        // Tab 2 with both permissions leaves only the cancel permanent-stop
                        // button.
                        case 2:
                            bottomLL.setVisibility(View.VISIBLE);

                            setCanSaleTV.setVisibility(View.GONE);
                            bottomLineView1.setVisibility(View.GONE);

                            setNoCanSaleTV.setVisibility(View.GONE);
                            bottomLineView2.setVisibility(View.GONE);

                            setNeverStopSaleTV.setVisibility(View.GONE);
                            bottomLineView3.setVisibility(View.GONE);

                            cancelNeverStopSaleTV.setVisibility(View.VISIBLE);
                            break;
                        default:
                            bottomLL.setVisibility(View.GONE);
                            break;
                    }
                } else {//无权针对永久停售
                    switch (saleStatus) {
                        // Without the permanent-stop permission, tabs -1 and 1 share the same
                        // layout of the two sale buttons.
                        case -1:
                        case 1:
                            bottomLL.setVisibility(View.VISIBLE);

                            setCanSaleTV.setVisibility(View.VISIBLE);
                            bottomLineView1.setVisibility(View.VISIBLE);

                            setNoCanSaleTV.setVisibility(View.VISIBLE);
                            bottomLineView2.setVisibility(View.GONE);

                            setNeverStopSaleTV.setVisibility(View.GONE);
                            bottomLineView3.setVisibility(View.GONE);

                            cancelNeverStopSaleTV.setVisibility(View.GONE);

                            break;
                        case 0:
                            bottomLL.setVisibility(View.VISIBLE);

                            setCanSaleTV.setVisibility(View.VISIBLE);
                            bottomLineView1.setVisibility(View.GONE);

                            setNoCanSaleTV.setVisibility(View.GONE);
                            bottomLineView2.setVisibility(View.GONE);

                            setNeverStopSaleTV.setVisibility(View.GONE);
                            bottomLineView3.setVisibility(View.GONE);

                            cancelNeverStopSaleTV.setVisibility(View.GONE);
                            break;
                        // Without the permanent-stop permission nothing on tab 2 can be changed,
                        // so the bar is hidden and batch choosing is switched off until the next
                        // accepted tab switch.
                        case 2:
                            //无权限更改永久停售商品状态
                            bottomLL.setVisibility(View.GONE);
                            setBatchManageChoose(false);
                            break;
                        default:
                            bottomLL.setVisibility(View.GONE);

                            break;
                    }
                }
            } else {//无权针对全平台状态
                // Without the sale-status permission only the permanent-stop pair can appear,
                // chosen by tab.
                if (neverSaleStatus) {//永久停售
                    switch (saleStatus) {
                        case -1:
                            bottomLL.setVisibility(View.VISIBLE);

                            setCanSaleTV.setVisibility(View.GONE);
                            bottomLineView1.setVisibility(View.GONE);

                            setNoCanSaleTV.setVisibility(View.GONE);
                            bottomLineView2.setVisibility(View.GONE);

                            setNeverStopSaleTV.setVisibility(View.VISIBLE);
                            bottomLineView3.setVisibility(View.VISIBLE);

                            cancelNeverStopSaleTV.setVisibility(View.VISIBLE);
                            break;
                        case 0:
                        case 1:
                            bottomLL.setVisibility(View.VISIBLE);

                            setCanSaleTV.setVisibility(View.GONE);
                            bottomLineView1.setVisibility(View.GONE);

                            setNoCanSaleTV.setVisibility(View.GONE);
                            bottomLineView2.setVisibility(View.GONE);

                            setNeverStopSaleTV.setVisibility(View.VISIBLE);
                            bottomLineView3.setVisibility(View.GONE);

                            cancelNeverStopSaleTV.setVisibility(View.GONE);
                            break;
                        case 2:
                            bottomLL.setVisibility(View.VISIBLE);

                            setCanSaleTV.setVisibility(View.GONE);
                            bottomLineView1.setVisibility(View.GONE);

                            setNoCanSaleTV.setVisibility(View.GONE);
                            bottomLineView2.setVisibility(View.GONE);

                            setNeverStopSaleTV.setVisibility(View.GONE);
                            bottomLineView3.setVisibility(View.GONE);

                            cancelNeverStopSaleTV.setVisibility(View.VISIBLE);
                            break;
                        default:
                            bottomLL.setVisibility(View.GONE);
                            break;
                    }
                } else {//无权针对永久停售
                    // With neither permission the fixed bar is hidden on every tab.
                    bottomLL.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Recreated on every popup show and reassigned here, so the item-click handler dismisses
     * whichever popup is current.
     */
    PopupWindow mPopupWindow;
    private View popwindowLayout;

    //1 设置售卖状态 2设置永久停售 3 屏蔽接收价格 4 启用停用库存
    final void showBottomOperationBtnPopupWindow(int operationType, TextView textView) {
        // Each branch adds exactly two entries, so an initial capacity of 2 fits every case.
        final List<OperationInfo> operationList = new ArrayList<>(2);
        if (operationType == 1) {    // 设置售卖状态
            OperationInfo operationInfo1 = new OperationInfo();
            operationInfo1.btnCode = 1;
            operationInfo1.btnName = "全平台可售";
            operationList.add(operationInfo1);

            OperationInfo operationInfo2 = new OperationInfo();
            operationInfo2.btnCode = 2;
            operationInfo2.btnName = "全平台不可售";
            operationList.add(operationInfo2);
        } else if (operationType == 2) { // 设置永久停售
            OperationInfo operationInfo1 = new OperationInfo();
            operationInfo1.btnCode = 3;
            operationInfo1.btnName = "取消永久停售";
            operationList.add(operationInfo1);

            OperationInfo operationInfo2 = new OperationInfo();
            operationInfo2.btnCode = 4;
            operationInfo2.btnName = "设永久停售";
            operationList.add(operationInfo2);
        } else if (operationType == 3) { //屏蔽/接收接收价格
            OperationInfo operationInfo1 = new OperationInfo();
            operationInfo1.btnCode = 5;
            operationInfo1.btnName = "屏蔽线下价格";
            operationList.add(operationInfo1);

            OperationInfo operationInfo2 = new OperationInfo();
            operationInfo2.btnCode = 6;
            operationInfo2.btnName = "接收线下价格";
            operationList.add(operationInfo2);
        } else if (operationType == 4) { //启用/停用库存
            OperationInfo operationInfo1 = new OperationInfo();
            operationInfo1.btnCode = 7;
            operationInfo1.btnName = "启用线下库存";
            operationList.add(operationInfo1);

            OperationInfo operationInfo2 = new OperationInfo();
            operationInfo2.btnCode = 8;
            operationInfo2.btnName = "停用线下库存";
            operationList.add(operationInfo2);
        }

        showBottomMoreBtnPopupWindow(textView, operationList);
    }

    /**
     * Inflates a fresh popup each time, 130dp wide and wrapping its height. Being focusable,
     * touchable outside and having a background lets a touch outside close it.
     */
    private void showBottomMoreBtnPopupWindow(TextView textView, final List<OperationInfo> operationList) {
        LayoutInflater inflater = LayoutInflater.from(this);
        popwindowLayout = inflater.inflate(R.layout.layout_bottom_operation_btn_popup, null);

        int[] location = new int[2];
        textView.getLocationInWindow(location);
        mPopupWindow = new PopupWindow(popwindowLayout, DPPXUtils.dip2px(BaseApplication.getInstance(), 130), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        //显示弹出
        mPopupWindow.showAtLocation(textView, Gravity.START | Gravity.TOP, location[0], location[1] - DPPXUtils.dip2px(this, 90));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        ListView actionBtnLV = (ListView) popwindowLayout.findViewById(R.id.actionBtnLV);
        BottomBtnAdapter adapter = new BottomBtnAdapter(operationList);
        actionBtnLV.setAdapter(adapter);
        actionBtnLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed before the action runs, so any confirmation or reason
                // dialog that follows is not left under it.
                if (position < operationList.size()) {
                    mPopupWindow.dismiss();
                    int operationCode = operationList.get(position).btnCode;
                    // btnCode to action. Example: code 5, shield offline price, calls
                    // setShieldReceivePrice(1), which opens dialog type 10, which sends syncFlag
                    // 2. Codes 3 and 4 map to cancel (0) and set (1) permanent stop.
                    switch (operationCode) {
                        case 1:
                            setSaleStatus(1);
                            break;
                        case 2:
                            setSaleStatus(0);
                            break;
                        case 3:
                            setNeverStopSaleStatus(0);
                            break;
                        case 4:
                            setNeverStopSaleStatus(1);
                            break;
                        case 5:
                            setShieldReceivePrice(1);
                            break;
                        case 6:
                            setShieldReceivePrice(0);
                            break;
                        // Code 7, enable offline stock, calls setShieldReceiveStock(0), which
                        // opens dialog type 12 and sends erpStkRecv 1.
                        case 7:
                            setShieldReceiveStock(0);
                            break;
                        case 8:
                            setShieldReceiveStock(1);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 屏蔽/接收价格
     */
    final void setShieldReceivePrice(int isPriceShield) {
        assembleRequestParams();
        if (skuIdList.size() == 0) {//至少要选中一个
            ToastUtil.show("请至少选择一个商品");
            return;
        }
        // Shield maps to btnType 10 and receive to 11; showHintDialog then sends syncFlag 2 and 1
        // respectively.
        showHintDialog(isPriceShield == 1 ? 10 : 11, "确定对这" + getSelectedProductCount() + "个商品操作" + (isPriceShield == 1 ? "屏蔽线下价格" : "接收线下价格") + "吗？");
    }

    /**
     * 启用/停用库存
     */
    final void setShieldReceiveStock(int isStockShield) {
        assembleRequestParams();
        if (skuIdList.size() == 0) {//至少要选中一个
            ToastUtil.show("请至少选择一个商品");
            return;
        }
        // isStockShield 1 means disable and maps to btnType 13; 0 means enable and maps to btnType
        // 12. This is the reverse numeric order of the price case in setShieldReceivePrice.
        showHintDialog(isStockShield == 1 ? 13 : 12, "确定对这" + getSelectedProductCount() + "个商品操作" + (isStockShield == 1 ? "停用线下库存" : "启用线下库存") + "吗？");
    }

    /**
     * A zero width with weight 1 makes every runtime button take an equal share of the bar. The
     * text is centred, 13sp and white.
     */
    private TextView createTextView(String text) {
        TextView textView = new TextView(GoodsBatchManageActivity.this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(13);
        textView.setTextColor(getResources().getColor(R.color.color_ffffffff));
        textView.setText(text);

        return textView;
    }

    /**
     * A 1dp by 20dp TextView with a background colour serves as the vertical divider between
     * runtime buttons.
     */
    private TextView createViewLine() {
        TextView lineTV = new TextView(GoodsBatchManageActivity.this);
        lineTV.setWidth(DPPXUtils.dip2px(GoodsBatchManageActivity.this, 1));
        lineTV.setHeight(DPPXUtils.dip2px(GoodsBatchManageActivity.this, 20));
        lineTV.setBackgroundColor(getResources().getColor(R.color.color_b31D81FC));

        return lineTV;
    }

    /**
     * Handles only the fixed-bar buttons; any other view id is ignored.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.setCanSaleTV) {//全平台可售
            setSaleStatus(1);
        } else if (viewId == R.id.setNoCanSaleTV) {//全平台不可售
            setSaleStatus(0);
        } else if (viewId == R.id.setNeverStopSaleTV) {//设置永久停售
            setNeverStopSaleStatus(1);
        } else if (viewId == R.id.cancelNeverStopSaleTV) {//取消永久停售
            setNeverStopSaleStatus(0);
        }
    }

    /**
     * 设置永久停售状态
     *
     * @param neverStopSaleStatus 永久停售状态（0:取消停售1:永久停售)
     */
    final void setNeverStopSaleStatus(int neverStopSaleStatus) {
        assembleRequestParams();
        if (skuIdList.size() == 0) {//至少要选中一个
            ToastUtil.show("请至少选择一个商品");
            return;
        }

        if (neverStopSaleStatus == 1 && setStopSellingReason == 1) {//设置永久停售,需要选择原因
            // The reason dialog receives the selection count, skuIdList and the current tab
            // status. Its finish callback shows the in-progress toast and clears the selection;
            // requestSetNeverStopSaleStatus is not called on this path.
            SetStopSaleDialog setStopSaleDialog = new SetStopSaleDialog(GoodsBatchManageActivity.this, getSelectedProductCount(), 1, skuIdList, mSaleStatus, new DialogActionFinishCallback() {
                @Override
                public void callback(List<ProductInfoVO> productInfoVOList, BaseResult result) {
                    ToastUtil.show("设永久停售处理中，请稍后刷新页面查询结果");

                    refreshPageView();
                }
            });
            setStopSaleDialog.show();
        } else {
            // Set maps to btnType 5 and cancel to 6, which confirm into
            // requestSetNeverStopSaleStatus(1) and (0).
            showHintDialog(neverStopSaleStatus == 1 ? 5 : 6, "确定对这" + getSelectedProductCount() + "个商品操作" + (neverStopSaleStatus == 1 ? "设永久停售" : "取消永久停售") + "吗？");
        }
    }

    /**
     * Sends skuIdList with the target flag and the current tab status. A success code shows an
     * in-progress toast and clears the selection. Any other code shows the server message and
     * keeps the selection, so the user can retry.
     */
    final void requestSetNeverStopSaleStatus(final int neverStopSaleStatus) {//设永久停售 1 取消永久停售 0
        WebApiFactory.getWebApiImpl().netRequest(PlatformNetRequest.batchSetOrCancelNeverStopSale(skuIdList, null, neverStopSaleStatus, mSaleStatus), BaseResult.class, new HttpRequestCallBack<BaseResult>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(BaseResult result) {
                hideProgressDialog();
                // A null result only hides the progress dialog; no toast and no refresh follow.
                if (result != null) {
                    if (result.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                        ToastUtil.show((neverStopSaleStatus == 1 ? "设永久停售" : "取消永久停售") + "处理中，请稍后刷新页面查询结果");

                        refreshPageView();
                    } else {
                        ToastUtil.show(result.msg);
                    }
                }
            }

            // On transport failure the progress dialog is hidden and the message is shown; the
            // selection is kept.
            @Override
            public void onFailure(Throwable error, int errNo, String strMsg) {
                hideProgressDialog();
                ToastUtil.show(strMsg);
            }
        });
    }

    /**
     * 屏蔽接收价格网络请求
     *
     * @param syncFlag 1 接收线下价格 2 屏蔽线下价格
     */
    final void requestSetShieldReceivePrice(final int syncFlag) {
        PriceShieldReceiveRequest request = new PriceShieldReceiveRequest();
        List<PriceShieldReceiveRequest.GoodsShieldReceive> list = new ArrayList<>();
        PriceShieldReceiveRequest.GoodsShieldReceive goodsShieldReceive;

        for (int i = 0; i < skuIdList.size(); i++) {
            goodsShieldReceive = new PriceShieldReceiveRequest.GoodsShieldReceive();
            // This reverses the String.valueOf in assembleRequestParams. skuIdList holds only
            // skuIds taken from selected products.
            goodsShieldReceive.skuId = Long.parseLong(skuIdList.get(i));
            goodsShieldReceive.syncFlag = syncFlag;
            list.add(goodsShieldReceive);
        }
        request.syncPriceList = list;

        WebApiFactory.getWebApiImpl().netRequest(PlatformNetRequest.setGoodsShieldReceivePrice(request), BaseResult.class, new HttpRequestCallBack<BaseResult>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(BaseResult result) {
                hideProgressDialog();
                if (result != null) {
                    if (result.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                        // syncFlag 1 reports receive; any other value reports shield.
                        ToastUtil.show((syncFlag == 1 ? "接收线下价格" : "屏蔽线下价格") + "处理中，请稍后刷新页面查询结果");

                        refreshPageView();
                    } else {
                        ToastUtil.show(result.msg);
                    }
                }
            }

            @Override
            public void onFailure(Throwable error, int errNo, String strMsg) {
                hideProgressDialog();
                ToastUtil.show(strMsg);
            }
        });
    }

    /**
     * 启用停用网络请求
     *
     * @param erpStkRecv: 0-停用接收 1-启用接收
     */
    final void requestSetShieldReceiveStock(final int erpStkRecv) {
        StockShieldReceiveRequest request = new StockShieldReceiveRequest();
        List<StockShieldReceiveRequest.GoodsShieldReceive> list = new ArrayList<>();
        StockShieldReceiveRequest.GoodsShieldReceive goodsShieldReceive;

        for (int i = 0; i < skuIdList.size(); i++) {
            goodsShieldReceive = new StockShieldReceiveRequest.GoodsShieldReceive();
            goodsShieldReceive.stationNo = CommonUtils.getSelectedStoreInfo().stationId;
            goodsShieldReceive.skuId = Long.parseLong(skuIdList.get(i));
            goodsShieldReceive.erpStkRecv = erpStkRecv;
            list.add(goodsShieldReceive);
        }
        request.list = list;

        WebApiFactory.getWebApiImpl().netRequest(PlatformNetRequest.setGoodsShieldReceiveStock(request), BaseResult.class, new HttpRequestCallBack<BaseResult>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(BaseResult result) {
                hideProgressDialog();
                if (result != null) {
                    if (result.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                        // erpStkRecv 0 reports disable; any other value reports enable.
                        ToastUtil.show((erpStkRecv == 0 ? "停用线下库存" : "启用线下库存") + "处理中，请稍后刷新页面查询结果");

                        refreshPageView();
                    } else {
                        ToastUtil.show(result.msg);
                    }
                }
            }

            @Override
            public void onFailure(Throwable error, int errNo, String strMsg) {
                hideProgressDialog();
                ToastUtil.show(strMsg);
            }
        });
    }

    /**
     * Clears the selection state first, so the header toggle, both category adapters, the product
     * list and the count label then render unticked rows and a count of zero.
     */
    final void refreshPageView() {
        clearCacheData();

        updateTopAllSelectView();

        if (categoryAdapter != null) {
            categoryAdapter.notifyDataSetChanged();
        }

        if (productAdapter != null) {
            productAdapter.notifyDataSetChanged();
        }

        if (thirdCategoryAdapter != null) {
            thirdCategoryAdapter.notifyDataSetChangedHF();//三级表头更新
        }

        updateBottomSelectedCount();
    }

    /**
     * 设置全平台售卖状态
     *
     * @param saleStatus 0（全平台不可售），1（全平台可售）
     */
    final void setSaleStatus(int saleStatus) {
        assembleRequestParams();
        if (skuIdList.size() == 0) {//至少要选中一个
            ToastUtil.show("请至少选择一个商品");
            return;
        }

        if (saleStatus == 0 && setStopSellingReason == 1) {//全平台不可售时,需要选择原因
            // The reason dialog is handed the same skuIdList and tab status; its callback reports
            // progress and clears the selection without calling requestSetSaleStatus.
            AllplatformStopSaleDialog allplatformStopSaleDialog = new AllplatformStopSaleDialog(GoodsBatchManageActivity.this, getSelectedProductCount(), 1, skuIdList, mSaleStatus, new DialogActionFinishCallback() {
                @Override
                public void callback(List<ProductInfoVO> productInfoVOList, BaseResult result) {
                    ToastUtil.show("全平台不可售处理中，请稍后刷新页面查询结果");

                    refreshPageView();
                }
            });
            allplatformStopSaleDialog.show();
        } else {
            // Sellable maps to btnType 3 and unsellable to 4, confirming into
            // requestSetSaleStatus(1) and (0).
            showHintDialog(saleStatus == 1 ? 3 : 4, "确定对这" + getSelectedProductCount() + "个商品操作" + (saleStatus == 1 ? "全平台可售" : "全平台不可售") + "吗？");
        }
    }

    /**
     * Mirrors requestSetNeverStopSaleStatus: skuIdList plus the target and the current tab status.
     * Only a success code clears the selection.
     */
    final void requestSetSaleStatus(final int saleStatus) {//全平台可售 1 全平台不可售 0
        WebApiFactory.getWebApiImpl().netRequest(PlatformNetRequest.batchSetAllPlatformSale(skuIdList, null, saleStatus, mSaleStatus), BaseResult.class, new HttpRequestCallBack<BaseResult>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(BaseResult result) {
                hideProgressDialog();
                if (result != null) {
                    if (result.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                        ToastUtil.show((saleStatus == 1 ? "全平台可售" : "全平台不可售") + "处理中，请稍后刷新页面查询结果");

                        refreshPageView();
                    } else {
                        ToastUtil.show(result.msg);
                    }
                }
            }

            @Override
            public void onFailure(Throwable error, int errNo, String strMsg) {
                hideProgressDialog();
                ToastUtil.show(strMsg);
            }
        });
    }

    /**
     * 清除选择的商品记录
     */
    final void clearCacheData() {
        if (categoryList != null && categoryList.size() > 0) {
            for (int i = 0; i < categoryList.size(); i++) {
                ProductCategoryVO categoryObj = categoryList.get(i);
                categoryObj.isAllSelect = false;
                categoryObj.selectedTotalCount = 0;

                if (categoryObj.children != null && categoryObj.children.size() > 0) {
                    for (int k = 0; k < categoryObj.children.size(); k++) {
                        ProductCategoryVO categoryChildrenObj = categoryObj.children.get(k);
                        categoryChildrenObj.isAllSelect = false;
                        categoryChildrenObj.selectedTotalCount = 0;

                        if (categoryChildrenObj.children != null && categoryChildrenObj.children.size() > 0) {
                            for (int t = 0; t < categoryChildrenObj.children.size(); t++) {
                                ProductCategoryVO childrenCategory = categoryChildrenObj.children.get(t);
                                childrenCategory.isAllSelect = false;
                                childrenCategory.selectedTotalCount = 0;
                            }
                        }
                    }
                }
            }
        }

        if (selectedProductInfoList != null && selectedProductInfoList.size() > 0) {
            selectedProductInfoList.clear();
        }

        if (productList != null && productList.size() > 0) {
            for (int m = 0; m < productList.size(); m++) {
                productList.get(m).isSelect = false;
            }
        }
    }

    /**
     * 拼装发送的skuIdList集合参数
     */
    private void assembleRequestParams() {
        //先清除
        clearRequestParams();

        if (selectedProductInfoList != null && selectedProductInfoList.size() > 0) {
            for (int k = 0; k < selectedProductInfoList.size(); k++) {
                ProductInfoVO selectObj = selectedProductInfoList.get(k);
                skuIdList.add(String.valueOf(selectObj.skuId));
            }
        }
    }

    /**
     * 清除skuIdList集合参数
     */
    private void clearRequestParams() {
        if (skuIdList.size() > 0) {
            skuIdList.clear();
        }
    }

    /**
     * 展示提示弹窗
     *
     * @param btnType 按钮类型：-1：全部点击，0：不可售点击，1：可售点击，2：永久停售点击 3: 设全平台可售 4 设全平台不可售 5 设永久停售 6 取消永久停售 7 关闭页面
     *                10 屏蔽线下价格 11 接收线下价格 12 启用线下库存 13 停用线下库存
     */
    private void showHintDialog(final int btnType, String content) {
        mCommonDialog = new CommonTitleDialog(GoodsBatchManageActivity.this, "提示", content, "取消", "确定", new DialogTwoBtnInterface() {
            @Override
            public void leftBtnInterface() {

            }

            @Override
            public void rightBtnInterface() {
                switch (btnType) {
                    case -1://全部
                        // Clearing must come before the click. Otherwise the re-entered tab check
                        // would still see a selection and prompt again.
                        clearCacheData();

                        allLL.performClick();
                        break;
                    case 0://不可售
                        clearCacheData();

                        noSaleLL.performClick();
                        break;
                    case 1://可售
                        clearCacheData();

                        canSaleLL.performClick();
                        break;
                    case 2://永久停售
                        clearCacheData();

                        neverStopSaleLL.performClick();
                        break;
                    case 3: //设置全平台可售
                        requestSetSaleStatus(1);
                        break;
                    case 4: //设置全平台不可售
                        requestSetSaleStatus(0);
                        break;
                    case 5: //设置永久停售
                        requestSetNeverStopSaleStatus(1);
                        break;
                    case 6: //取消永久停售
                        requestSetNeverStopSaleStatus(0);
                        break;
                    // Leaving the page after confirmation discards the selection.
                    case 7:
                        finish();
                        break;
                    // The dialog type is translated into the request's own flag values: 10 to 2,
                    // 11 to 1, 12 to 1 and 13 to 0.
                    case 10: //屏蔽线下价格
                        requestSetShieldReceivePrice(2);
                        break;
                    case 11: //接收线下价格
                        requestSetShieldReceivePrice(1);
                        break;
                    case 12: //启用线下库存
                        requestSetShieldReceiveStock(1);
                        break;
                    case 13: //停用线下库存
                        requestSetShieldReceiveStock(0);
                        break;
                }
            }
        });
        mCommonDialog.show();
    }

    /**
     * Dismisses only a showing dialog but always drops the reference; a second call is a no-op.
     */
    private void hideHintDialog() {
        if (mCommonDialog != null) {
            if (mCommonDialog.isShowing()) {
                mCommonDialog.dismiss();
            }

            mCommonDialog = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Closing the prompt when the activity stops stops a dialog from staying attached to a
        // stopped screen.
        hideHintDialog();
    }

    @Override
    protected void goBack() {
        // The toolbar back action and the system back key both go through closePage, so both ask
        // for confirmation while products are selected.
        closePage();
    }

    /**
     * With an empty or null selection the page closes immediately; otherwise the confirm path of
     * dialog type 7 calls finish.
     */
    private void closePage() {
        if (selectedProductInfoList != null && selectedProductInfoList.size() > 0) {
            showHintDialog(7, "您已选择" + getSelectedProductCount() + "个商品，离开后将取消选择，确认继续吗？");
        } else finish();
    }

    @Override
    public void onBackPressed() {
        closePage();
    }

    /**
     * Scan results are ignored on this screen.
     */
    @Override
    public void handleScanResult(String val) {

    }

    /**
     * Incoming skuIds are ignored on this screen.
     */
    @Override
    public void handleSkuId(String skuId) {

    }

    /**
     * Returns a fixed false to the base class.
     */
    @Override
    protected boolean batchManageViewEnable() {
        return false;
    }

    /**
     * Returns a fixed value of 2 to the base class.
     */
    @Override
    protected int pageOnlyRead() {
        return 2;
    }
}
