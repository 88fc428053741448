/*
 * Shows one product as a single row whose only editable field is its safety stock, and writes each
 * edit into the ProductInfoVO passed in. The caller reads the result from that same object.
 * Binding fills in the name, the UPC and the current erpStkSafe, then attaches a watcher that
 * parses the typed text. A null product gives zero rows.
 */
package com.rallevex.scaffold.manage.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.entity.ProductInfoVO;

/**
 * The one row of the safety-stock screen: the typed quantity is written straight to the product's
 * erpStkSafe (empty text counts as 0).
 */
public class ProductSafetyStockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ProductInfoVO productInfoVO;

    public ProductSafetyStockAdapter(Context context, ProductInfoVO productInfoVO) {
        this.context = context;
        this.productInfoVO = productInfoVO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_manage_product_safety_stock, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        if (productInfoVO == null) {
            return;
        }
        viewHolder.productNameTv.setText(productInfoVO.productName);
        viewHolder.upcTv.setText("UPC:" + productInfoVO.upc);
        // String.valueOf shows the stored number as text, for example 0 as '0'. This runs before
        // the watcher is attached, so it does not write back.
        viewHolder.safetyStockET.setText(String.valueOf(productInfoVO.erpStkSafe));
        viewHolder.safetyStockET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String input = editable.toString();
                // Empty text stores 0. Other text goes to Long.parseLong, so it must be a whole
                // number within long range; for example, '15' stores 15.
                productInfoVO.erpStkSafe = TextUtils.isEmpty(input) ? 0 : Long.parseLong(input);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row when a product is set, none without.
        return productInfoVO == null ? 0 : 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView productNameTv;
        TextView upcTv;
        EditText safetyStockET;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            productNameTv = itemView.findViewById(R.id.productNameTv);
            upcTv = itemView.findViewById(R.id.upcTv);
            safetyStockET = itemView.findViewById(R.id.safetyStockET);
        }
    }
}
