/*
 * Lets the user set an appointed sale price for each sales channel of one product, and sends only
 * the changed channels to the server. init seeds each channel's editable priceAppointNew from its
 * existing appointed price, or from the channel price when none is set, then hands the product to
 * ProductChannelPriceAdapter. The save button validates every row and collects the rows whose new
 * value differs from the current effective price. It either sends them in one
 * ChannelPriceSettingRequest or simply closes when nothing changed. After a success code the new
 * values are written back to priceAppoint, the screen closes, and a sticky UpdateProductInfoEvent
 * of type 2 carries the product and its list position.
 */
package com.rallevex.scaffold.manage;

import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.scaffold.manage.adapter.ProductChannelPriceAdapter;
import com.rallevex.scaffold.manage.common.CommonParameter;
import com.rallevex.scaffold.manage.common.CommonUtils;
import com.rallevex.scaffold.manage.entity.ChannelPriceSettingRequest;
import com.rallevex.scaffold.manage.entity.ChannelPriceSettingRequest.ChannelPriceInfo;
import com.rallevex.scaffold.manage.entity.ProductInfoVO;
import com.rallevex.scaffold.manage.entity.SkuDockingChannelInfo;
import com.rallevex.scaffold.manage.entity.UpdateProductInfoEvent;
import com.rallevex.scaffold.manage.webapi.PlatformNetRequest;
import com.rallevex.scaffold.manage.webapi.WebApiFactory;
import com.jd.appbase.app.BaseActivity;
import com.jd.appbase.network.BaseResult;
import com.jd.appbase.network.HttpRequestCallBack;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ProductChannelPriceActivity extends BaseActivity {

    private RecyclerView recyclerView;

    ProductInfoVO productInfoVO;
    /**
     * List position from the caller, echoed back in the update event; it is 0 if the extra is
     * missing.
     */
    int currentClickPosition;

    @Override
    protected void handleIntent(Intent intent) {
        if (intent != null) {
            productInfoVO = intent.getParcelableExtra("currentProductInfo");
            currentClickPosition = intent.getIntExtra("currentClickPosition", 0);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting_sku_channel_price;
    }

    @Override
    public void init() {
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        if (productInfoVO != null) {
            if (productInfoVO.channelInfos != null) {
                for (int i = 0, size = productInfoVO.channelInfos.size(); i < size; i++) {
                    SkuDockingChannelInfo skuDockingChannelInfo = productInfoVO.channelInfos.get(i);
                    if (skuDockingChannelInfo != null) {
                        // Example: an empty priceAppoint with channelPrice "1500" gives
                        // priceAppointNew "1500"; priceAppoint "1800" gives "1800" whatever the
                        // channel price is.
                        skuDockingChannelInfo.priceAppointNew = TextUtils.isEmpty(skuDockingChannelInfo.priceAppoint) ?
                                skuDockingChannelInfo.channelPrice :
                                skuDockingChannelInfo.priceAppoint;
                    }

                }
            }
            recyclerView.setAdapter(new ProductChannelPriceAdapter(ProductChannelPriceActivity.this, productInfoVO));
        }
    }

    @Override
    public void setTopTitle() {
        setTopTitle("设置经营渠道售价");
        setRightText("保存");
        setRightTextColor(ContextCompat.getColor(this, com.jd.appbase.R.color.color_1D81FC));
    }

    @Override
    protected void rightTextAction() {
        // Local copy of the field reference; it points at the same object the adapter edits.
        ProductInfoVO productInfoVO = this.productInfoVO;
        if (productInfoVO == null) {
            return;
        }
        // With no channel list the save does nothing and the screen stays open.
        if (productInfoVO.channelInfos != null) {

            List<ChannelPriceInfo> priceInfos = new ArrayList<>();

            for (int i = 0, size = productInfoVO.channelInfos.size(); i < size; i++) {
                SkuDockingChannelInfo skuDockingChannelInfo = productInfoVO.channelInfos.get(i);
                if (skuDockingChannelInfo != null) {
                    // Any invalid row aborts the whole save before a request is sent, even if
                    // earlier rows were already collected.
                    try {
                        // Empty input fails, and so does any parsed value of zero or below except
                        // exactly "-1", which passes as the cancel marker handled on success.
                        // Example: "0" and "-5" fail and "-1" passes; non-numeric text such as
                        // "1.5" throws in Long.valueOf and reaches the catch below with the same
                        // toast.
                        if (TextUtils.isEmpty(skuDockingChannelInfo.priceAppointNew) || (Long.valueOf(skuDockingChannelInfo.priceAppointNew) <= 0 && !"-1".equals(skuDockingChannelInfo.priceAppointNew))) {
                            AlertToast("价格可输入范围为0.01~999999.99");
                            return;
                        } else {
                            //判断价格是否改变
                            if (TextUtils.isEmpty(skuDockingChannelInfo.priceAppoint)) {
                                if (!skuDockingChannelInfo.priceAppointNew.equals(skuDockingChannelInfo.channelPrice)) {
                                    ChannelPriceInfo channelPriceInfo = new ChannelPriceInfo();
                                    // The channel's channelCode is what the request sends as
                                    // channelId.
                                    channelPriceInfo.channelId = skuDockingChannelInfo.channelCode;
                                    channelPriceInfo.priceAppoint = Long.valueOf(skuDockingChannelInfo.priceAppointNew);
                                    priceInfos.add(channelPriceInfo);
                                }
                            } else {
                                // With an appointed price, only a differing new value is sent;
                                // "-1" goes out whenever it differs from the stored value.
                                if (!skuDockingChannelInfo.priceAppoint.equals(skuDockingChannelInfo.priceAppointNew)) {
                                    ChannelPriceInfo channelPriceInfo = new ChannelPriceInfo();
                                    channelPriceInfo.channelId = skuDockingChannelInfo.channelCode;
                                    channelPriceInfo.priceAppoint = Long.valueOf(skuDockingChannelInfo.priceAppointNew);
                                    priceInfos.add(channelPriceInfo);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        AlertToast("价格可输入范围为0.01~999999.99");
                        return;
                    }
                }
            }

            //有价格发生了修改
            if (priceInfos.size() > 0) {
                ChannelPriceSettingRequest channelPriceSettingRequest = new ChannelPriceSettingRequest();
                channelPriceSettingRequest.skuId = productInfoVO.skuId;
                // The station comes from the store that is selected at save time.
                channelPriceSettingRequest.stationId = CommonUtils.getSelectedStoreInfo().stationId;
                channelPriceSettingRequest.priceChannelAppointList = priceInfos;
                setStationChannelPrice(channelPriceSettingRequest);
            } else {
                // No row changed, so the screen closes without a request or an update event.
                finish();
            }
        }
    }

    //设置产品经营渠道售价
    private void setStationChannelPrice(ChannelPriceSettingRequest channelPriceSettingRequest) {
        // Only the common result code and message are read from the reply, so the generic
        // BaseResult type is enough.
        WebApiFactory.getWebApiImpl().netRequest(PlatformNetRequest.setStationChannelPrice(channelPriceSettingRequest), BaseResult.class, new HttpRequestCallBack<BaseResult>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(BaseResult result) {
                hideProgressDialog();
                if (result != null) {
                    if (result.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                        if (productInfoVO != null && productInfoVO.channelInfos != null) {
                            for (int i = 0, size = productInfoVO.channelInfos.size(); i < size; i++) {
                                SkuDockingChannelInfo skuDockingChannelInfo = productInfoVO.channelInfos.get(i);
                                // A cancelled row ("-1") no longer has an appointed price; empty
                                // values are not copied back.
                                if (skuDockingChannelInfo != null && !TextUtils.isEmpty(skuDockingChannelInfo.priceAppointNew) &&
                                        !"-1".equals(skuDockingChannelInfo.priceAppointNew)) {
                                    skuDockingChannelInfo.priceAppoint = skuDockingChannelInfo.priceAppointNew;
                                } else if (skuDockingChannelInfo != null && "-1".equals(skuDockingChannelInfo.priceAppointNew)) {
                                    skuDockingChannelInfo.priceAppoint = null;
                                }
                            }
                        }

                        // The local product is already updated at this point. Posting the event as
                        // sticky after finish() lets a receiver that registers later still get it.
                        AlertToast("任务正在执行中，请稍后查看结果");
                        finish();
                        //通知刷新对应的页面数据
                        EventBus.getDefault().postSticky(new UpdateProductInfoEvent(2, currentClickPosition, productInfoVO));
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

    @Override
    public void setListenerForWidget() {
    }
}
