/*
 * Message dialog with an optional title, an optional error line and one or two buttons, styled
 * with CustomDialog. The constructors only store the strings and the callback. onCreate inflates
 * the layout, looks up the views and then applies the stored strings, hiding the title, the error
 * line or the left button when its text is empty. A left tap notifies the callback and then
 * dismisses; a right tap dismisses and then notifies.
 */
package com.rallevex.scaffold.manage.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.listener.DialogTwoBtnInterface;

/**
 * @Description 组件
 */

public class CommonTitleDialog extends Dialog {

    /**
     * Filled by assginViews; they stay null until onCreate has run.
     */
    TextView leftBtn, rightBtn, titleTv, alertMsgTxt, errorTv;

    View vDivider;


    /**
     * A string a constructor does not take stays null, which hides its view in initData.
     */
    String rightBtnTxt, leftBtnTxt, titleMsg, alertMsg, errorTxt;

    DialogTwoBtnInterface mInterface;

    /**
     * Right-button-only form: leftBtnTxt stays null, so the left button and divider are hidden.
     */
    public CommonTitleDialog(Context mContext, String titleMsg, String alertMsg, String rightBtnTxt, DialogTwoBtnInterface mInterface) {
        super(mContext, com.jd.appbase.R.style.CustomDialog);
        this.titleMsg = titleMsg;
        this.alertMsg = alertMsg;
        this.rightBtnTxt = rightBtnTxt;
        this.mInterface = mInterface;
    }

    public CommonTitleDialog(Context mContext, String titleMsg, String alertMsg, String leftBtnTxt, String rightBtnTxt, DialogTwoBtnInterface mInterface) {
        super(mContext, com.jd.appbase.R.style.CustomDialog);
        this.titleMsg = titleMsg;
        this.alertMsg = alertMsg;
        this.leftBtnTxt = leftBtnTxt;
        this.rightBtnTxt = rightBtnTxt;
        this.mInterface = mInterface;
    }

    /**
     * Same as the single-button form, with an error line shown under the message when errorTxt is
     * non-empty.
     */
    public CommonTitleDialog(Context mContext, String titleMsg, String alertMsg, String rightBtnTxt, DialogTwoBtnInterface mInterface, String errorTxt) {
        super(mContext, com.jd.appbase.R.style.CustomDialog);
        this.titleMsg = titleMsg;
        this.alertMsg = alertMsg;
        this.rightBtnTxt = rightBtnTxt;
        this.mInterface = mInterface;
        this.errorTxt = errorTxt;
    }

    public CommonTitleDialog(Context mContext, String titleMsg, String alertMsg, String leftBtnTxt, String rightBtnTxt, DialogTwoBtnInterface mInterface, String errorTxt) {
        super(mContext, com.jd.appbase.R.style.CustomDialog);
        this.titleMsg = titleMsg;
        this.alertMsg = alertMsg;
        this.leftBtnTxt = leftBtnTxt;
        this.rightBtnTxt = rightBtnTxt;
        this.mInterface = mInterface;
        this.errorTxt = errorTxt;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_title);
        // View lookup must run before initData, which dereferences every view field.
        assginViews();
        initData();
    }


    /**
     * 初始化从外部传入的数据
     */
    private void initData() {

        if (TextUtils.isEmpty(titleMsg)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(titleMsg);
        }
        alertMsgTxt.setText(alertMsg);

        if (TextUtils.isEmpty(errorTxt)) {
            errorTv.setVisibility(View.GONE);
        } else {
            errorTv.setVisibility(View.VISIBLE);
            errorTv.setText(errorTxt);
        }

        // The divider follows the left button's visibility, so a lone right button appears without
        // a separator.
        if (TextUtils.isEmpty(leftBtnTxt)) {
            leftBtn.setVisibility(View.GONE);
            vDivider.setVisibility(View.GONE);
        } else {
            leftBtn.setVisibility(View.VISIBLE);
            vDivider.setVisibility(View.VISIBLE);
        }
        leftBtn.setText(leftBtnTxt);
        rightBtn.setText(rightBtnTxt);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs while the dialog is still showing; dismiss comes after it.
                if(mInterface != null){
                    mInterface.leftBtnInterface();
                }
                dismiss();
            }
        });

        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reverse of the left button: the dialog is dismissed before the callback
                // runs.
                dismiss();
                if (mInterface != null) {
                    mInterface.rightBtnInterface();
                }
            }
        });
    }


    private void assginViews() {
        titleTv = (TextView) findViewById(R.id.titleTv);
        alertMsgTxt = (TextView) findViewById(R.id.alertMsgTv);
        leftBtn = (TextView) findViewById(R.id.leftBtn);
        rightBtn = (TextView) findViewById(R.id.rightBtn);
        vDivider = findViewById(R.id.vDivider);
        errorTv = (TextView) findViewById(R.id.errorTv);
    }

}
