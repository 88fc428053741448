/*
 * Shows a confirm dialog built from a shared titled layout, with its title and error lines hidden,
 * the given message, and two labelled buttons wired to a two-button callback. The constructor only
 * stores the texts and the callback. onCreate inflates the layout and applies them, so all of them
 * must be set before the dialog is first shown.
 */
package com.rallevex.scaffold.manage.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.listener.DialogTwoBtnInterface;

/**
 * Confirm dialog without a title: a message and two buttons. Either button closes the dialog,
 * then reports to the interface.
 */
public class CommonDialog extends Dialog {

    TextView leftBtn, rightBtn, titleTv, alertMsgTxt, errorTv;

    String alertMsg, leftBtnTxt, rightBtnTxt;

    DialogTwoBtnInterface mInterface;

    public CommonDialog(Context mContext, String alertMsg, String leftBtnTxt, String rightBtnTxt, DialogTwoBtnInterface mInterface) {
        // The style comes from the base library's resources, not from this module's R.
        super(mContext, com.jd.appbase.R.style.CustomDialog);
        this.alertMsg = alertMsg;
        this.leftBtnTxt = leftBtnTxt;
        this.rightBtnTxt = rightBtnTxt;
        this.mInterface = mInterface;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_title);
        titleTv = findViewById(R.id.titleTv);
        alertMsgTxt = findViewById(R.id.alertMsgTv);
        errorTv = findViewById(R.id.errorTv);
        leftBtn = findViewById(R.id.leftBtn);
        rightBtn = findViewById(R.id.rightBtn);

        titleTv.setVisibility(View.GONE);
        errorTv.setVisibility(View.GONE);
        alertMsgTxt.setText(alertMsg);
        leftBtn.setText(leftBtnTxt);
        rightBtn.setText(rightBtnTxt);
        leftBtn.setOnClickListener(view -> {
            // The dialog is dismissed first, so it is already closing when the callback runs; with
            // a null callback the button only closes it.
            dismiss();
            if (mInterface != null) {
                mInterface.leftBtnInterface();
            }
        });
        rightBtn.setOnClickListener(view -> {
            dismiss();
            if (mInterface != null) {
                mInterface.rightBtnInterface();
            }
        });
    }
}
