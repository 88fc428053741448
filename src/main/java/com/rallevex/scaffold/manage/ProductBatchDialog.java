/*
 * Bottom-sheet dialog that lists a product's batch information through ProductBatchAdapter and
 * offers a button leading to ProductAdjustActivity for price and stock editing. onCreate binds the
 * views and wires the close and bottom buttons. It then greys out and disables the bottom button
 * unless some sales channel allows control, and hides it entirely for stationType 1 stores. show()
 * stretches the window to screen width and pins it to the bottom after the dialog is shown.
 */
package com.rallevex.scaffold.manage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallevex.scaffold.manage.adapter.ProductBatchAdapter;
import com.rallevex.scaffold.manage.common.CommonUtils;
import com.rallevex.scaffold.manage.entity.ProductChannelVO;
import com.rallevex.scaffold.manage.entity.ProductInfoVO;
import com.jd.appbase.entity.StoreInfo;
import com.jd.appbase.utils.ScreenUtils;

import java.util.List;

public class ProductBatchDialog extends Dialog {

    //关闭按钮
    ImageView closeBtn;
    //列表
    ListView listView;
    //底部按钮
    TextView bottomBtn;

    Context mContext;

    //继承对话框, 传递上下文
    public ProductBatchDialog(@NonNull Context context, ProductInfoVO productInfoVO) {
        // The product is kept for onCreate, which builds the list and the bottom button state from
        // it; a null product leaves the list without an adapter.
        super(context, com.jd.appbase.R.style.CustomDialog);
        this.mContext = context;
        this.productInfoVO = productInfoVO;
    }

    //商品信息
    private ProductInfoVO productInfoVO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_manage_product_batch);
        closeBtn = findViewById(R.id.closeBtn);
        listView = findViewById(R.id.listView);
        bottomBtn = findViewById(R.id.bottomBtn);
        if (productInfoVO != null) {
            ProductBatchAdapter productBatchAdapter = new ProductBatchAdapter(productInfoVO);
            listView.setAdapter(productBatchAdapter);
        }

        closeBtn.setOnClickListener(v -> dismiss());

        bottomBtn.setOnClickListener(v -> {
            // The dialog closes before the new screen starts; the intent carries only the product,
            // so ProductAdjustActivity falls back to list position 0.
            dismiss();
            //跳转到商品调价信息页面
            Intent intent = new Intent(mContext, ProductAdjustActivity.class);
            if (productInfoVO != null) {
                intent.putExtra("ProductInfo", productInfoVO);
            }
            mContext.startActivity(intent);
        });

        //判断商品是可以管理
        if (!isProductCanControl(productInfoVO)) {
            //灰色
            bottomBtn.setBackgroundResource(R.drawable.bg_manage_btn_gray);
            // This must follow setOnClickListener above, because assigning a click listener makes
            // a view clickable again.
            bottomBtn.setClickable(false);
        } else {
            //可以点击
            bottomBtn.setBackgroundResource(R.drawable.bg_mine_logout_button);
            bottomBtn.setClickable(true);
        }

        //stationType 为 1 时不展示底部按钮
        StoreInfo selectedStoreInfo = CommonUtils.getSelectedStoreInfo();

        if (selectedStoreInfo.stationType == 1) {
            bottomBtn.setVisibility(View.GONE);
        } else {
            bottomBtn.setVisibility(View.VISIBLE);
        }


    }

    //判断商品是否可以管理
    public boolean isProductCanControl(ProductInfoVO productInfoVO) {
        // Returns true at the first non-null channel whose controlSwitch is 1; a null product or a
        // null or empty channel list gives false. Example: [null, switch 0, switch 1] yields true
        // on the third entry.
        boolean productCanControl = false;
        if (productInfoVO == null) {
            return productCanControl;
        }
        List<ProductChannelVO> switchVOS = productInfoVO.switchVOS;
        if (!(switchVOS == null || switchVOS.size() <= 0)) {
            for (ProductChannelVO productChannelVO : switchVOS) {
                if (productChannelVO != null && productChannelVO.controlSwitch == 1) {
                    productCanControl = true;
                    break;
                }
            }
        }
        return productCanControl;
    }

    @Override
    public void show() {
        // The animation, width and gravity changes follow super.show() so they apply to the window
        // the dialog has just displayed.
        super.show();
        //获取当前窗口
        Window window = getWindow();
        //设置弹出动画
        window.setWindowAnimations(com.jd.appbase.R.style.alert_dialog_animation_style);
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        //显示窗口的宽度
        wlp.width = ScreenUtils.getScreenWidth();
        //显示在底部
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
    }
}
