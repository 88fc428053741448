/*
 * Concrete product-management screen built on BaseProductManageActivity. It supplies the layout,
 * the top bar view and the batch-manage permission rule, and adds store-type-specific entries in a
 * bottom bar. Back, scan and search in the top bar are wired in setListenerForWidget. Scanning
 * starts a capture screen for a result with request code 99. The returned upcCode goes through
 * handleScanResult to GoodsSearchActivity as a keyword; the search box opens that same screen
 * without one.
 */
package com.rallevex.scaffold.manage;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallevex.scaffold.manage.common.CommonUtils;
import com.rallevex.scaffold.manage.view.ProductCreateDialog;
import com.jd.appbase.entity.StoreInfo;

public class ProductManageActivity extends BaseProductManageActivity {

    //底部 LinearLayout
    private LinearLayout bottomLl;
    //商品验真
    private LinearLayout checkGoodsLl;
    //商品建档
    private LinearLayout createGoodsLl;
    private ImageView backBtn;
    private TextView topSearchView;
    private ImageView topScanView;
    private View topBarLayout;
    private LinearLayout checkGoodsPriceLL;

    @Override
    protected int getProductManageContentViewId() {
        return R.layout.activity_product_manage;
    }

    @Override
    protected View threeCategoryShowView() {
        return topBarLayout;
    }

    @Override
    protected boolean batchManageViewEnable() {
        boolean haveManageGoodsStatus = CommonUtils.isHaveManagementAuthority("func_upd_goodsstatus");
        boolean haveManagePauseSell = CommonUtils.isHaveManagementAuthority("func_app_stopsale");
        // 有商品上下架或暂停售卖任一权限即可批量管理
        if (haveManageGoodsStatus || haveManagePauseSell) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void init() {
        super.init();

        // Views are bound after super.init(); setListenerForWidget and threeCategoryShowView read
        // the fields assigned here.
        assginViews();

        StoreInfo selectedStoreInfo = CommonUtils.getSelectedStoreInfo();
        // Type 1 hides batch management (fields from the base class) and the whole bottom bar;
        // type 2 shows the audit and product-creation entries; type 3 shows only price audit. Any
        // other type leaves the layout's default visibility.
        if (selectedStoreInfo.stationType == 1) {
            //不展示批量管理
            batchManageBtn.setVisibility(View.GONE);
            batchDividerImage.setVisibility(View.GONE);
            bottomLl.setVisibility(View.GONE);
        } else if (CommonUtils.getSelectedStoreInfo().stationType == 2) {
            bottomLl.setVisibility(View.VISIBLE);
            checkGoodsLl.setVisibility(View.VISIBLE);
            createGoodsLl.setVisibility(View.VISIBLE);
            checkGoodsPriceLL.setVisibility(View.GONE);
        } else if (CommonUtils.getSelectedStoreInfo().stationType == 3) {
            bottomLl.setVisibility(View.VISIBLE);
            checkGoodsLl.setVisibility(View.GONE);
            createGoodsLl.setVisibility(View.GONE);
            checkGoodsPriceLL.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListenerForWidget() {
        super.setListenerForWidget();
        //返回键
        backBtn.setOnClickListener(v -> finish());
        //扫码搜索
        topScanView.setOnClickListener(view -> {
            goCaptureActivity();
        });
        //搜索
        topSearchView.setOnClickListener(view -> jumpToGoodsSearchActivity(""));

    }

    /**
     * 初始化控件并设置底部点击事件
     */
    private void assginViews() {
        bottomLl = findViewById(R.id.bottomLl);
        checkGoodsLl = findViewById(R.id.checkGoodsLl);
        createGoodsLl = findViewById(R.id.createGoodsLl);
        checkGoodsPriceLL = findViewById(R.id.checkGoodsPriceLL);


        //商品建档
        createGoodsLl.setOnClickListener(view -> {
            //弹窗
            new ProductCreateDialog(this).show();
        });
        //商品验真
        checkGoodsLl.setOnClickListener(view -> {
            //跳转到商品验真页
            startActivity(new Intent(ProductManageActivity.this, GoodsAuditActivity.class));
        });

        checkGoodsPriceLL.setOnClickListener(view -> {
            //跳转到商品价格审核页面
            startActivity(new Intent(ProductManageActivity.this, GoodsPriceAuditActivity.class));
        });


        // The top bar views are bound here along with the bottom ones; setListenerForWidget
        // dereferences them, so they must be set first.
        backBtn = findViewById(R.id.backBtn);
        topScanView = findViewById(R.id.imgScanIv);
        topSearchView = findViewById(R.id.search_content);
        topBarLayout = findViewById(R.id.topBarLayout);
    }

    @Override
    public void handleScanResult(String skuId) {
        jumpToGoodsSearchActivity(skuId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //99 为扫码请求码
        if (resultCode == Activity.RESULT_OK && requestCode == 99) {
            // Only an OK result for the request started in goCaptureActivity is handled; the code
            // under upcCode is treated as a SKU id and searched for.
            String skuId = data.getStringExtra("upcCode");
            handleScanResult(skuId);
        }
    }

    /**
     * Left empty; scanned codes reach this screen through handleScanResult instead.
     */
    @Override
    public void handleSkuId(String skuId) {

    }

    @Override
    protected int pageOnlyRead() {
        return 1;
    }

    /**
     * 选择跳过
     */
    @Override
    protected boolean selectTopFilterOptionSkip(int skip) {
        return true;
    }

    //跳转到商品搜索页
    private void jumpToGoodsSearchActivity(String keyword) {
        Intent intent = new Intent(this, GoodsSearchActivity.class);
        // A null or empty keyword opens the search without an extra, as the search box does by
        // passing "".
        if (!TextUtils.isEmpty(keyword)) {
            intent.putExtra("keyword", keyword);
        }
        startActivity(intent);
    }

    private void goCaptureActivity() {
        Intent intent = new Intent();
        // The capture screen is addressed by a class name string rather than a class reference;
        // originFlag 4 is passed along as is, and the request code 99 must match the check in
        // onActivityResult.
        intent.setClassName(this, "cn.rallevex.scaffold.zxing.CaptureActivity");
        intent.putExtra("originFlag", 4);
        startActivityForResult(intent, 99);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void setTopTitle() {

    }
}
