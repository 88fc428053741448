/*
 * Dialog that asks for a stop-sale reason and sends a batch request making the given SKUs
 * unsellable on every platform. onCreate builds the reason popup, binds views and listeners, and
 * fills the header text from type and totalCount. Choosing a popup entry sets currentCode, which
 * drives three visibility helpers and the checks in onClick. The confirm button then calls
 * requestSetSaleStatus. The result reaches the caller's callback, and the dialog closes, only when
 * the server reports success.
 */
package com.rallevex.scaffold.manage;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallevex.scaffold.manage.common.CommonParameter;
import com.rallevex.scaffold.manage.common.CommonUtils;
import com.rallevex.scaffold.manage.entity.CommonReasonEntity;
import com.rallevex.scaffold.manage.entity.DialogActionFinishCallback;
import com.rallevex.scaffold.manage.utils.EmojiFilter;
import com.rallevex.scaffold.manage.view.MyEditText;
import com.rallevex.scaffold.manage.view.SpinerPopWindow;
import com.rallevex.scaffold.manage.webapi.PlatformNetRequest;
import com.rallevex.scaffold.manage.webapi.WebApiFactory;
import com.jd.appbase.app.BaseActivity;
import com.jd.appbase.network.BaseResult;
import com.jd.appbase.network.HttpRequestCallBack;
import com.jd.appbase.utils.ToastUtil;

import java.util.List;

public class AllplatformStopSaleDialog extends Dialog implements View.OnClickListener {

    Context mContext;

    /**
     * Number of items shown in the red count tip; read only when type is not 0.
     */
    private int totalCount;
    LinearLayout reasonLayout;
    LinearLayout selfLayout;
    TextView selectTip;
    MyEditText exceptionEt;
    /**
     * SKU ids passed unchanged into the batch request.
     */
    List<String> skuList;
    TextView stopSalelabeltv;
    TextView selectCountTip;
    TextView cancelBtn;
    TextView confirmBtn;
    /**
     * Code of the selected reason. 0 means nothing is chosen yet, and 199 is the code that reveals
     * the free-text layout and sends its text with the request.
     */
    int currentCode = 0;
    TextView dropdownmenu;
    TextView errorTip;
    DialogActionFinishCallback callback;
    /**
     * 0 shows the fixed warning text; any other value shows the formatted count tip.
     */
    int type = 0;
    /**
     * Sale status sent with the request; stays -1 when the five-argument constructor is used.
     */
    int mSaleStatus = -1;

    /**
     * Leaves mSaleStatus at -1.
     */
    public AllplatformStopSaleDialog(@NonNull Context context, int totalCount, int type, List<String> skuList, DialogActionFinishCallback callback) {
        super(context, com.jd.appbase.R.style.CustomDialog);
        mContext = context;
        this.skuList = skuList;
        this.totalCount = totalCount;
        this.type = type;
        this.callback = callback;
    }

    public AllplatformStopSaleDialog(@NonNull Context context, int totalCount, int type, List<String> skuList, int saleStatus, DialogActionFinishCallback callback) {
        super(context, com.jd.appbase.R.style.CustomDialog);
        mContext = context;
        this.skuList = skuList;
        this.totalCount = totalCount;
        this.type = type;
        this.callback = callback;
        this.mSaleStatus = saleStatus;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_manage_stop_sale);
        // The popup must exist before any dropdown click. itemClickListener is already set here
        // because field initializers run during construction.
        mSpinerPopWindow = new SpinerPopWindow<>(mContext, 0, itemClickListener);
        mSpinerPopWindow.setClippingEnabled(false);
        // Views are looked up before listeners are attached and texts are set, since both steps
        // read these fields.
        assginVeiws();
        assginListenertoViews();
        stopSalelabeltv.setText("设置全平台不可售");
        if (type == 0) {
            selectCountTip.setText("操作永久停售后，商品将所有渠道永久停售，确定继续吗？");
        } else {
            // totalCount is formatted into the string resource, and CommonUtils colors the result
            // red.
            selectCountTip.setText(CommonUtils.getSpannableString(mContext.getString(com.jd.appbase.R.string.stop_sale_dialog_counttip, totalCount),
                    mContext.getResources().getColor(com.jd.appbase.R.color.txt_color_red)));
        }
        // The initial label comes from currentCode 0, the no-selection state.
        dropdownmenu.setText(CommonUtils.getReasonName(currentCode,1));
        showSelfLayout();
        showErrorTip();
        showSelectTip();
    }

    final void showSelfLayout() {
        if (currentCode == 199) {
            selfLayout.setVisibility(View.VISIBLE);
        } else {
            selfLayout.setVisibility(View.GONE);
        }
    }

    final void showSelectTip() {
        if (currentCode == 0) {
            selectTip.setVisibility(View.VISIBLE);
        } else {
            selectTip.setVisibility(View.GONE);
        }
    }

    /**
     * For any code other than 199, errorTip is left as it was; with 199 it shows while the text
     * box is empty.
     */
    final void showErrorTip() {
        if (currentCode == 199) {
            if (exceptionEt.getText().toString().equals("")) {
                errorTip.setVisibility(View.VISIBLE);
            } else {
                errorTip.setVisibility(View.GONE);
            }
        }
    }

    private void assginListenertoViews() {
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        dropdownmenu.setOnClickListener(this);
        exceptionEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps errorTip in step with typing, so clearing the text reveals it again.
                if ("".equals(s.toString())) {
                    errorTip.setVisibility(View.VISIBLE);
                } else {
                    errorTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Replaces any filters already set on the view with a single EmojiFilter built with 100.
        exceptionEt.setFilters(new InputFilter[]{new EmojiFilter(100)});

    }

    private void assginVeiws() {

        selectCountTip = (TextView) findViewById(R.id.selectCountTip);
        stopSalelabeltv = (TextView) findViewById(R.id.stopSalelabeltv);
        cancelBtn = (TextView) findViewById(R.id.leftBtn);
        confirmBtn = (TextView) findViewById(R.id.rightBtn);
        reasonLayout = (LinearLayout) findViewById(R.id.reasonLayout);
        selfLayout = (LinearLayout) findViewById(R.id.selfLayout);
        dropdownmenu = (TextView) findViewById(R.id.dropdownmenu);
        selectTip = (TextView) findViewById(R.id.selectTip);
        exceptionEt = (MyEditText) findViewById(R.id.exceptionEt);
        errorTip = (TextView) findViewById(R.id.errorTip);
    }

    SpinerPopWindow<CommonReasonEntity> mSpinerPopWindow;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dropdownmenu) {
            // Matches the popup width to the dropdown text, then shows the popup below that view.
            mSpinerPopWindow.setWidth(dropdownmenu.getWidth());
            mSpinerPopWindow.showAsDropDown(dropdownmenu);
        } else if (id == R.id.leftBtn) {
            dismiss();
        } else if (id == R.id.rightBtn) {
            // Confirm is blocked with a toast when no reason is picked, or when code 199 has empty
            // text; otherwise the request goes out.
            if (currentCode == 0) {
                ToastUtil.show("请选择停售原因");
                return;
            } else if (currentCode == 199) {
                if (exceptionEt.getText().toString().equals("")) {
                    ToastUtil.show("请输入停售原因，限制范围1~100个字符");
                    return;
                }
            }

            requestSetSaleStatus();
        }
    }

    @Override
    public void show() {
        super.show();
        // The animation style is applied to the window each time the dialog is shown.
        getWindow().setWindowAnimations(com.jd.appbase.R.style.alert_dialog_animation_style);
    }


    private void requestSetSaleStatus() {
        // Stays empty unless the code is 199, so preset reasons send an empty free-text field.
        String selfReason = "";
        if (currentCode == 199) {
            selfReason = exceptionEt.getText().toString();
        }

        WebApiFactory.getWebApiImpl().netRequest(PlatformNetRequest.batchSetAllPlatformSale(skuList, null, 0,mSaleStatus, currentCode, selfReason), BaseResult.class,
                new HttpRequestCallBack<BaseResult>() {
                    @Override
                    public void onStart() {
                        // BaseActivity is checked first; the ProductManageActivity branch runs
                        // only when the context is not a BaseActivity.
                        if(mContext instanceof BaseActivity){
                            ((BaseActivity)mContext).showProgressDialog();
                        }else if(mContext instanceof ProductManageActivity){
                            ((ProductManageActivity)mContext).showProgressDialog();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResult data) {
                        if(mContext instanceof BaseActivity){
                            ((BaseActivity)mContext).hideProgressDialog();
                        }else if(mContext instanceof ProductManageActivity){
                            ((ProductManageActivity)mContext).hideProgressDialog();
                        }
                        // A null result hides the progress dialog but leaves the dialog open with
                        // no message.
                        if (data != null) {
                            if (data.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                                if (callback!= null) {
                                    // The caller receives null as the first argument and the raw
                                    // result, then the dialog closes. A non-success code keeps it
                                    // open and toasts the server message.
                                    callback.callback(null, data);
                                }
                                dismiss();
                            } else {
                                ToastUtil.show(data.msg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable error, int statusCode, String msg) {

                        if(mContext instanceof BaseActivity){
                            ((BaseActivity)mContext).hideProgressDialog();
                        }else if(mContext instanceof ProductManageActivity){
                            ((ProductManageActivity)mContext).hideProgressDialog();
                        }
                        // On failure the dialog stays open, so confirm can be pressed again.
                        ToastUtil.show(msg);
                    }
                });
    }

    /**
     * The row position indexes CommonUtils.noSaleReasonlist directly, so the popup must list
     * reasons in that same order; for example, tapping row 2 takes the code and name of element 2.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
            mSpinerPopWindow.dismiss();
            currentCode = CommonUtils.noSaleReasonlist.get(pos).code;
            dropdownmenu.setText(CommonUtils.noSaleReasonlist.get(pos).name);
            // All three helpers rerun so the free-text layout, error tip and select tip match the
            // new code.
            showSelfLayout();
            showErrorTip();
            showSelectTip();
        }

    };
}
