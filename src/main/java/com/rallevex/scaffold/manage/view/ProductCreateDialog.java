/*
 * A dialog showing the product-create layout, which closes when its close button or either top
 * panel is tapped. show() applies the window animation, width and centered gravity after
 * super.show(), when the window already exists and is displayed, so the attributes apply to the
 * visible dialog.
 */
package com.rallevex.scaffold.manage.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.rallevex.scaffold.manage.R;
import com.jd.appbase.utils.ScreenUtils;

public class ProductCreateDialog extends Dialog {


    ImageView closeBtn;
    private RelativeLayout topRl1, topRl2;
    Context mContext;

    public ProductCreateDialog(@NonNull Context context) {
        super(context, com.jd.appbase.R.style.CustomDialog);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_manage_product_create);
        closeBtn = (ImageView) findViewById(R.id.closeBtn);
        topRl1 = (RelativeLayout) findViewById(R.id.topRl1);
        topRl2 = (RelativeLayout) findViewById(R.id.topRl2);

        // None of the three click handlers passes a result; each only dismisses.
        closeBtn.setOnClickListener(view -> {
            dismiss();
        });
        topRl1.setOnClickListener(view -> {
            dismiss();
        });
        topRl2.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        // The animation style is set after the dialog is shown, then the width and gravity are
        // written back through setAttributes so the window picks them up.
        dialogWindow.setWindowAnimations(com.jd.appbase.R.style.alert_dialog_animation_style);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }


}
