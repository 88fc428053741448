/*
 * Centred, full-width dialog for editing a minimum price, with an optional suggested value shown
 * above the input. The constructor stores the previous price, the suggestion and the callback.
 * onCreate sets the window attributes, looks up the views and fills them, and show() then focuses
 * the input and raises the keyboard after a delay. The confirm button rejects empty input with a
 * toast, otherwise passes the typed text to the callback. Both buttons hide the keyboard before
 * dismissing.
 */
package com.rallevex.scaffold.manage.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.listener.BottomPriceDialogInterface;
import com.rallevex.scaffold.manage.utils.MoneyInputFilter;
import com.jd.appbase.thread.ThreadPool;
import com.jd.appbase.utils.ToastUtil;

/**
 * @Description 设置保底价
 */

public class GoodsBottomPriceDialog extends Dialog {

    private TextView leftBtn, rightBtn, bottomPriceTV;

    private EditText bottomPriceET;

    /**
     * Kept to obtain the InputMethodManager in show() and hideSoftInputKeyboard().
     */
    private Context mContext;

    private String mBottomPrice, mBeforePrice;

    private InputMethodManager imm;

    private BottomPriceDialogInterface mInterface;


    public GoodsBottomPriceDialog(Context mContext, String mBeforePrice, String mBottomPrice, BottomPriceDialogInterface mInterface) {

        super(mContext, com.jd.appbase.R.style.CustomDialog);

        this.mInterface = mInterface;
        this.mContext = mContext;
        this.mBeforePrice = mBeforePrice;
        this.mBottomPrice = mBottomPrice;
    }

    @Override
    public void show() {
        super.show();
        // The task is scheduled 500 ms after super.show(), so the views from onCreate exist when
        // the input is focused. toggleSoftInput flips the keyboard, so a keyboard that is already
        // open would be closed.
        ThreadPool.postOnUiDelayed(()->{
                bottomPriceET.requestFocus();
                imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        },500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_bottom_price);
        // Runs after setContentView, once the window is set up; MATCH_PARENT width makes the
        // dialog span the screen, within the style's window insets.
        initLocation();
        assginViews();
        initData();
    }

    /**
     * 初始化Dialog样式
     */
    private void initLocation() {

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }


    /**
     * 初始化从外部传入的数据
     */
    private void initData() {
        if (TextUtils.isEmpty(mBottomPrice)) {
            bottomPriceTV.setVisibility(View.GONE);
        } else {
            bottomPriceTV.setVisibility(View.VISIBLE);
            bottomPriceTV.setText("建议保底价￥" + mBottomPrice);
        }
        if (TextUtils.isEmpty(mBeforePrice)) {
            // With no previous price, the field starts empty.
            bottomPriceET.setText(null);
        } else {
            bottomPriceET.setText(mBeforePrice);
        }
        // Replaces any filters set in the layout with a single MoneyInputFilter built with
        // 9999.99.
        InputFilter[] filters = {new MoneyInputFilter(9999.99)};
        bottomPriceET.setFilters(filters);
        // Puts the cursor after any prefilled text.
        bottomPriceET.setSelection(bottomPriceET.getText().length());
        //左侧按钮点击事件
        leftBtn.setOnClickListener(view -> {
            if (mInterface != null) {
                mInterface.leftBtnInterface();
            }
            hideSoftInputKeyboard();
            dismiss();
        });

        //更新的点击事件
        rightBtn.setOnClickListener(view -> {
            // Only empty input is rejected here; any non-empty text is passed on as a raw,
            // unparsed string.
            if(TextUtils.isEmpty(bottomPriceET.getText())){
                ToastUtil.show("调价金额不能为零",0);
                return;
            }
            if (mInterface != null) {
                mInterface.rightBtnInterface(bottomPriceET.getText().toString());
            }
            hideSoftInputKeyboard();
            dismiss();
        });
    }

    //隐藏键盘
    private void hideSoftInputKeyboard() {

        // Hiding needs a focused view's window token; with nothing focused, the keyboard is left
        // as it is.
        if (this.getCurrentFocus() != null) {
            ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(this.getCurrentFocus().getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void assginViews() {

        bottomPriceET = (EditText) findViewById(R.id.bottomPriceET);
        leftBtn = (TextView) findViewById(R.id.leftBtn);
        rightBtn = (TextView) findViewById(R.id.rightBtn);
        bottomPriceTV = (TextView) findViewById(R.id.bottomPriceTV);

    }


}
