/*
 * Shows one product's safety-stock entry in a list and saves it for the selected store when the
 * title bar's right text is tapped. handleIntent stores the product passed under "ProductInfo",
 * and init attaches the adapter only if that product is already present. rightTextAction reads
 * skuId and erpStkSafe from that same object, so the value sent is whatever the object holds at
 * tap time. batchUpdateErpSafeStock then posts it and closes the screen on a success code.
 */
package com.rallevex.scaffold.manage;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.scaffold.manage.adapter.ProductSafetyStockAdapter;
import com.rallevex.scaffold.manage.common.CommonParameter;
import com.rallevex.scaffold.manage.common.CommonUtils;
import com.rallevex.scaffold.manage.entity.ProductInfoVO;
import com.rallevex.scaffold.manage.entity.SafetyStockUpdateRequest;
import com.rallevex.scaffold.manage.entity.SafetyStockVO;
import com.rallevex.scaffold.manage.webapi.PlatformNetRequest;
import com.rallevex.scaffold.manage.webapi.WebApiFactory;
import com.jd.appbase.app.BaseActivity;
import com.jd.appbase.network.BaseResult;
import com.jd.appbase.network.HttpRequestCallBack;
import com.jd.appbase.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置安全库存
 */

public class ProductSafetyStockActivity extends BaseActivity {
    RecyclerView recyclerView;

    private ProductInfoVO productInfoVO;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_manage_product_adjust;
    }

    @Override
    public void init() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // Without a product the list stays empty, and rightTextAction below also does nothing, so
        // the save text has no effect.
        if (productInfoVO != null) {
            ProductSafetyStockAdapter productSafetyStockAdapter = new ProductSafetyStockAdapter(this, productInfoVO);
            recyclerView.setAdapter(productSafetyStockAdapter);
        }
    }

    @Override
    public void setTopTitle() {
        setTopTitle("设置安全库存");
        setRightText("保存");
        setRightTextColor(ContextCompat.getColor(this, com.jd.appbase.R.color.color_1D81FC));
    }

    @Override
    public void setListenerForWidget() {
    }

    @Override
    protected void handleIntent(Intent intent) {
        if (intent != null) {
            productInfoVO = intent.getParcelableExtra("ProductInfo");
        }
    }

    @Override
    protected void rightTextAction() {
        // The single product is wrapped in a one-element list because the update request carries a
        // list; the station id comes from the store currently selected in CommonUtils.
        if (productInfoVO != null) {
            List<SafetyStockVO> safetyStockVOList = new ArrayList<>();
            SafetyStockVO vo = new SafetyStockVO();
            vo.skuId = productInfoVO.skuId;
            vo.erpStkSafe = productInfoVO.erpStkSafe;
            safetyStockVOList.add(vo);
            if (!safetyStockVOList.isEmpty()) {
                SafetyStockUpdateRequest request = new SafetyStockUpdateRequest();
                request.stationId = CommonUtils.getSelectedStoreInfo().stationId;
                request.list = safetyStockVOList;

                batchUpdateErpSafeStock(request);
            }
        }
    }

    /**
     * 批量修改ERP安全库存
     */
    private void batchUpdateErpSafeStock(SafetyStockUpdateRequest request) {
        WebApiFactory.getWebApiImpl().netRequest(
                 PlatformNetRequest.batchUpdateErpSafeStock(request)
                , BaseResult.class, new HttpRequestCallBack<BaseResult>() {

                    @Override
                    public void onStart() {
                        showProgressDialog();
                    }

                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        hideProgressDialog();
                        // The server message is toasted whether or not the code signals success.
                        // Only a success code closes the activity, so on an error code the user
                        // stays on the screen and can retry.
                        if (baseResult.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                            finish();
                        }
                        ToastUtil.show(baseResult.msg);
                    }

                    @Override
                    public void onFailure(Throwable error, int errno, String strMsg) {
                        // A transport failure only hides the progress dialog and shows the error
                        // text; the screen stays open.
                        hideProgressDialog();
                        ToastUtil.show(strMsg);
                    }
                });
    }

}
