/*
 * Base screen for stock operations that turns hardware scanner broadcasts into barcode lookups and
 * sends product updates to the server. While it is in the foreground, a receiver registered in
 * onResume and removed in onPause passes each trimmed barcode to the subclass's handleScanResult.
 * The subclass can then call querySkuListByUpc, which resolves the barcode to one SKU, either
 * directly or through a selection dialog, and hands it back through handleSkuId. The location,
 * sale-status and quantity update calls show a progress dialog, report the server message as a
 * toast and, on a success code, call an overridable empty hook. Touch dispatch also hides the soft
 * keyboard when a tap lands outside the focused EditText.
 */
package com.rallevex.scaffold.manage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.rallevex.scaffold.manage.common.CommonParameter;
import com.rallevex.scaffold.manage.entity.Product;
import com.rallevex.scaffold.manage.entity.ProductResultNew;
import com.rallevex.scaffold.manage.listener.MyListener;
import com.rallevex.scaffold.manage.view.SelectProductDialog;
import com.rallevex.scaffold.manage.webapi.PlatformNetRequest;
import com.rallevex.scaffold.manage.webapi.WebApiFactory;
import com.jd.appbase.app.BaseApplication;
import com.jd.appbase.app.BaseFragmentActivity;
import com.jd.appbase.network.BaseResult;
import com.jd.appbase.network.HttpRequestCallBack;
import com.jd.appbase.utils.SharePreferencesUtils;

import java.util.List;

public abstract class StockBaseScanActivity extends BaseFragmentActivity {
    /**
     * Stays -1 until the first onResume, which replaces it with the stored "key_bh_tc_setting"
     * preference, or 0 if none is stored, so it is refreshed each time the screen returns to the
     * foreground.
     */
    protected int inputType = -1;


    // 注册广播
    private void registerReceiver() {
        // Listens for two scanner actions that carry the barcode under different extras; onReceive
        // picks the extra by checking which action arrived.
        IntentFilter intentFilter = new IntentFilter("ACTION_BAR_SCAN");
        intentFilter.addAction("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED");
        registerReceiver(mResultReceiver, intentFilter);
    }

    // 取消注册广播
    private void unRegisterReceiver() {
        // unregisterReceiver throws if the receiver is not currently registered, so the failure is
        // caught and logged instead of crashing onPause.
        try {
            unregisterReceiver(mResultReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private BroadcastReceiver mResultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String resultCode;
            // The action is matched with contains rather than equals; every other action,
            // including "ACTION_BAR_SCAN", falls through to the "EXTRA_SCAN_DATA" extra.
            if (intent.getAction() != null && intent.getAction().contains("com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED")) {
                resultCode = intent.getStringExtra("data");
            } else {
                resultCode = intent.getStringExtra("EXTRA_SCAN_DATA");
            }
            // A missing or empty extra is dropped; otherwise surrounding whitespace is trimmed
            // before the subclass sees the code.
            if (!TextUtils.isEmpty(resultCode)) {
                handleScanResult(resultCode.trim());
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        inputType = SharePreferencesUtils.readIntConfig("key_bh_tc_setting", BaseApplication.getInstance(), 0);
        // Registering here and unregistering in onPause means only the visible activity receives
        // scans, and registration never stacks across resume cycles.
        registerReceiver();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unRegisterReceiver();
    }

    /**
     * 处理扫描得到的条码
     */
    public abstract void handleScanResult(String barCode);

    public void querySkuListByUpc(final String barCode) {
        querySkuListByUpc(barCode, 0);
    }

    //提交扫描商品条码结果
    public void querySkuListByUpc(final String barCode, int pageFlag) {
        // The request always asks the server with the fixed value 1. onStart shows the progress
        // dialog, and both onSuccess and onFailure hide it before anything else runs.
        WebApiFactory.getWebApiImpl().netRequest(PlatformNetRequest.querySkuListByUpc(barCode, 1), ProductResultNew.class, new HttpRequestCallBack<ProductResultNew>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(final ProductResultNew result) {
                hideProgressDialog();
                if (result.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                    final List<Product> products = result.result;
                    if (products != null && products.size() > 0) {
                        // A single match goes straight to handleSkuId. Two or more matches open a
                        // dialog, and the user's choice comes back through onHandle.
                        if (products.size() == 1) {
                            handleSkuId(products.get(0).skuId);
                        } else {
                            new SelectProductDialog(StockBaseScanActivity.this, barCode, products, new MyListener() {
                                @Override
                                public void onHandle(Object selectedSkuId) {
                                    String skuId = selectedSkuId.toString();
                                    // Every "fresh" substring is stripped from the selected id, so
                                    // "fresh1024" is passed on as "1024"; ids without the prefix
                                    // pass through unchanged.
                                    if (skuId.startsWith("fresh")) {
                                        handleSkuId(skuId.replace("fresh", ""));
                                    } else {
                                        handleSkuId(skuId);
                                    }
                                }
                            }).show();
                        }
                    } else {
                        // A success code with an empty or null list is treated as "barcode not
                        // found", not as an error toast.
                        showNoDataDialog(barCode);
                    }
                } else {
                    showScanToast(result.msg);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                hideProgressDialog();
                showScanToast(strMsg);
            }
        });
    }

    /**
     * Skips empty messages so a blank server message produces no empty toast; only the barcode
     * lookup uses this filter, while the update calls below toast directly.
     */
    protected void showScanToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        AlertToast(msg);
    }

    protected void showNoDataDialog(String barCode){
        // Opens the barcode error screen as a separate activity, passing the scanned code under
        // the "barCodeStr" extra.
        Intent it = new Intent(StockBaseScanActivity.this, BarcodeErrorDialogNew.class);
        it.putExtra("barCodeStr", barCode);
        startActivity(it);
    }

    /**
     * 更新商品库位
     * @param skuId
     * @param code
     */
    public void updateProductLocation(final String skuId, final int code){
        // The server message is shown whatever the result code; only a success code also fires
        // updateProductLocationSuccessImpl, so subclasses refresh their state there.
        WebApiFactory.getWebApiImpl().netRequest(PlatformNetRequest.updateProductLocation(skuId, code), BaseResult.class, new HttpRequestCallBack<BaseResult>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                hideProgressDialog();
                if (baseResult.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                    AlertToast(baseResult.msg);
                    updateProductLocationSuccessImpl();
                }else{
                    AlertToast(baseResult.msg);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                hideProgressDialog();
                AlertToast( strMsg);
            }
        });
    }


    /**
     * 商品修改上下架状态
     * @param skuId
     * @param code
     */
    public void updateSaleStatus(final long skuId, final int code){
        // Same flow as the location update: the server message is always toasted, and
        // updateSaleStatusSuccessImpl runs only on a success code.
        WebApiFactory.getWebApiImpl().netRequest(PlatformNetRequest.updateSaleStatus(skuId, code), BaseResult.class, new HttpRequestCallBack<BaseResult>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                hideProgressDialog();
                if (baseResult.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                    AlertToast(baseResult.msg);
                    updateSaleStatusSuccessImpl();
                }else{
                    AlertToast(baseResult.msg);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                hideProgressDialog();
                AlertToast(strMsg);
            }
        });
    }


    /**
     * 更新商品库存
     * @param skuId
     * @param price
     * @param qty
     */
    public void updateProductQty(String skuId, int price, int qty){
        // Follows the same pattern, but a null result is ignored after the progress dialog closes,
        // so neither a toast nor updateProductQtySuccessImpl runs.
        WebApiFactory.getWebApiImpl().netRequest(PlatformNetRequest.updateProductQty(skuId, price, qty), BaseResult.class, new HttpRequestCallBack<BaseResult>() {
            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onSuccess(BaseResult baseResult) {
                hideProgressDialog();
               if(baseResult!=null) {
                   if (baseResult.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                       AlertToast(baseResult.msg);
                       updateProductQtySuccessImpl();
                   } else {
                       AlertToast(baseResult.msg);
                   }
               }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg) {
                hideProgressDialog();
                AlertToast(strMsg);
            }
        });
    }

    /**
     * 处理商品skuId
     */
    public abstract void handleSkuId(String skuId);

    /**
     * 商品上下架成功后的回调
     */
    public void updateSaleStatusSuccessImpl() {
    }

    /**
     * 商品修改库位成功后的回调
     */
    public void updateProductLocationSuccessImpl() {

    }

    /**
     * Empty by default; subclasses override this to react after the quantity update succeeds.
     */
    public void updateProductQtySuccessImpl(){

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first finger-down of a gesture is checked, and the event is always passed on to
        // super, so the tap still reaches its target view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {

                hideInputMethod(this, v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏软件盘
     *
     * @param context
     * @param v
     * @return
     */
    public static Boolean hideInputMethod(Context context, View v) {
        // The caller must pass a non-null view; dispatchTouchEvent guarantees this because
        // isShouldHideInput returns true only for a non-null EditText.
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    /**
     * 是否需要隐藏键盘规则
     *
     * @param v
     * @param event
     * @return
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // Builds the EditText's bounds in window coordinates and tests the touch point against
            // them. For a 300x50 field at (100,200), only points with x strictly between 100 and
            // 400 and y strictly between 200 and 250 count as inside. A touch at (100,220) lies on
            // the edge, counts as outside and hides the keyboard.
            int[] leftTop = {0, 0};
            // 获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。

                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略
        return false;
    }
}
