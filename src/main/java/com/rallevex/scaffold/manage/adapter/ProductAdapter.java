/*
 * Shows products in a RecyclerView. For each row, it turns the selected store's permissions and
 * the product's flags into up to three inline action buttons, and puts any extra actions in a
 * dropdown popup. onBindViewHolder builds a list of ProductBtnModel entries whose tag is an action
 * code. Each button stores its tag and sends clicks to productOperateBtnClickAction, which opens a
 * dialog or activity or starts a network request. The request helpers show and hide a progress
 * dialog on the hosting context, write returned fields back into the ProductInfoVO objects held in
 * productList, and call notifyDataSetChanged so rows redraw. Choose and batch-choose modes are
 * switched by setters before binding, and selection changes go out through two listener callbacks.
 */
package com.rallevex.scaffold.manage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.scaffold.manage.ProductAdjustActivity;
import com.rallevex.scaffold.manage.ProductChannelPriceActivity;
import com.rallevex.scaffold.manage.ProductManageActivity;
import com.rallevex.scaffold.manage.ProductSafetyStockActivity;
import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.SetSaleStateDialog;
import com.rallevex.scaffold.manage.SetStopSaleDialog;
import com.rallevex.scaffold.manage.common.CommonParameter;
import com.rallevex.scaffold.manage.common.CommonUtils;
import com.rallevex.scaffold.manage.entity.DialogActionFinishCallback;
import com.rallevex.scaffold.manage.entity.GoodsShieldReceivePriceResult;
import com.rallevex.scaffold.manage.entity.GoodsShieldReceiveStockResult;
import com.rallevex.scaffold.manage.entity.NeverStopSaleBean;
import com.rallevex.scaffold.manage.entity.PriceShieldReceiveRequest;
import com.rallevex.scaffold.manage.entity.ProductBtnModel;
import com.rallevex.scaffold.manage.entity.ProductChannelVO;
import com.rallevex.scaffold.manage.entity.ProductInfoVO;
import com.rallevex.scaffold.manage.entity.ProductSaleResult;
import com.rallevex.scaffold.manage.entity.ProductSaleStateVo;
import com.rallevex.scaffold.manage.entity.SafetyStockQueryRequest;
import com.rallevex.scaffold.manage.entity.SafetyStockQueryResult;
import com.rallevex.scaffold.manage.entity.SafetyStockRequest;
import com.rallevex.scaffold.manage.entity.SafetyStockVO;
import com.rallevex.scaffold.manage.entity.StockShieldReceiveRequest;
import com.rallevex.scaffold.manage.listener.BatchManageItemSelectListener;
import com.rallevex.scaffold.manage.listener.DialogTwoBtnInterface;
import com.rallevex.scaffold.manage.utils.Arith;
import com.rallevex.scaffold.manage.utils.ClickUtils;
import com.rallevex.scaffold.manage.webapi.PlatformNetRequest;
import com.rallevex.scaffold.manage.webapi.WebApiFactory;
import com.rallevex.scaffold.manage.widget.CommonDialog;
import com.jd.appbase.app.BaseActivity;
import com.jd.appbase.app.BaseApplication;
import com.jd.appbase.entity.StoreInfo;
import com.jd.appbase.imageloader.GlideImageLoader;
import com.jd.appbase.network.BaseResult;
import com.jd.appbase.network.HttpRequestCallBack;
import com.jd.appbase.utils.DPPXUtils;
import com.jd.appbase.utils.LogUtils;
import com.jd.appbase.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * The list passed to the constructor is stored by reference, so callers, click handlers and
 * network callbacks all read and mutate the same ProductInfoVO objects.
 */
public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Only these two codes come out of getItemViewType; onCreateViewHolder inflates the no-data
     * layout for VIEW_TYPE_EMPTY and the product row for any other value.
     */
    private static final int VIEW_TYPE_NORMAL = 20;
    private static final int VIEW_TYPE_EMPTY = 10;
    Context context;
    List<ProductInfoVO> productList;
    /**
     * When true, binding hides saleStateBtn and adjustBtn and shows img_choose, whose icon follows
     * each item's isSelect; nevertStopSaleBtn is not hidden by this flag.
     */
    boolean isCanChoose;
    /**
     * Has an effect only when mOnlyRead is 2: then it shows batchMangeChooseIV and makes a tap on
     * the row body click that checkbox.
     */
    private boolean batchManageChoose;
    IsSelectAllLisenter selectAllLisenter;
    BatchManageItemSelectListener batchManageItemSelectListener;
    /**
     * Both are replaced by initMoreBtnPopupWindow each time the More button opens;
     * showMoreBtnPopupWindow finds the ListView inside popwindowLayout, so the two must come from
     * the same inflation.
     */
    View popwindowLayout;
    PopupWindow mPopupWindow;
    /**
     * Set once in the constructor; the value 2 hides all three action buttons on every row and is
     * the only case where the batch checkbox can appear.
     */
    private int mOnlyRead;
    /**
     * When this is 1 and the product's neverStopSaleStatus is 0, action tag 0 opens
     * SetStopSaleDialog instead of the plain confirm dialog.
     */
    int setStopSellingReason = 0;

    public void setSetStopSellingReason(int setStopSellingReason) {
        this.setStopSellingReason = setStopSellingReason;
    }

    /**
     * A null list is allowed: getItemCount then reports zero rows, so nothing is bound.
     */
    public ProductAdapter(Context context, int onlyRead, List<ProductInfoVO> list) {
        this.context = context;
        this.productList = list;
        this.mOnlyRead = onlyRead;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == VIEW_TYPE_EMPTY) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_no_data, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_manage_product, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The empty layout lacks the product-row views, so the holder's view fields would be null;
        // binding must stop before they are touched.
        int itemViewType = getItemViewType(position);
        if (itemViewType == VIEW_TYPE_EMPTY) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        ProductInfoVO productInfoVO = productList != null ? productList.get(position) : null;
        if (null != productInfoVO) {
            viewHolder.rl_product_info.setTag(productInfoVO);
            // Prefers miniPicUrl and falls back to picUrl when miniPicUrl is null or empty;
            // ic_default_goods_img is passed as the placeholder image.
            String picUrl = "";
            if (TextUtils.isEmpty(productInfoVO.miniPicUrl)) {
                picUrl = productInfoVO.picUrl;
            } else {
                picUrl = productInfoVO.miniPicUrl;
            }
            GlideImageLoader.getInstance().displayImage(picUrl, R.mipmap.ic_default_goods_img, viewHolder.productImgIv);
            viewHolder.productNameTv.setText(productInfoVO.productName);
            viewHolder.upcTv.setText("UPC:" + productInfoVO.upc);
            if (!TextUtils.isEmpty(productInfoVO.outSkuId)) {
                viewHolder.outSkuIdTv.setVisibility(View.VISIBLE);
                viewHolder.outSkuIdTv.setText("商品编码:" + productInfoVO.outSkuId);
            } else {
                viewHolder.outSkuIdTv.setVisibility(View.GONE);
            }
            // flag 4 shows combineProductFlag; the same value also keeps the safety-stock and
            // price-shield buttons out of the action list below.
            if (productInfoVO.flag == 4) {
                viewHolder.combineProductFlag.setVisibility(View.VISIBLE);
            } else {
                viewHolder.combineProductFlag.setVisibility(View.GONE);
            }

            StoreInfo storeInfo = CommonUtils.getSelectedStoreInfo();
            String formatPrice;
            // unifyPrice is divided by "100" through Arith.div with scale 2 and half-up rounding,
            // then reparsed as a Double and formatted with %.2f; for example "1999" gives 19.99
            // and displays as ￥19.99.
            if (!TextUtils.isEmpty(productInfoVO.unifyPrice)) {
                String price = String.valueOf(productInfoVO.unifyPrice);
                formatPrice = String.valueOf(Arith.div(price, "100", 2, BigDecimal.ROUND_HALF_UP));
                String totalPayStr = "￥" + String.format("%.2f", Double.valueOf(formatPrice));
                viewHolder.productPriceTv.setText(totalPayStr);
            } else {
                // With no unified price, stationType 1 stores show "--", while other stores, and a
                // null storeInfo, show ￥0.00.
                if (storeInfo != null && storeInfo.stationType == 1) {
                    viewHolder.productPriceTv.setText("--");
                } else {
                    viewHolder.productPriceTv.setText("￥0.00");
                }

            }

            // priceRiseTV is hidden only for stationType 1 stores; a null storeInfo leaves it
            // visible.
            if (storeInfo != null && storeInfo.stationType == 1) {
                viewHolder.priceRiseTV.setVisibility(View.GONE);
            } else {
                viewHolder.priceRiseTV.setVisibility(View.VISIBLE);
            }
            viewHolder.productNumTv.setVisibility(View.VISIBLE);
            viewHolder.productNumTv.setText("库存" + productInfoVO.stock + "件");


            // Each entry's tag is the action code that productOperateBtnClickAction switches on (0
            // to 6). The click lambdas capture this list, so the popup can later show the entries
            // that did not fit inline. Entries are added in ascending tag order.
            final List<ProductBtnModel> productBtnModelList = new ArrayList<>();
            if (storeInfo != null) {
                if (storeInfo.stationType == 1) {
                    // Every permission is looked up by its code string on every bind, so a
                    // permission change shows up the next time the row is bound.
                    boolean isHavePriceAuthority = CommonUtils.isHaveManagementAuthority("func_app_upd_price");
                    boolean isHaveStockAuthority = CommonUtils.isHaveManagementAuthority("func_app_upd_stock");
                    boolean isHaveUpdGoodsStatusAuthority = CommonUtils.isHaveManagementAuthority("func_upd_goodsstatus");
                    boolean isHaveStopProductAuthority = CommonUtils.isHaveManagementAuthority("func_app_stopsale");
                    boolean isHaveUpdSafeStockAuthority = CommonUtils.isHaveManagementAuthority("func_app_upd_safestock");
                    boolean isHaveShieldPrice = CommonUtils.isHaveManagementAuthority("func_ReceivOrshieldPrice_gray");
                    boolean isHaveShieldStock = CommonUtils.isHaveManagementAuthority("func_EnableORDisableStock_gray");

                    // Tag 0 is one action whose label depends on the current state:
                    // neverStopSaleStatus 1 offers cancelling, anything else offers setting it.
                    if (isHaveStopProductAuthority) {
                        //永久停售按钮
                        ProductBtnModel btnModel = new ProductBtnModel();
                        btnModel.tag = 0;
                        if (productInfoVO.neverStopSaleStatus == 1) {
                            btnModel.btnName = "取消永久停售";
                        } else {
                            btnModel.btnName = "永久停售";
                        }
                        productBtnModelList.add(btnModel);
                    }
                    // The sale-state action (tag 1) is withheld while the product is permanently
                    // stopped.
                    if (isHaveUpdGoodsStatusAuthority && productInfoVO.neverStopSaleStatus != 1) {
                        ProductBtnModel btnModel = new ProductBtnModel();
                        btnModel.btnName = "售卖状态";
                        btnModel.tag = 1;
                        productBtnModelList.add(btnModel);
                    }

                    // At most one tag-2 entry is added. Its label depends on which of price and
                    // stock the user may edit and whose sync flag equals 2: both give the combined
                    // label, then stock is checked before price. If no branch sets a name, the
                    // isEmpty check keeps the empty model out of the list.
                    if (isHavePriceAuthority || isHaveStockAuthority) {
                        ProductBtnModel btnModel = new ProductBtnModel();
                        if (isHavePriceAuthority && productInfoVO.syncPriceFlag == 2 && isHaveStockAuthority
                                && productInfoVO.syncStockFlag == 2) {
                            btnModel.btnName = "价格/库存";
                            btnModel.tag = 2;
                        } else if (isHaveStockAuthority && productInfoVO.syncStockFlag == 2) {
                            btnModel.btnName = BaseApplication.getInstance().getString(com.jd.appbase.R.string.product_stock);
                            btnModel.tag = 2;
                        } else if (isHavePriceAuthority && productInfoVO.syncPriceFlag == 2) {
                            btnModel.btnName = BaseApplication.getInstance().getString(com.jd.appbase.R.string.product_price);
                            btnModel.tag = 2;
                        }
                        if (!TextUtils.isEmpty(btnModel.btnName)) {
                            productBtnModelList.add(btnModel);
                        }
                    }

                    if (isHaveUpdSafeStockAuthority) {
                        if (productInfoVO.flag != 4) {
                            ProductBtnModel btnModel = new ProductBtnModel();
                            btnModel.btnName = "安全库存";
                            btnModel.tag = 3;
                            productBtnModelList.add(btnModel);
                        }
                    }

                    // Reads the selected store again instead of using storeInfo. Tag 4 needs both
                    // subChannelManagementPrice equal to 1 and the channel-price permission.
                    if (CommonUtils.getSelectedStoreInfo().subChannelManagementPrice == 1 && CommonUtils.isHaveManagementAuthority("func_app_updChannel_price")) {
                        ProductBtnModel btnModel = new ProductBtnModel();
                        btnModel.btnName = "经营渠道售价";
                        btnModel.tag = 4;
                        productBtnModelList.add(btnModel);
                    }
                    // The tag-5 label flips on syncPriceFlag 2, the same test that
                    // handlePriceShieldReceive uses for its confirm text and setShieldReceivePrice
                    // uses for the request.
                    if (isHaveShieldPrice) {
                        if (productInfoVO.flag != 4) {
                            ProductBtnModel btnModel = new ProductBtnModel();
                            btnModel.tag = 5;
                            if (productInfoVO.syncPriceFlag == 2) {
                                btnModel.btnName = "接收线下价格";
                            } else {
                                btnModel.btnName = "屏蔽线下价格";
                            }
                            productBtnModelList.add(btnModel);
                        }
                    }

                    // The tag-6 label flips on syncErpStockFlag 1, the same test used by
                    // handleStockShieldReceive and setShieldReceiveStock.
                    if (isHaveShieldStock) {
                        ProductBtnModel btnModel = new ProductBtnModel();
                        btnModel.tag = 6;
                        if (productInfoVO.syncErpStockFlag == 1) {
                            btnModel.btnName = "停用线下库存";
                        } else {
                            btnModel.btnName = "启用线下库存";
                        }
                        productBtnModelList.add(btnModel);
                    }

                    // Three inline slots are filled in the order nevertStopSaleBtn, saleStateBtn,
                    // adjustBtn. With four or more entries, adjustBtn becomes a More button with
                    // tag 7 and a down arrow. For example, tags 0,1,2,3,5 put 0 and 1 inline, and
                    // the popup then lists 2, 3 and 5.
                    int btnCnt = productBtnModelList.size();
                    if (btnCnt >= 4) {
                        viewHolder.adjustBtn.setVisibility(View.VISIBLE);
                        viewHolder.saleStateBtn.setVisibility(View.VISIBLE);
                        viewHolder.nevertStopSaleBtn.setVisibility(View.VISIBLE);

                        viewHolder.adjustBtn.setText(BaseApplication.getInstance().getString(com.jd.appbase.R.string.product_more));
                        updateArrowState(viewHolder.adjustBtn, 0);
                        viewHolder.adjustBtn.setTag(7);
                        // Sorting by tag keeps the inline pair and the popup's slice from index 2
                        // onward in tag order. The comparator's subtraction cannot overflow for
                        // these small tag values.
                        Collections.sort(productBtnModelList, new Comparator<ProductBtnModel>() {
                            @Override
                            public int compare(ProductBtnModel o1, ProductBtnModel o2) {
                                return o1.tag - o2.tag;
                            }
                        });
                        viewHolder.nevertStopSaleBtn.setText(productBtnModelList.get(0).btnName);
                        viewHolder.nevertStopSaleBtn.setTag(productBtnModelList.get(0).tag);
                        viewHolder.saleStateBtn.setText(productBtnModelList.get(1).btnName);
                        viewHolder.saleStateBtn.setTag(productBtnModelList.get(1).tag);

                    } else if (btnCnt == 3) {
                        viewHolder.adjustBtn.setVisibility(View.VISIBLE);
                        // Clears any arrow drawable that a recycled row may still carry from its
                        // More state, since adjustBtn now holds a normal action.
                        viewHolder.adjustBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        viewHolder.saleStateBtn.setVisibility(View.VISIBLE);
                        viewHolder.nevertStopSaleBtn.setVisibility(View.VISIBLE);

                        viewHolder.nevertStopSaleBtn.setText(productBtnModelList.get(0).btnName);
                        viewHolder.nevertStopSaleBtn.setTag(productBtnModelList.get(0).tag);

                        viewHolder.saleStateBtn.setText(productBtnModelList.get(1).btnName);
                        viewHolder.saleStateBtn.setTag(productBtnModelList.get(1).tag);
                        viewHolder.adjustBtn.setText(productBtnModelList.get(2).btnName);
                        viewHolder.adjustBtn.setTag(productBtnModelList.get(2).tag);

                    } else if (btnCnt == 2) {
                        viewHolder.adjustBtn.setVisibility(View.GONE);
                        viewHolder.saleStateBtn.setVisibility(View.VISIBLE);
                        viewHolder.nevertStopSaleBtn.setVisibility(View.VISIBLE);

                        viewHolder.nevertStopSaleBtn.setText(productBtnModelList.get(0).btnName);
                        viewHolder.nevertStopSaleBtn.setTag(productBtnModelList.get(0).tag);
                        viewHolder.saleStateBtn.setText(productBtnModelList.get(1).btnName);
                        viewHolder.saleStateBtn.setTag(productBtnModelList.get(1).tag);

                    } else if (btnCnt == 1) {
                        viewHolder.saleStateBtn.setVisibility(View.GONE);
                        viewHolder.adjustBtn.setVisibility(View.GONE);
                        viewHolder.nevertStopSaleBtn.setVisibility(View.VISIBLE);

                        viewHolder.nevertStopSaleBtn.setText(productBtnModelList.get(0).btnName);
                        viewHolder.nevertStopSaleBtn.setTag(productBtnModelList.get(0).tag);

                    } else {
                        viewHolder.saleStateBtn.setVisibility(View.GONE);
                        viewHolder.adjustBtn.setVisibility(View.GONE);
                        viewHolder.nevertStopSaleBtn.setVisibility(View.GONE);
                    }

                } else {
                    viewHolder.saleStateBtn.setVisibility(View.GONE);
                    viewHolder.adjustBtn.setVisibility(View.GONE);
                    viewHolder.nevertStopSaleBtn.setVisibility(View.GONE);
                }
            }

            //审核价处理
            if (productInfoVO.auditFlag == 1) {
                // auditPrice is passed through the same Arith.div call as unifyPrice but without
                // the %.2f step, so the shown text is String.valueOf of the returned value.
                viewHolder.checkPriceTv.setVisibility(View.VISIBLE);
                viewHolder.productImgStatus.setVisibility(View.VISIBLE);
                String priceTemp = String.valueOf(Arith.div(String.valueOf(productInfoVO.auditPrice), "100", 2, BigDecimal.ROUND_HALF_UP));
                String checkPriceStr = "审核价：￥" + priceTemp;
                viewHolder.checkPriceTv.setText(checkPriceStr);
            } else {
                viewHolder.checkPriceTv.setVisibility(View.GONE);
                viewHolder.productImgStatus.setVisibility(View.GONE);
            }


            //售卖状态处理
            if (storeInfo != null) {

                // For stationType 1 the permanent-stop badge takes priority over the not-for-sale
                // badge; other stores only ever show the not-for-sale badge, decided by
                // isProductCanSale.
                if (storeInfo.stationType == 1) {
                    //永久停售优先于不可售显示
                    if (productInfoVO.neverStopSaleStatus == 1) {
                        viewHolder.saleStatusImgIv.setVisibility(View.VISIBLE);
                        viewHolder.saleStatusImgIv.setImageResource(R.mipmap.ic_never_stop_sale);

                    } else if (!isProductCanSale(productInfoVO)) {
                        viewHolder.saleStatusImgIv.setVisibility(View.VISIBLE);
                        viewHolder.saleStatusImgIv.setImageResource(R.mipmap.ic_sale_unable);

                    } else {
                        viewHolder.saleStatusImgIv.setVisibility(View.GONE);
                    }

                } else {
                    if (!isProductCanSale(productInfoVO)) {
                        viewHolder.saleStatusImgIv.setVisibility(View.VISIBLE);
                        viewHolder.saleStatusImgIv.setImageResource(R.mipmap.ic_sale_unable);

                    } else {
                        viewHolder.saleStatusImgIv.setVisibility(View.GONE);
                    }
                }

            }


            // The handlers below capture this item and the position from this bind, so a click
            // acts on the object bound here.
            final ProductInfoVO productInfoVOTemp = productInfoVO;

            // Each inline button passes whatever tag its slot received during binding, so one
            // dispatcher serves every slot.
            viewHolder.adjustBtn.setOnClickListener((v) -> {
                productOperateBtnClickAction(viewHolder.adjustBtn, productInfoVOTemp, position, viewHolder.adjustBtn.getTag(), productBtnModelList);
            });

            viewHolder.saleStateBtn.setOnClickListener((v) -> {
                productOperateBtnClickAction(viewHolder.saleStateBtn, productInfoVOTemp, position, viewHolder.saleStateBtn.getTag(), productBtnModelList);
            });

            viewHolder.nevertStopSaleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    productOperateBtnClickAction(viewHolder.nevertStopSaleBtn, productInfoVOTemp, position, viewHolder.nevertStopSaleBtn.getTag(), productBtnModelList);
                }
            });

            // Choose mode runs after the button layout above and overrides it for two buttons
            // only.
            if (isCanChoose) {
                viewHolder.saleStateBtn.setVisibility(View.GONE);
                viewHolder.adjustBtn.setVisibility(View.GONE);
                viewHolder.img_choose.setVisibility(View.VISIBLE);
                if (productInfoVOTemp.isSelect) {
                    viewHolder.img_choose.setImageResource(R.mipmap.ic_refund_checked);
                } else {
                    viewHolder.img_choose.setImageResource(R.mipmap.ic_refund_uncheck);
                }
                // A tap toggles the row and tells the listener whether every row is now checked.
                viewHolder.img_choose.setOnClickListener(v -> {
                    productInfoVOTemp.isSelect = !productInfoVOTemp.isSelect;
                    notifyItemChanged(position);
                    boolean isSelectAll = true;
                    for (ProductInfoVO vo : productList) {
                        isSelectAll = isSelectAll && vo.isSelect;
                    }
                    if (selectAllLisenter != null) {
                        selectAllLisenter.isSelectAllCallBack(isSelectAll);
                    }
                });
            } else {
                viewHolder.img_choose.setVisibility(View.GONE);
            }

            // A tap on the row body only forwards to the batch checkbox; outside batch mode the
            // tap does nothing.
            viewHolder.rl_product_info.setOnClickListener(view -> {
                if (batchManageChoose) {
                    viewHolder.batchMangeChooseIV.performClick();
                }
            });

            // Runs last, so mOnlyRead 2 overrides every earlier visibility decision for the three
            // action buttons.
            if (mOnlyRead == 2) {
                viewHolder.saleStateBtn.setVisibility(View.GONE);
                viewHolder.adjustBtn.setVisibility(View.GONE);
                viewHolder.nevertStopSaleBtn.setVisibility(View.GONE);
                if (batchManageChoose) {
                    viewHolder.batchMangeChooseIV.setVisibility(View.VISIBLE);
                    ProductInfoVO batchProductInfoVO = productList.get(position);
                    if (batchProductInfoVO != null) {
                        if (batchProductInfoVO.isSelect) {
                            viewHolder.batchMangeChooseIV.setImageResource(R.mipmap.ic_refund_checked);
                        } else {
                            viewHolder.batchMangeChooseIV.setImageResource(R.mipmap.ic_refund_uncheck);
                        }
                        // The click handler reads the item back from this tag. It flips isSelect
                        // itself but does not rebind the row, so the listener receives the
                        // position and the new state.
                        viewHolder.batchMangeChooseIV.setTag(batchProductInfoVO);
                        viewHolder.batchMangeChooseIV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LogUtils.e("批量管理onClick position = ", position + "");
                                ProductInfoVO productVO = (ProductInfoVO) viewHolder.batchMangeChooseIV.getTag();
                                productVO.isSelect = !productVO.isSelect;
                                if (batchManageItemSelectListener != null) {
                                    batchManageItemSelectListener.onBatchManageItemSelectCallBack(position, productVO.isSelect);
                                }
                            }
                        });
                    }
                } else {
                    viewHolder.batchMangeChooseIV.setVisibility(View.GONE);
                }
            } else {
                viewHolder.batchMangeChooseIV.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tags map to actions: 0 permanent-stop toggle, 1 sale-state dialog, 2 price/stock screen, 3
     * safety-stock query, 4 channel-price screen, 5 price shield, 6 stock shield, 7 the More
     * popup. A null tag, or one whose cast to int throws, leaves tag at -1, which matches no case.
     */
    final void productOperateBtnClickAction(TextView textView, ProductInfoVO productVO, int position, Object tagObj, List<ProductBtnModel> productBtnModelList) {
        int tag = -1;
        try {
            if (null != tagObj) {
                tag = (int) tagObj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        switch (tag) {
            case 0:
                // Tags 0 and 1 run only when ClickUtils.isNormalClick() returns true; the other
                // tags run on every click.
                if (ClickUtils.isNormalClick()) {
                    // Only a product that is not yet stopped, when setStopSellingReason is 1, goes
                    // through the reason dialog; every other case, including cancelling, uses the
                    // confirm dialog below.
                    if (productVO.neverStopSaleStatus == 0 && setStopSellingReason == 1) {
                        List<String> skuIds = new ArrayList<>();
                        skuIds.add(String.valueOf(productVO.skuId));
                        // The dialog gets the single skuId. Its callback copies
                        // neverStopSaleStatus and switchVOS from each returned item onto the
                        // productList entry with the same skuId, stopping at the first match per
                        // entry, and then redraws every row.
                        new SetStopSaleDialog(context, 1, 0, skuIds, new DialogActionFinishCallback() {
                            @Override
                            public void callback(List<ProductInfoVO> infos, BaseResult result) {
                                if (productList != null && infos != null) {
                                    for (int i = 0; i < productList.size(); i++) {
                                        ProductInfoVO po = productList.get(i);
                                        for (int j = 0; j < infos.size(); j++) {
                                            ProductInfoVO updatedPo = infos.get(j);
                                            if (po.skuId == updatedPo.skuId) {
                                                po.neverStopSaleStatus = updatedPo.neverStopSaleStatus;
                                                po.switchVOS = updatedPo.switchVOS;
                                                break;
                                            }
                                        }
                                    }
                                }
                                notifyDataSetChanged();
                            }
                        }).show();
                    } else {
                        String title = "";
                        if (productVO.neverStopSaleStatus == 1) {
                            title = "操作取消永久停售后，将初始化可售状态，确定继续吗？";
                        } else {
                            title = "操作永久停售后，商品将所有渠道永久停售，确定继续吗？";
                        }
                        // 弹窗
                        CommonDialog dialog = new CommonDialog(context, title, "取消", "确定", new DialogTwoBtnInterface() {
                            @Override
                            public void rightBtnInterface() {
                                // Confirming sends the opposite state: a status of 1 sends 0, and
                                // any other status sends 1.
                                setNeverStopSale(productVO, productVO.neverStopSaleStatus == 1 ? 0 : 1);
                            }

                            @Override
                            public void leftBtnInterface() {

                            }
                        });
                        dialog.show();
                    }

                }

                break;
            case 1:
                if (ClickUtils.isNormalClick()) {
                    getProductSaleState(position, productVO);
                }
                break;
            case 2:
                // The item and its row position travel as extras; the key strings must match what
                // ProductAdjustActivity reads.
                Intent productAdjustIntent = new Intent(context, ProductAdjustActivity.class);
                productAdjustIntent.putExtra("ProductInfo", productVO);
                productAdjustIntent.putExtra("currerntClickProductPosi", position);
                context.startActivity(productAdjustIntent);
                break;
            case 3:
                batchGetErpSafeStock(productVO);
                break;
            case 4:
                Intent toChangeChannelIntent = new Intent(context, ProductChannelPriceActivity.class);
                toChangeChannelIntent.putExtra("currentProductInfo", productVO);
                toChangeChannelIntent.putExtra("currentClickPosition", position);
                context.startActivity(toChangeChannelIntent);
                break;
            case 5:
                handlePriceShieldReceive(productVO);
                break;
            case 6:
                handleStockShieldReceive(productVO);
                break;
            case 7:
                // Turns the arrow up before opening; the popup's dismiss listener turns it back
                // down.
                updateArrowState(textView, 1);
                showMoreBtnPopupWindow(position, textView, productVO, productBtnModelList);
                break;
        }
    }

    /**
     * Asks for confirmation, and only the right button calls setShieldReceivePrice; a null product
     * shows nothing.
     */
    final void handlePriceShieldReceive(ProductInfoVO productVO) {
        if (null != productVO) {
            String content = "";
            if (productVO.syncPriceFlag == 2) {
                // 接收
                content = "确认接收线下价格？";
            } else {
                content = "确认屏蔽线下价格？";
            }
            CommonDialog dialog = new CommonDialog(context, content, "取消", "确认", new DialogTwoBtnInterface() {
                @Override
                public void rightBtnInterface() {
                    setShieldReceivePrice(productVO);
                }

                @Override
                public void leftBtnInterface() {

                }
            });
            dialog.show();
        }
    }

    /**
     * Asks for confirmation, and only the right button calls setShieldReceiveStock; a null product
     * shows nothing.
     */
    final void handleStockShieldReceive(ProductInfoVO productVO) {
        if (productVO != null) {
            String content = "";
            if (productVO.syncErpStockFlag == 1) {
                //停用
                content = "确认停用线下库存？";
            } else {
                //恢复
                content = "确认启用线下库存？";
            }
            CommonDialog dialog = new CommonDialog(context, content, "取消", "确认", new DialogTwoBtnInterface() {
                @Override
                public void rightBtnInterface() {
                    setShieldReceiveStock(productVO);
                }

                @Override
                public void leftBtnInterface() {

                }
            });
            dialog.show();
        }
    }

    /**
     * A new popup is built on every open. It lists only the actions from index 2 onward, because
     * the first two are already shown inline. Here position is the adapter row, while popupPosition
     * inside the listener is the popup row.
     */
    private void showMoreBtnPopupWindow(final int position, TextView moreTV, ProductInfoVO productInfoVO, List<ProductBtnModel> productBtnModelListTemp) {
        // Must run first, because every following call configures or fills the new window and
        // layout it creates.
        initMoreBtnPopupWindow(productBtnModelListTemp);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // Focusable, outside-touchable and a background drawable together let a touch outside the
        // window dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.showAsDropDown(moreTV);
        final List<ProductBtnModel> productBtnModelList = new ArrayList<>();
        if (productBtnModelListTemp != null) {
            int cnt = productBtnModelListTemp.size();
            // Null entries are dropped, so popupPosition indexes this filtered list, not the list
            // passed in.
            for (int i = 2; i < cnt; i++) {
                ProductBtnModel btnModel = productBtnModelListTemp.get(i);
                if (btnModel != null) {
                    productBtnModelList.add(btnModel);
                }
            }
        }

        ListView listView = (ListView) popwindowLayout.findViewById(R.id.actionBtnLV);
        ProductActionAdapter productActionAdapter = new ProductActionAdapter(productBtnModelList);
        listView.setAdapter(productActionAdapter);
        final ProductInfoVO productVO = productInfoVO;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int popupPosition, long id) {
                // Dismissing before the action also fires the dismiss listener, which resets the
                // arrow.
                if (popupPosition < productBtnModelList.size()) {
                    mPopupWindow.dismiss();
                    // Repeats the dispatcher's cases 0 to 6. Tag 7 cannot appear here because it
                    // is only ever set on the adjustBtn view, never added to the list.
                    switch (productBtnModelList.get(popupPosition).tag) {
                        case 0:
                            if (ClickUtils.isNormalClick()) {
                                if (productVO.neverStopSaleStatus == 0 && setStopSellingReason == 1) {
                                    List<String> skuIds = new ArrayList<>();
                                    skuIds.add(String.valueOf(productVO.skuId));
                                    new SetStopSaleDialog(context, 1, 0, skuIds, new DialogActionFinishCallback() {
                                        @Override
                                        public void callback(List<ProductInfoVO> infos, BaseResult result) {
                                            if (productList != null && infos != null) {
                                                for (int i = 0; i < productList.size(); i++) {
                                                    ProductInfoVO po = productList.get(i);
                                                    for (int j = 0; j < infos.size(); j++) {
                                                        ProductInfoVO updatedPo = infos.get(j);
                                                        if (po.skuId == updatedPo.skuId) {
                                                            po.neverStopSaleStatus = updatedPo.neverStopSaleStatus;
                                                            po.switchVOS = updatedPo.switchVOS;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                            notifyDataSetChanged();
                                        }
                                    }).show();
                                    // Returning skips the confirm dialog, which the inline handler
                                    // achieves with its if/else.
                                    return;
                                }
                                String title = "";
                                if (productVO.neverStopSaleStatus == 1) {
                                    title = "操作取消永久停售后，将初始化可售状态，确定继续吗？";
                                } else {
                                    title = "操作永久停售后，商品将所有渠道永久停售，确定继续吗？";
                                }
                                // 弹窗
                                CommonDialog dialog = new CommonDialog(context, title, "取消", "确定", new DialogTwoBtnInterface() {
                                    @Override
                                    public void rightBtnInterface() {
                                        setNeverStopSale(productVO, productVO.neverStopSaleStatus == 1 ? 0 : 1);
                                    }

                                    @Override
                                    public void leftBtnInterface() {

                                    }
                                });
                                dialog.show();
                            }

                            break;
                        case 1:
                            if (ClickUtils.isNormalClick()) {
                                getProductSaleState(position, productVO);
                            }
                            break;
                        case 2:
                            Intent productAdjustIntent = new Intent(context, ProductAdjustActivity.class);
                            productAdjustIntent.putExtra("ProductInfo", productVO);
                            productAdjustIntent.putExtra("currerntClickProductPosi", position);
                            context.startActivity(productAdjustIntent);
                            break;
                        case 3:
                            batchGetErpSafeStock(productVO);
                            break;
                        case 4:
                            Intent toChangeChannelIntent = new Intent(context, ProductChannelPriceActivity.class);
                            toChangeChannelIntent.putExtra("currentProductInfo", productVO);
                            toChangeChannelIntent.putExtra("currentClickPosition", position);
                            context.startActivity(toChangeChannelIntent);
                            break;
                        case 5:
                            handlePriceShieldReceive(productVO);
                            break;
                        case 6:
                            handleStockShieldReceive(productVO);
                            break;

                    }
                }
            }
        });

        // Reset on every kind of dismissal, whether an item was chosen or the user touched
        // outside.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                updateArrowState(moreTV, 0);
            }
        });

    }

    /**
     * 0 shows the down arrow, and any other value shows the up arrow; the drawable goes on the
     * right side, and the other sides are cleared.
     */
    final void updateArrowState(TextView adjustBtn, int arrowState) {
        if (arrowState == 0) {
            adjustBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(BaseApplication.getInstance(), R.mipmap.ic_arrow_down_blue), null);
        } else {
            adjustBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(BaseApplication.getInstance(), R.mipmap.ic_arrow_up_blue), null);
        }
    }


    /**
     * Creates a window only when there are more than two actions; otherwise mPopupWindow and
     * popwindowLayout keep what they held before.
     */
    private void initMoreBtnPopupWindow(List<ProductBtnModel> productBtnModelList) {
        int btnCnt = productBtnModelList == null ? 0 : productBtnModelList.size();
        if (btnCnt > 2) {
            double h = 10;
            int rowCnt = btnCnt - 2;
            h = h + rowCnt * 50;
            // 每行50dp，另加10dp留白和每行0.5dp分隔线
            double ph = h + rowCnt * 1 * 0.5;
            popwindowLayout = LayoutInflater.from(context).inflate(R.layout.layout_product_more_btn_popupwindow, null);
            mPopupWindow = new PopupWindow(popwindowLayout,
                    DPPXUtils.dip2px(BaseApplication.getInstance(), 120), DPPXUtils.dip2px(BaseApplication.getInstance(), (float) ph));
        }
    }

    /**
     * Returns true as soon as any non-null channel has saleStatus 1. Null or empty switchVOS, or
     * channels that all have other values, give false.
     */
    public boolean isProductCanSale(ProductInfoVO info) {
        boolean isProductCanSale = false;
        List<ProductChannelVO> channelVOList = info.switchVOS;
        if (channelVOList != null && channelVOList.size() > 0) {
            for (ProductChannelVO channelVO : channelVOList) {
                if (channelVO != null) {
                    if (channelVO.saleStatus == 1) {
                        isProductCanSale = true;
                        break;
                    }
                }
            }
        }
        return isProductCanSale;
    }

    @Override
    public int getItemCount() {
        return productList != null ? productList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Items flagged isNull are drawn with the no-data layout and skipped by onBindViewHolder.
        if (productList == null || productList.get(position).isNull) {
            return VIEW_TYPE_EMPTY;
        }
        return VIEW_TYPE_NORMAL;
    }


    //设置永久停售
    final void setNeverStopSale(ProductInfoVO productInfoVO, int neverStopSaleStatus) {
        // Sends the sku and target status. On a success code, returned items are merged into
        // productList by skuId, copying neverStopSaleStatus and switchVOS, and all rows redraw.
        // Other codes toast the server message, and a null body only closes the progress dialog.
        WebApiFactory.getWebApiImpl().netRequest(PlatformNetRequest.setNeverStopSale(String.valueOf(productInfoVO.skuId), neverStopSaleStatus), NeverStopSaleBean.class, new HttpRequestCallBack<NeverStopSaleBean>() {
            @Override
            public void onStart() {
                // BaseActivity is tested first, so the ProductManageActivity branch is reached
                // only if that activity does not extend BaseActivity; every callback below repeats
                // this pattern.
                Object currentActivity = context;
                if (currentActivity instanceof BaseActivity) {
                    ((BaseActivity) currentActivity).showProgressDialog();
                } else if (currentActivity instanceof ProductManageActivity) {
                    ((ProductManageActivity) currentActivity).showProgressDialog();
                }
            }

            @Override
            public void onSuccess(NeverStopSaleBean neverStopSaleBean) {
                Object currentActivity = context;
                if (currentActivity instanceof BaseActivity) {
                    ((BaseActivity) currentActivity).hideProgressDialog();
                } else if (currentActivity instanceof ProductManageActivity) {
                    ((ProductManageActivity) currentActivity).hideProgressDialog();
                }
                if (neverStopSaleBean != null) {
                    if (neverStopSaleBean.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                        List<ProductInfoVO> productInfoVOS = neverStopSaleBean.getResult();

                        if (productList != null && productInfoVOS != null) {

                            for (int i = 0; i < productList.size(); i++) {
                                ProductInfoVO po = productList.get(i);
                                for (int j = 0; j < productInfoVOS.size(); j++) {
                                    ProductInfoVO updatedPo = productInfoVOS.get(j);
                                    if (po.skuId == updatedPo.skuId) {
                                        po.neverStopSaleStatus = updatedPo.neverStopSaleStatus;
                                        po.switchVOS = updatedPo.switchVOS;
                                        break;
                                    }
                                }
                            }
                        }
                        notifyDataSetChanged();
                    } else {
                        ToastUtil.show(neverStopSaleBean.msg);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Object currentActivity = context;
                if (currentActivity instanceof BaseActivity) {
                    ((BaseActivity) currentActivity).hideProgressDialog();
                } else if (currentActivity instanceof ProductManageActivity) {
                    ((ProductManageActivity) currentActivity).hideProgressDialog();
                }
                ToastUtil.show(strMsg);
            }
        });
    }


    /**
     * Fetches fresh sale state and writes neverStopSaleStatus, offlineSaleStatus and switchVOS
     * into the given item before opening SetSaleStateDialog with the row position. A failure, a
     * non-success code or a null result opens no dialog.
     */
    final void getProductSaleState(final int position, final ProductInfoVO productInfoVO) {
        WebApiFactory.getWebApiImpl().netRequest(PlatformNetRequest.getProductSaleStateBySkuId(String.valueOf(productInfoVO.skuId)), ProductSaleResult.class, new HttpRequestCallBack<ProductSaleResult>() {
            @Override
            public void onStart() {
                Object currentActivity = context;
                if (currentActivity instanceof BaseActivity) {
                    ((BaseActivity) currentActivity).showProgressDialog();
                } else if (currentActivity instanceof ProductManageActivity) {
                    ((ProductManageActivity) currentActivity).showProgressDialog();
                }
            }

            @Override
            public void onSuccess(ProductSaleResult productSaleResult) {
                Object currentActivity = context;
                if (currentActivity instanceof BaseActivity) {
                    ((BaseActivity) currentActivity).hideProgressDialog();
                } else if (currentActivity instanceof ProductManageActivity) {
                    ((ProductManageActivity) currentActivity).hideProgressDialog();
                }
                if (productSaleResult.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                    ProductSaleStateVo prodSaleStateVo = productSaleResult.result;
                    if (prodSaleStateVo != null) {
                        productInfoVO.neverStopSaleStatus = prodSaleStateVo.neverStopSaleStatus;
                        productInfoVO.offlineSaleStatus = prodSaleStateVo.offlineSaleStatus;
                        productInfoVO.switchVOS = prodSaleStateVo.switchVOS;
                        //售卖状态
                        SetSaleStateDialog saleStateDialog = new SetSaleStateDialog(context, position, productInfoVO);
                        saleStateDialog.show();
                    }
                } else {
                    ToastUtil.show(productSaleResult.msg);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Object currentActivity = context;
                if (currentActivity instanceof BaseActivity) {
                    ((BaseActivity) currentActivity).hideProgressDialog();
                } else if (currentActivity instanceof ProductManageActivity) {
                    ((ProductManageActivity) currentActivity).hideProgressDialog();
                }
                ToastUtil.show(strMsg);
            }
        });
    }

    // 获取线下安全库存
    final void batchGetErpSafeStock(ProductInfoVO productInfoVO) {
        // Queries a single sku for the selected store. On success, the matching entry's erpStkSafe
        // is copied into the item, and ProductSafetyStockActivity opens whenever the result list
        // is non-null, even if no entry matched.
        SafetyStockQueryRequest safetyStockQueryRequest = new SafetyStockQueryRequest();
        safetyStockQueryRequest.stationId = CommonUtils.getSelectedStoreInfo().stationId;
        List<SafetyStockRequest> list = new ArrayList<>();
        if (productInfoVO != null) {
            SafetyStockRequest request = new SafetyStockRequest();
            request.skuId = productInfoVO.skuId;
            list.add(request);
        }
        safetyStockQueryRequest.list = list;

        WebApiFactory.getWebApiImpl().netRequest(PlatformNetRequest.batchGetErpSafeStock(safetyStockQueryRequest), SafetyStockQueryResult.class, new HttpRequestCallBack<SafetyStockQueryResult>() {
            @Override
            public void onStart() {
                Object currentActivity = context;
                if (currentActivity instanceof BaseActivity) {
                    ((BaseActivity) currentActivity).showProgressDialog();
                } else if (currentActivity instanceof ProductManageActivity) {
                    ((ProductManageActivity) currentActivity).showProgressDialog();
                }
            }

            @Override
            public void onSuccess(SafetyStockQueryResult safetyStockQueryResult) {
                Object currentActivity = context;
                if (currentActivity instanceof BaseActivity) {
                    ((BaseActivity) currentActivity).hideProgressDialog();
                } else if (currentActivity instanceof ProductManageActivity) {
                    ((ProductManageActivity) currentActivity).hideProgressDialog();
                }
                if (safetyStockQueryResult.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                    List<SafetyStockVO> safetyStockList = safetyStockQueryResult.result;
                    if (safetyStockList != null) {
                        int cnt = safetyStockList.size();
                        for (int i = 0; i < cnt; i++) {
                            SafetyStockVO safetyStockVO = safetyStockList.get(i);
                            if (safetyStockVO != null && productInfoVO != null) {
                                if (safetyStockVO.skuId == productInfoVO.skuId) {
                                    productInfoVO.erpStkSafe = safetyStockVO.erpStkSafe;
                                    break;
                                }
                            }
                        }
                        Intent toProductSafetyStockAdjustIntent = new Intent(context, ProductSafetyStockActivity.class);
                        toProductSafetyStockAdjustIntent.putExtra("ProductInfo", productInfoVO);
                        context.startActivity(toProductSafetyStockAdjustIntent);
                    }
                } else {
                    ToastUtil.show(safetyStockQueryResult.msg);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Object currentActivity = context;
                if (currentActivity instanceof BaseActivity) {
                    ((BaseActivity) currentActivity).hideProgressDialog();
                } else if (currentActivity instanceof ProductManageActivity) {
                    ((ProductManageActivity) currentActivity).hideProgressDialog();
                }
                ToastUtil.show(strMsg);

            }
        });

    }

    //设置屏蔽线下价格 1：接收 2：屏蔽接收
    final void setShieldReceivePrice(ProductInfoVO productVO) {
        // The request's syncFlag is 1 when syncPriceFlag is 2 and 2 otherwise. On success the
        // local syncPriceFlag flips the same way and unifyPrice takes the returned priceBase, so
        // the button label, dialog text and price all change on redraw.
        PriceShieldReceiveRequest priceShieldReceiveRequest = new PriceShieldReceiveRequest();
        List<PriceShieldReceiveRequest.GoodsShieldReceive> list = new ArrayList<>();
        PriceShieldReceiveRequest.GoodsShieldReceive goodsShieldReceivePrice = new PriceShieldReceiveRequest.GoodsShieldReceive();
        goodsShieldReceivePrice.skuId = productVO.skuId;
        goodsShieldReceivePrice.syncFlag = (productVO.syncPriceFlag == 2) ? 1 : 2;
        list.add(goodsShieldReceivePrice);
        priceShieldReceiveRequest.syncPriceList = list;
        WebApiFactory.getWebApiImpl().netRequest(PlatformNetRequest.setGoodsShieldReceivePrice(priceShieldReceiveRequest), GoodsShieldReceivePriceResult.class, new HttpRequestCallBack<GoodsShieldReceivePriceResult>() {
            @Override
            public void onStart() {
                Object currentActivity = context;
                if (currentActivity instanceof BaseActivity) {
                    ((BaseActivity) currentActivity).showProgressDialog();
                } else if (currentActivity instanceof ProductManageActivity) {
                    ((ProductManageActivity) currentActivity).showProgressDialog();
                }
            }

            @Override
            public void onSuccess(GoodsShieldReceivePriceResult goodsShieldReceivePriceResult) {
                Object currentActivity = context;
                if (currentActivity instanceof BaseActivity) {
                    ((BaseActivity) currentActivity).hideProgressDialog();
                } else if (currentActivity instanceof ProductManageActivity) {
                    ((ProductManageActivity) currentActivity).hideProgressDialog();
                }
                if (goodsShieldReceivePriceResult != null) {
                    if (goodsShieldReceivePriceResult.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                        productVO.syncPriceFlag = (productVO.syncPriceFlag == 2) ? 1 : 2;
                        if (goodsShieldReceivePriceResult.result != null) {
                            productVO.unifyPrice = goodsShieldReceivePriceResult.result.priceBase;
                        }
                        ProductAdapter.this.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(goodsShieldReceivePriceResult.msg);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Object currentActivity = context;
                if (currentActivity instanceof BaseActivity) {
                    ((BaseActivity) currentActivity).hideProgressDialog();
                } else if (currentActivity instanceof ProductManageActivity) {
                    ((ProductManageActivity) currentActivity).hideProgressDialog();
                }
                ToastUtil.show(strMsg);
            }
        });

    }

    //设置屏蔽线下库存 0 - 屏蔽
    final void setShieldReceiveStock(ProductInfoVO productInfoVO) {
        // erpStkRecv is 0 when syncErpStockFlag is 1 and 1 otherwise. On success the local flag
        // flips between 1 and 0, stock takes the returned stockAvl when a result is present, and
        // all rows redraw.
        StockShieldReceiveRequest stockShieldReceiveRequest = new StockShieldReceiveRequest();
        List<StockShieldReceiveRequest.GoodsShieldReceive> list = new ArrayList<>();
        StockShieldReceiveRequest.GoodsShieldReceive goodsShieldReceiveStock = new StockShieldReceiveRequest.GoodsShieldReceive();
        goodsShieldReceiveStock.stationNo = CommonUtils.getSelectedStoreInfo().stationId;
        goodsShieldReceiveStock.skuId = productInfoVO.skuId;
        goodsShieldReceiveStock.erpStkRecv = (productInfoVO.syncErpStockFlag == 1) ? 0 : 1;
        list.add(goodsShieldReceiveStock);
        stockShieldReceiveRequest.list = list;

        WebApiFactory.getWebApiImpl().netRequest(PlatformNetRequest.setGoodsShieldReceiveStock(stockShieldReceiveRequest), GoodsShieldReceiveStockResult.class, new HttpRequestCallBack<GoodsShieldReceiveStockResult>() {
            @Override
            public void onStart() {
                Object currentActivity = context;
                if (currentActivity instanceof BaseActivity) {
                    ((BaseActivity) currentActivity).showProgressDialog();
                } else if (currentActivity instanceof ProductManageActivity) {
                    ((ProductManageActivity) currentActivity).showProgressDialog();
                }
            }

            @Override
            public void onSuccess(GoodsShieldReceiveStockResult goodsShieldReceiveStockResult) {
                Object currentActivity = context;
                if (currentActivity instanceof BaseActivity) {
                    ((BaseActivity) currentActivity).hideProgressDialog();
                } else if (currentActivity instanceof ProductManageActivity) {
                    ((ProductManageActivity) currentActivity).hideProgressDialog();
                }
                if (goodsShieldReceiveStockResult != null) {
                    if (goodsShieldReceiveStockResult.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                        productInfoVO.syncErpStockFlag = (productInfoVO.syncErpStockFlag == 1) ? 0 : 1;
                        if (goodsShieldReceiveStockResult.result != null) {
                            productInfoVO.stock = goodsShieldReceiveStockResult.result.stockAvl;
                        }
                        ProductAdapter.this.notifyDataSetChanged();
                    } else {
                        ToastUtil.show(goodsShieldReceiveStockResult.msg);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                Object currentActivity = context;
                if (currentActivity instanceof BaseActivity) {
                    ((BaseActivity) currentActivity).hideProgressDialog();
                } else if (currentActivity instanceof ProductManageActivity) {
                    ((ProductManageActivity) currentActivity).hideProgressDialog();
                }
                ToastUtil.show(strMsg);
            }
        });

    }

    /**
     * These setters only store values; rows reflect them the next time they are bound, for example
     * after notifyDataSetChanged.
     */
    public void setIsCanChoose(boolean isCanChoose) {
        this.isCanChoose = isCanChoose;
    }

    public void setBatchManageChoose(boolean isBatchManageChoose) {
        this.batchManageChoose = isBatchManageChoose;
    }

    public void setSelectAllLisenter(IsSelectAllLisenter selectAllLisenter) {
        this.selectAllLisenter = selectAllLisenter;
    }

    public void setBatchManageItemSelectListener(BatchManageItemSelectListener batchManageItemSelectListener) {
        this.batchManageItemSelectListener = batchManageItemSelectListener;
    }

    /**
     * Looks up every product-row view once per holder. For the no-data layout these lookups find
     * nothing, which is why onBindViewHolder returns early for that view type.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView productImgIv;
        TextView checkPriceTv;
        TextView productNameTv;
        TextView upcTv;
        TextView outSkuIdTv;
        TextView productPriceTv;
        TextView productNumTv;
        TextView adjustBtn;
        TextView saleStateBtn;
        TextView nevertStopSaleBtn;
        RelativeLayout rl_product_info;
        ImageView img_choose;
        ImageView saleStatusImgIv;
        ImageView productImgStatus;
        TextView priceRiseTV;
        ImageView batchMangeChooseIV;
        ImageView combineProductFlag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            productImgIv = (ImageView) itemView.findViewById(R.id.productImgIv);
            checkPriceTv = (TextView) itemView.findViewById(R.id.checkPriceTv);
            productNameTv = (TextView) itemView.findViewById(R.id.productNameTv);
            upcTv = (TextView) itemView.findViewById(R.id.upcTv);
            outSkuIdTv = itemView.findViewById(R.id.outSkuIdTv);
            productPriceTv = (TextView) itemView.findViewById(R.id.productPriceTv);
            productNumTv = (TextView) itemView.findViewById(R.id.productNumTv);
            adjustBtn = (TextView) itemView.findViewById(R.id.adjustBtn);
            saleStateBtn = (TextView) itemView.findViewById(R.id.saleStateBtn);
            nevertStopSaleBtn = (TextView) itemView.findViewById(R.id.nevertStopSaleBtn);
            rl_product_info = (RelativeLayout) itemView.findViewById(R.id.rl_product_info);
            img_choose = (ImageView) itemView.findViewById(R.id.img_choose);
            saleStatusImgIv = itemView.findViewById(R.id.saleStatusImgIv);
            productImgStatus = (ImageView) itemView.findViewById(R.id.productImgStatus);
            priceRiseTV = (TextView) itemView.findViewById(R.id.priceRiseTV);
            batchMangeChooseIV = (ImageView) itemView.findViewById(R.id.batchMangeChooseIV);
            combineProductFlag = itemView.findViewById(R.id.combineProductFlag);
        }
    }

    /**
     * Called after each img_choose toggle with true only if every item in productList has isSelect
     * set, placeholders included.
     */
    public interface IsSelectAllLisenter {
        void isSelectAllCallBack(boolean isSelectAll);
    }
}
