/*
 * Dialog for setting permanent stop-sale on products: the user picks a reason from a dropdown,
 * types a free-text reason when code 299 is picked, and confirms. currentCode is the shared state.
 * Its value 0 means nothing is chosen, itemClickListener updates it, and showSelfLayout,
 * showErrorTip and showSelectTip redraw the view from it. On confirm, type 0 sends
 * setNeverStopSale for the first sku and passes the returned products to the callback. Any other
 * type sends batchSetOrCancelNeverStopSale for the whole skuList with mSaleStatus and passes the
 * raw result. Both requests drive the host activity's progress dialog and dismiss the dialog only
 * on a success code.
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
import com.rallevex.scaffold.manage.entity.NeverStopSaleBean;
import com.rallevex.scaffold.manage.entity.ProductInfoVO;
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

public class SetStopSaleDialog extends Dialog implements View.OnClickListener{

    /**
     * Used only to fill the count into the confirmation text when type is not 0.
     */
    private int totalCount;
    /**
     * Selected reason code: 0 means none is chosen and blocks confirm, and 299 means a typed
     * reason is required.
     */
    int currentCode = 0;
    /**
     * 0 selects the single-sku request and its fixed prompt; any other value selects the batch
     * request and the count prompt.
     */
    int type = 0;
    Context mContext;
    DialogActionFinishCallback callback;
    TextView selectCountTip, stopSalelabeltv, cancelBtn, confirmBtn, dropdownmenu, selectTip, errorTip;
    LinearLayout reasonLayout, selfLayout;
    MyEditText exceptionEt;
    SpinerPopWindow<CommonReasonEntity> mSpinerPopWindow;
    /**
     * With type 0 only the first element is sent, so the list must hold at least one entry or
     * get(0) throws.
     */
    List<String> skuList;

    /**
     * Stays -1 when the constructor without status is used; the batch request receives the value
     * unchanged.
     */
    int mSaleStatus = -1;

    public SetStopSaleDialog(@NonNull Context context, int totalCount, int type, List<String> skuList, DialogActionFinishCallback callback) {
        super(context, com.jd.appbase.R.style.CustomDialog);
        mContext = context;
        this.skuList = skuList;
        this.totalCount = totalCount;
        this.type = type;
        this.callback = callback;
    }

    public SetStopSaleDialog(@NonNull Context context, int totalCount, int type, List<String> skuList, int status, DialogActionFinishCallback callback) {
        super(context, com.jd.appbase.R.style.CustomDialog);
        mContext = context;
        this.skuList = skuList;
        this.totalCount = totalCount;
        this.type = type;
        this.callback = callback;
        this.mSaleStatus = status;
    }

    /**
     * The popup window is created and the views are looked up before listeners are attached,
     * because assginListenertoViews dereferences the views that assginVeiws finds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_manage_stop_sale);
        mSpinerPopWindow = new SpinerPopWindow<>(mContext, 1, itemClickListener);
        mSpinerPopWindow.setClippingEnabled(false);
        assginVeiws();
        assginListenertoViews();
        stopSalelabeltv.setText("设置永久停售");
        // type 0 shows a fixed prompt; otherwise the prompt string is formatted with totalCount
        // and colored red through CommonUtils.getSpannableString.
        if (type == 0) {
            selectCountTip.setText("操作永久停售后，商品将所有渠道永久停售，确定继续吗？");
        }else {
            selectCountTip.setText(CommonUtils.getSpannableString(mContext.getString(com.jd.appbase.R.string.stop_sale_dialog_counttip, totalCount), mContext.getResources().getColor(com.jd.appbase.R.color.txt_color_red)));
        }
        // currentCode is still 0 here, so the dropdown starts with the name getReasonName returns
        // for code 0. The helpers then show the select tip and hide the typed-reason box. errorTip
        // keeps its layout visibility, because showErrorTip acts only for code 299.
        dropdownmenu.setText(CommonUtils.getReasonName(currentCode, 2));
        showSelfLayout();
        showErrorTip();
        showSelectTip();
    }

    // 299: reason code for a custom reason typed by the user
    final void showSelfLayout() {
        if (currentCode == 299) {
            selfLayout.setVisibility(View.VISIBLE);
        } else {
            selfLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The prompt to pick a reason shows only while currentCode is 0.
     */
    final void showSelectTip() {
        if (currentCode == 0) {
            selectTip.setVisibility(View.VISIBLE);
        } else {
            selectTip.setVisibility(View.GONE);
        }
    }

    /**
     * For codes other than 299, errorTip is not touched, so it keeps whatever visibility it last
     * had.
     */
    final void showErrorTip() {
        if (currentCode == 299) {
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Mirrors showErrorTip while typing: the error tip is visible exactly when the field
            // is empty, and spaces count as text.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String edittext = charSequence.toString();
                if ("".equals(edittext)) {
                    errorTip.setVisibility(View.VISIBLE);
                } else {
                    errorTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // setFilters replaces any filters the field already had, so EmojiFilter(100) is the only
        // one left on it.
        exceptionEt.setFilters(new InputFilter[]{new EmojiFilter(100)});
    }

    private void assginVeiws() {
        selectCountTip = findViewById(R.id.selectCountTip);
        stopSalelabeltv = findViewById(R.id.stopSalelabeltv);
        cancelBtn = findViewById(R.id.leftBtn);
        confirmBtn = findViewById(R.id.rightBtn);
        reasonLayout = findViewById(R.id.reasonLayout);
        selfLayout = findViewById(R.id.selfLayout);
        dropdownmenu = findViewById(R.id.dropdownmenu);
        selectTip = findViewById(R.id.selectTip);
        exceptionEt = findViewById(R.id.exceptionEt);
        errorTip = findViewById(R.id.errorTip);
    }

    /**
     * Confirm checks in order: a reason must be chosen, and for code 299 the field must be
     * non-empty. A single space passes, since nothing is trimmed. Only then does type pick which
     * request is sent.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dropdownmenu) {
            // 设置显示宽度是控件的1.8倍
            mSpinerPopWindow.setWidth((int) (dropdownmenu.getWidth() * 1.8));
            mSpinerPopWindow.showAsDropDown(dropdownmenu);
        } else if (id == R.id.leftBtn) {
            dismiss();
        } else if (id == R.id.rightBtn) {
            if (currentCode == 0) {
                ToastUtil.show("请选择停售原因");
                return;
            }
            if (currentCode == 299
                    && exceptionEt.getText().toString().equals("")) {
                ToastUtil.show("请输入停售原因，限制范围1~100个字符");
                return;
            }
            if(type==0){
                setNeverStopSale();
            }else {
                requestSetNeverStopSaleStatus();
            }
        }
    }

    /**
     * The animation style is applied after super.show(), once the dialog's window is showing.
     */
    @Override
    public void show() {
        super.show();
        getWindow().setWindowAnimations(com.jd.appbase.R.style.alert_dialog_animation_style);
    }

    private void setNeverStopSale() {
        // remark stays empty unless code 299 is chosen, in which case the typed text is sent. On a
        // success code the returned products go to the callback as the first argument with null as
        // the second, and the dialog closes. Other codes toast the server message and keep the
        // dialog open, and a null result only hides the progress dialog.
        String remark = "";
        if (currentCode == 299) {
            remark = exceptionEt.getText().toString();
        }
        WebApiFactory.getWebApiImpl().netRequest(PlatformNetRequest.setNeverStopSale(String.valueOf(skuList.get(0)), 1, currentCode, remark), NeverStopSaleBean.class, new HttpRequestCallBack<NeverStopSaleBean>() {
            @Override
            public void onStart() {
                // The host activity's progress dialog is used when mContext is a BaseActivity or a
                // ProductManageActivity; for any other context no progress is shown.
                if (mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).showProgressDialog();
                } else if (mContext instanceof ProductManageActivity) {
                    ((ProductManageActivity) mContext).showProgressDialog();
                }
            }

            @Override
            public void onSuccess(NeverStopSaleBean result) {
                if (mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).hideProgressDialog();
                } else if (mContext instanceof ProductManageActivity) {
                    ((ProductManageActivity) mContext).hideProgressDialog();
                }
                if (result != null) {
                    if (result.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                        List<ProductInfoVO> vos = result.getResult();
                        if(null != callback) {
                            callback.callback(vos, null);
                        }
                        dismiss();
                    } else {
                        ToastUtil.show(result.msg);
                    }
                }
            }

            @Override
            public void onFailure(Throwable error, int errno, String strMsg) {
                if (mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).hideProgressDialog();
                } else if (mContext instanceof ProductManageActivity) {
                    ((ProductManageActivity) mContext).hideProgressDialog();
                }
                ToastUtil.show(strMsg);
            }
        });

    }

    /**
     * 批量设置或撤销门店商品永久停售
     * */
    private void requestSetNeverStopSaleStatus(){
        // Same remark rule as setNeverStopSale, but every sku in skuList is sent along with
        // mSaleStatus, and on success the callback receives null plus the raw BaseResult.
        String remark = "";
        if (currentCode == 299) {
            remark = exceptionEt.getText().toString();
        }

        WebApiFactory.getWebApiImpl().netRequest(
                PlatformNetRequest.batchSetOrCancelNeverStopSale(skuList, null,
                        1, mSaleStatus, currentCode, remark), BaseResult.class, new HttpRequestCallBack<BaseResult>() {
                    @Override
                    public void onStart() {
                        if (mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).showProgressDialog();
                        } else if (mContext instanceof ProductManageActivity) {
                            ((ProductManageActivity) mContext).showProgressDialog();
                        }
                    }

                    @Override
                    public void onSuccess(BaseResult result) {
                        if (mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).hideProgressDialog();
                        } else if (mContext instanceof ProductManageActivity) {
                            ((ProductManageActivity) mContext).hideProgressDialog();
                        }
                        if (result != null) {
                            if (result.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                                if(null != callback) {
                                    callback.callback(null, result);
                                }
                                dismiss();
                            } else {
                                ToastUtil.show(result.msg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable error, int errno, String strMsg) {
                        if (mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).hideProgressDialog();
                        } else if (mContext instanceof ProductManageActivity) {
                            ((ProductManageActivity) mContext).hideProgressDialog();
                        }
                        ToastUtil.show(strMsg);
                    }
                });
    }

    /**
     * Position i indexes CommonUtils.neverStopSaleReasonlist directly, so the popup must list the
     * reasons in that same order. The popup closes first, then the label and the three dependent
     * views are refreshed for the new code.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            mSpinerPopWindow.dismiss();
            currentCode = CommonUtils.neverStopSaleReasonlist.get(i).code;
            dropdownmenu.setText(CommonUtils.neverStopSaleReasonlist.get(i).name);
            showSelfLayout();
            showErrorTip();
            showSelectTip();
        }

    };



}
