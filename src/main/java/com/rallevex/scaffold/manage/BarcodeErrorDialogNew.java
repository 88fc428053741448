/*
 * Activity that shows a barcode error message built entirely from Intent extras. onCreate reads
 * six string extras, binds the views, then fills them in initData. That order matters because
 * initData uses both the strings and the views. Empty or missing extras leave the layout's own
 * text in place. The buttons are the exception: their visibility and default text are decided
 * here.
 */
package com.rallevex.scaffold.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class BarcodeErrorDialogNew extends Activity {
    String titleMsg;
    String title2Msg;
    String barCodeStr;
    String descStr;
    String leftBtnTxt;
    String rightBtnTxt;
    TextView titleTv;
    TextView title2;
    TextView tvBarcode;
    TextView tvDesc;
    TextView leftBtn;
    TextView rightBtn;
    View dividerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_barcode_error);
        handleIntent();
        assginViews();
        initData();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // Without an intent, all strings stay null and initData falls back to the layout and
        // default texts.
        if (intent != null) {
            titleMsg = intent.getStringExtra("titleMsg");
            title2Msg = intent.getStringExtra("title2Msg");
            barCodeStr = intent.getStringExtra("barCodeStr");
            descStr = intent.getStringExtra("descStr");
            leftBtnTxt = intent.getStringExtra("leftBtnTxt");
            rightBtnTxt = intent.getStringExtra("rightBtnTxt");
        }
    }

    private void initData() {
        if (!TextUtils.isEmpty(titleMsg)) {
            titleTv.setText(titleMsg);
        }
        if (!TextUtils.isEmpty(barCodeStr)) {
            tvBarcode.setText(barCodeStr);
        }
        if (!TextUtils.isEmpty(title2Msg)) {
            title2.setText(title2Msg);
        }
        if (!TextUtils.isEmpty(descStr)) {
            tvDesc.setText(descStr);
        }

        // The left button appears only when its text is supplied.
        if (!TextUtils.isEmpty(leftBtnTxt)) {
            leftBtn.setText(leftBtnTxt);
            leftBtn.setVisibility(View.VISIBLE);
        } else {
            leftBtn.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(rightBtnTxt)) {
            rightBtn.setText(rightBtnTxt);
        } else {
            // The right button is always shown, with a default label when no text is given.
            rightBtn.setText("确认");
        }

        // The divider separates the two buttons, so it shows only when both have text; for
        // example, rightBtnTxt alone hides it.
        if (!TextUtils.isEmpty(leftBtnTxt) && !TextUtils.isEmpty(rightBtnTxt)) {
            dividerView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
        }

        // Tapping the right button closes this activity.
        rightBtn.setOnClickListener(v -> {
            finish();
        });
    }

    private void assginViews() {
        titleTv = (TextView) findViewById(R.id.titleTv);
        title2 = (TextView) findViewById(R.id.title2);
        tvBarcode = (TextView) findViewById(R.id.tvBarcode);
        tvDesc = (TextView) findViewById(R.id.tvDesc);
        leftBtn = (TextView) findViewById(R.id.leftBtn);
        rightBtn = (TextView) findViewById(R.id.rightBtn);
        dividerView = findViewById(R.id.dividerView);
    }
}
