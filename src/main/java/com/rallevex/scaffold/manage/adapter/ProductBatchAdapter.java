/*
 * Shows each SKU of one product as a row in a list-style view, reading the SKU list from the
 * product given at construction. Each row is inflated once, and its text views are cached in a
 * holder stored as the view's tag, so recycled rows reuse those lookups. For each row the UPC,
 * spec and stock text are filled in. The price label and value appear only when the selected
 * store's station type is 3; the other price views stay hidden.
 */
package com.rallevex.scaffold.manage.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.common.CommonUtils;
import com.rallevex.scaffold.manage.entity.ProductInfoVO;
import com.rallevex.scaffold.manage.entity.ProductSkuVO;
import com.rallevex.scaffold.manage.utils.Arith;

import java.math.BigDecimal;
import java.util.List;

public class ProductBatchAdapter extends BaseAdapter {

    List<ProductSkuVO>skuList;
    ProductInfoVO productInfoVO;

    /**
     * Keeps the skuList reference the product holds at this moment; a null product leaves skuList
     * null, which getCount turns into zero rows.
     */
    public ProductBatchAdapter(ProductInfoVO productInfoVO) {
        this.productInfoVO=productInfoVO;
        if(productInfoVO!=null){
            skuList=productInfoVO.skuList;
        }
    }

    @Override
    public int getCount() {
        return skuList!=null?skuList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The holder is created only when a fresh row is inflated; a recycled convertView already
        // carries its holder in the tag.
        if(convertView==null){
            convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_manage_product_batch,null);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        ProductSkuVO skuVO=null;
        if(skuList!=null){
            skuVO=skuList.get(position);
        }
        if(skuVO!=null){
            viewHolder.upcTv.setText("UPC:"+skuVO.upc);
            // The store's station type is looked up for every row, so each row follows whichever
            // store is selected when it is drawn. Both branches set the visibility of every price
            // view, because a recycled row may still show the other branch's state.
            if (CommonUtils.getSelectedStoreInfo().stationType == 3) {
                viewHolder.jddjlabelTv.setVisibility(View.VISIBLE);
                viewHolder.jddjPriceTv.setVisibility(View.VISIBLE);
                viewHolder.jddjlabelTv.setText("保底价");
                if(!TextUtils.isEmpty(skuVO.bottomPrice)){
                    // The bottom price string is passed to Arith.div with "100", scale 2 and
                    // half-up rounding, and the result is formatted with %.2f, so a result of 12.5
                    // shows as ￥12.50. An empty or null bottomPrice shows ￥0.00 instead.
                    viewHolder.jddjPriceTv.setText("￥"+String.format("%.2f", Arith.div(String.valueOf(skuVO.bottomPrice),"100",2, BigDecimal.ROUND_HALF_UP)));
                }else{
                    viewHolder.jddjPriceTv.setText("￥0.00");
                }
                viewHolder.elelabelTv.setVisibility(View.GONE);
                viewHolder.elePriceTv.setVisibility(View.GONE);
                viewHolder.meituanlabelTv.setVisibility(View.GONE);
                viewHolder.meituanPriceTv.setVisibility(View.GONE);
            } else {
            viewHolder.jddjlabelTv.setVisibility(View.GONE);
            viewHolder.jddjPriceTv.setVisibility(View.GONE);
            viewHolder.elelabelTv.setVisibility(View.GONE);
            viewHolder.elePriceTv.setVisibility(View.GONE);
            viewHolder.meituanlabelTv.setVisibility(View.GONE);
            viewHolder.meituanPriceTv.setVisibility(View.GONE);
            }
            // The stock count is wrapped in the stock label text, so a stock of 8 reads 库存8件.
            viewHolder.productNumTv.setText("库存"+skuVO.stock+"件");
            viewHolder.productBatchTv.setText(skuVO.basicSpec);
        }
        return convertView;
    }

    /**
     * Caches the nine text views, found once per inflated row.
     */
    class ViewHolder {
        TextView upcTv;
        TextView productBatchTv;
        TextView productNumTv;
        TextView jddjlabelTv;
        TextView jddjPriceTv;
        TextView elelabelTv;
        TextView elePriceTv;
        TextView meituanlabelTv;
        TextView meituanPriceTv;

        public ViewHolder(View itemView) {
            upcTv= (TextView)itemView.findViewById(R.id.upcTv);
            productBatchTv= (TextView)itemView.findViewById(R.id.productBatchTv);
            productNumTv= (TextView)itemView.findViewById(R.id.productNumTv);
            jddjlabelTv=(TextView)itemView.findViewById(R.id.jddjlabelTv);
            jddjPriceTv=(TextView)itemView.findViewById(R.id.jddjPriceTv);
            elelabelTv=(TextView)itemView.findViewById(R.id.elelabelTv);
            elePriceTv=(TextView)itemView.findViewById(R.id.elePriceTv);
            meituanlabelTv=(TextView)itemView.findViewById(R.id.meituanlabelTv);
            meituanPriceTv=(TextView)itemView.findViewById(R.id.meituanPriceTv);
        }
    }
}
