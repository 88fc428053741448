/*
 * Lets the user edit one product's unified price and stock, and saves both to the server in a
 * single request. handleIntent reads the product and its list position. init copies the current
 * price and stock into the editable unifyPriceNew and stockNew fields that ProductAdjustAdapter
 * works on. The save button (rightTextAction) validates those fields and builds a
 * PriceToStockRequest. On a success code the activity closes, writes the saved values back into
 * the same product object and posts a sticky UpdateProductInfoEvent so the list screen can refresh
 * that row.
 */
package com.rallevex.scaffold.manage;

import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.scaffold.manage.adapter.ProductAdjustAdapter;
import com.rallevex.scaffold.manage.common.CommonParameter;
import com.rallevex.scaffold.manage.common.CommonUtils;
import com.rallevex.scaffold.manage.entity.PriceToStockRequest;
import com.rallevex.scaffold.manage.entity.ProductInfoVO;
import com.rallevex.scaffold.manage.entity.SetPriceAndStock;
import com.rallevex.scaffold.manage.entity.SetPriceAndStockResult;
import com.rallevex.scaffold.manage.entity.UpdateProductInfoEvent;
import com.rallevex.scaffold.manage.utils.NumberCheckUtils;
import com.rallevex.scaffold.manage.webapi.PlatformNetRequest;
import com.rallevex.scaffold.manage.webapi.WebApiFactory;
import com.jd.appbase.app.BaseActivity;
import com.jd.appbase.entity.StoreInfo;
import com.jd.appbase.network.HttpRequestCallBack;

import org.greenrobot.eventbus.EventBus;

public class ProductAdjustActivity extends BaseActivity {

    RecyclerView recyclerView;

    //商品信息
    ProductInfoVO productInfoVO;
    /**
     * List position of the product on the calling screen, returned unchanged in the update event;
     * it is 0 when the extra is absent, which is the case when ProductBatchDialog opens this
     * screen.
     */
    int currerntClickProductPosi;

    @Override
    protected void handleIntent(Intent intent) {
        if (intent != null) {
            productInfoVO = intent.getParcelableExtra("ProductInfo");
            currerntClickProductPosi = intent.getIntExtra("currerntClickProductPosi", 0);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_manage_product_adjust;
    }

    @Override
    public void init() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        if (productInfoVO != null) {
            // The adapter edits the New copies, so the stored unifyPrice and stock stay untouched
            // until the server accepts the change; stock is numeric and is turned into text for
            // editing, e.g. 25 becomes "25".
            productInfoVO.unifyPriceNew = productInfoVO.unifyPrice;
            productInfoVO.stockNew = productInfoVO.stock + "";
            recyclerView.setAdapter(new ProductAdjustAdapter(ProductAdjustActivity.this, productInfoVO));
        }
    }

    @Override
    public void setTopTitle() {
        setTopTitle("设置价格/库存");
        setRightText("保存");
        setRightTextColor(ContextCompat.getColor(this, com.jd.appbase.R.color.color_1D81FC));
    }

    @Override
    protected void rightTextAction() {
        StoreInfo selectedStoreInfo = CommonUtils.getSelectedStoreInfo();
        if (productInfoVO == null) {
            return;
        }
        //仅 stationType 为 1 时取新价格
        String newPrice = null;
        if (selectedStoreInfo.stationType == 1) {
            if (!TextUtils.isEmpty(productInfoVO.unifyPriceNew)) {
                newPrice = productInfoVO.unifyPriceNew;
            }
        }

        // With syncPriceFlag 2 a positive whole-number price must be present. Because newPrice is
        // only filled for stationType 1, any other store type with flag 2 gets this toast.
        // Example: unifyPriceNew "0" fails the <= 0 test.
        if (productInfoVO.syncPriceFlag == 2 && (TextUtils.isEmpty(newPrice) || Long.valueOf(newPrice) <= 0L)) {
            AlertToast("价格不能小于0.01元");
            return;
        }
        // Stock must pass the integer check and also contain no decimal point, so "12.0" is
        // rejected by the second test.
        if (!NumberCheckUtils.checkIsInteger(productInfoVO.stockNew) || productInfoVO.stockNew.contains(".")) {
            AlertToast("库存格式不正确，请重新输入");
            return;
        }
        PriceToStockRequest priceToStockRequest = new PriceToStockRequest();

        priceToStockRequest.skuId = productInfoVO.skuId;
        priceToStockRequest.stationId = CommonUtils.getSelectedStoreInfo().stationId;
        // stockNew has passed both checks above, so it is parsed here as a whole number.
        priceToStockRequest.stationStock = Long.valueOf(productInfoVO.stockNew);

        // With syncPriceFlag 1 the original unifyPrice is sent back unchanged and the edited price
        // is ignored; otherwise the edited price is sent when present. If the chosen value is
        // empty, unifyPrice is not assigned, and the success handler then keeps the old price.
        if (productInfoVO.syncPriceFlag == 1) {
            if (!TextUtils.isEmpty(productInfoVO.unifyPrice)) {
                priceToStockRequest.unifyPrice = Long.valueOf(productInfoVO.unifyPrice);
            }
        } else {
            if (!TextUtils.isEmpty(newPrice)) {
                priceToStockRequest.unifyPrice = Long.valueOf(newPrice);
            }
        }

        setStationPriceAndStock(priceToStockRequest);
    }

    //设置门店价格和库存
    private void setStationPriceAndStock(PriceToStockRequest priceToStockRequest) {
        // The progress dialog is shown in onStart and hidden first in both onSuccess and
        // onFailure, so it is closed whichever of those callbacks arrives.
        WebApiFactory.getWebApiImpl().netRequest(PlatformNetRequest.setStationPriceAndStock(priceToStockRequest), SetPriceAndStockResult.class, new HttpRequestCallBack<SetPriceAndStockResult>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(SetPriceAndStockResult result) {
                hideProgressDialog();
                if (result != null) {
                    if (result.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                        AlertToast(result.msg);

                        // finish() only schedules the close, so the updates and the event post
                        // below still run afterwards on the same product object.
                        finish();
                        StoreInfo selectedStoreInfo = CommonUtils.getSelectedStoreInfo();
                        if (selectedStoreInfo != null) {
                            // For store type 1 the sale statuses returned by the server replace
                            // the product's offline and never-stop flags.
                            if (selectedStoreInfo.stationType == 1 && result.result != null) {
                                SetPriceAndStock setPriceAndStock = result.result;
                                productInfoVO.offlineSaleStatus = setPriceAndStock.offlineSaleStatus;
                                productInfoVO.neverStopSaleStatus = setPriceAndStock.neverStopSaleStatus;
                            }
                            // The stored values are committed only after code 0, the price only when
                            // the request sent one. Type 1 tells the receiver this came from the
                            // price/stock screen.
                            if (priceToStockRequest.unifyPrice != null) {
                                productInfoVO.unifyPrice = String.valueOf(priceToStockRequest.unifyPrice);
                            }
                            productInfoVO.stock = Long.valueOf(productInfoVO.stockNew);
                            //通知回显
                            EventBus.getDefault().postSticky(new UpdateProductInfoEvent(1, currerntClickProductPosi, productInfoVO));
                        }
                    } else {
                        AlertToast(result.msg);
                    }
                }
            }

            @Override
            public void onFailure(Throwable error, int errno, String strMsg) {
                hideProgressDialog();
                AlertToast(strMsg);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * No widget listeners are set here; saving is driven by the title bar's right text through
     * rightTextAction.
     */
    @Override
    public void setListenerForWidget() {
    }
}
