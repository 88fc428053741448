/*
 * Shows a dialog listing the products that share one scanned barcode, and reports the chosen
 * product's skuId back through a MyListener. onCreate builds the title and the list, then
 * assginListenerToViews wires up row taps and the OK button. The inner SelectProductAdapter holds
 * the tapped row index, which both the bind code and the OK handler read. A tap only stores the
 * position and redraws the rows so the check mark moves; nothing is reported until OK is pressed.
 * Pressing OK with no row chosen shows a toast and keeps the dialog open; otherwise the listener
 * gets the skuId and the dialog closes.
 */
package com.rallevex.scaffold.manage.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.common.CommonUtils;
import com.rallevex.scaffold.manage.entity.Product;
import com.rallevex.scaffold.manage.listener.MyListener;
import com.rallevex.scaffold.manage.listener.RecyclerViewClickListener;
import com.jd.appbase.app.BaseApplication;
import com.jd.appbase.imageloader.GlideImageLoader;
import com.jd.appbase.utils.ToastUtil;

import java.util.List;

/**
 * 选择商品对话框
 */
public class SelectProductDialog extends Dialog {
    /**
     * Used for the layout manager, the divider decoration and the row touch listener, all built in
     * onCreate.
     */
    Context context;
    SelectProductAdapter productAdapter;
    List<Product> productList;
    /**
     * Barcode shown in the heading only; it is not used to filter productList.
     */
    String upc;
    RecyclerView recyclerView;
    MyListener mListener;//处理listener
    TextView okBtn;
    TextView titleTv;
    TextView title2;

    /**
     * Only stores its arguments; views are looked up later in onCreate, so the view fields stay
     * null until the dialog is first created.
     */
    public SelectProductDialog(Context context, String upc, List<Product> productList, MyListener listener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.upc = upc;
        this.productList = productList;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_more_product_muti);
        // Back presses and outside touches do not close the dialog, so in this code it is closed
        // from the OK handler.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        titleTv = (TextView) findViewById(R.id.titleTv);
        title2 = (TextView) findViewById(R.id.title2);
        okBtn = (TextView) findViewById(R.id.okBtn);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new MyItemDecoration(context,
                1, R.color.color_f5f5f5));
        // The heading reads 条码 + upc + 对应多个商品，请选择： (this barcode matches several products, please
        // choose); a null upc prints as "null".
        String title = "条码" + upc + "对应多个商品，请选择：";
        title2.setText(title);
        // With a null or empty list no adapter is created, so productAdapter stays null and the OK
        // handler goes straight to dismiss.
        if (productList != null && productList.size() > 0) {
            productAdapter = new SelectProductAdapter(productList);
            recyclerView.setAdapter(productAdapter);
        }
        // Listeners are attached last because they capture recyclerView, okBtn and productAdapter,
        // which are set just above.
        assginListenerToViews();
    }

    private void assginListenerToViews() {
        recyclerView.addOnItemTouchListener(new RecyclerViewClickListener(context, recyclerView,
                new RecyclerViewClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //选择商品意愿
                        productAdapter.setClickPosition(position);
                        // The whole list is rebound rather than one row, because the previously
                        // checked row must also lose its check mark.
                        productAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
        okBtn.setOnClickListener(view -> {
            if(productAdapter!=null) {
                // -1 is the adapter's starting value and means no row has been tapped yet; return
                // leaves the dialog open.
                if (productAdapter.getClickPosition() == -1) {
                    ToastUtil.show("请选择要查找的商品");
                    return;
                } else {
                    // The stored index refers to the dialog's productList, the same list the
                    // adapter was built from, so it selects the tapped row's product.
                    Product product = productList.get(productAdapter.getClickPosition());
                    if (mListener != null && product != null) {
                        mListener.onHandle(product.skuId);
                    }
                }
            }
            // Reached after a choice is reported, or when there is no adapter; the no-selection
            // branch returns before this line.
            this.dismiss();
        });
    }

    /**
     * Binds each Product to a row with a check mark, name, barcode or sku line, sale tag, optional
     * second tag and image; clickPosition is the one row drawn as checked.
     */
    class SelectProductAdapter extends RecyclerView.Adapter {
        List<Product> productList;
        /**
         * Scratch reference to the product being bound; every onBindViewHolder call overwrites it.
         */
        Product product;

        public SelectProductAdapter(List<Product> productList) {
            this.productList = productList;
        }

        public void setClickPosition(int clickPosition) {
            this.clickPosition = clickPosition;
        }

        public int getClickPosition() {
            return clickPosition;
        }

        /**
         * -1 means nothing is selected; any other value is an adapter position set by the row tap
         * handler.
         */
        private int clickPosition = -1;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.stock_item_select_product, parent, false);

            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            MyViewHolder viewHolder = (MyViewHolder) holder;
            product = productList.get(position);
            if (product != null) {
                viewHolder.skuName.setText(product.skuName);
                // Uses the product's upc for the second line and falls back to skuId when upc is
                // null or empty; both go through the abnormal_sku_id format string.
                if (!TextUtils.isEmpty(product.upc)) {
                    String temp = BaseApplication.getInstance().getString(R.string.abnormal_sku_id, product.upc);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        // The range handed to getTextColorSize runs from four characters before
                        // the end to the end; for example, a 14-character string gives 10 to 14,
                        // and a string of four or fewer characters gets the whole range. On API 23
                        // and up getColor is called with a null theme, and older versions use the
                        // one-argument form.
                        viewHolder.tvUpc.setText(CommonUtils.getTextColorSize(temp, temp.length() <= 4 ? 0 : temp.length() - 4, temp.length(), BaseApplication.getInstance().getResources().getColor(R.color.txt_color_red, null), 1f));
                    } else {
                        viewHolder.tvUpc.setText(CommonUtils.getTextColorSize(temp, temp.length() <= 4 ? 0 : temp.length() - 4, temp.length(), BaseApplication.getInstance().getResources().getColor(R.color.txt_color_red), 1f));
                    }

                } else {
                    String temp = BaseApplication.getInstance().getString(R.string.abnormal_sku_id, product.skuId);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        viewHolder.tvUpc.setText(CommonUtils.getTextColorSize(temp, temp.length() <= 4 ? 0 : temp.length() - 4, temp.length(), BaseApplication.getInstance().getResources().getColor(R.color.txt_color_red, null), 1f));
                    } else {
                        viewHolder.tvUpc.setText(CommonUtils.getTextColorSize(temp, temp.length() <= 4 ? 0 : temp.length() - 4, temp.length(), BaseApplication.getInstance().getResources().getColor(R.color.txt_color_red), 1f));
                    }
                }
                // Each bind sets the icon in both cases because row views are recycled and may
                // still show the previous row's check state.
                if (clickPosition == position) {
                    viewHolder.checkImg.setBackgroundResource(R.mipmap.ic_prepick_checked);
                } else {
                    viewHolder.checkImg.setBackgroundResource(R.mipmap.ic_check_normal);
                }
                // An isSale of 10 shows the gray 可售 tag; any other value, including 0, shows the
                // red 不可售 tag.
                if (product.isSale == 10) {
                    viewHolder.tvCheck1.setText("可售");
                    viewHolder.tvCheck1.setBackgroundResource(R.drawable.stock_gray_bg);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        viewHolder.tvCheck1.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.txt_color_gray, null));
                    } else {
                        viewHolder.tvCheck1.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.txt_color_gray));
                    }
                } else {
                    viewHolder.tvCheck1.setText("不可售");
                    viewHolder.tvCheck1.setBackgroundResource(R.drawable.stock_red_bg);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        viewHolder.tvCheck1.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.txt_color_red, null));
                    } else {
                        viewHolder.tvCheck1.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.txt_color_red));
                    }
                }
                // tvCheck2 shows only when skuLocation is 10 and is set to GONE otherwise, so
                // recycled rows do not keep it visible.
                if (product.skuLocation == 10) {
                    viewHolder.tvCheck2.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvCheck2.setVisibility(View.GONE);
                }
                // Loads skuImgUrl into the row, with goods_default as the placeholder image.
                GlideImageLoader.getInstance().displayImage(product.skuImgUrl, R.mipmap.goods_default, viewHolder.goodsImg, 5);
            }
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows.
            return productList == null ? 0 : productList.size();
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Keeps the six row views looked up once per inflated row, so binding avoids repeated
         * findViewById calls.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {

            ImageView checkImg;
            ImageView goodsImg;
            TextView skuName;
            TextView tvUpc;
            TextView tvCheck1;
            TextView tvCheck2;

            public MyViewHolder(View itemView) {
                super(itemView);
                checkImg = (ImageView) itemView.findViewById(R.id.checkImg);
                goodsImg = (ImageView) itemView.findViewById(R.id.goodsImg);
                skuName = (TextView) itemView.findViewById(R.id.skuName);
                tvUpc = (TextView) itemView.findViewById(R.id.tvUpc);
                tvCheck1 = (TextView) itemView.findViewById(R.id.tvCheck1);
                tvCheck2 = (TextView) itemView.findViewById(R.id.tvCheck2);
            }
        }
    }
}
