/*
 * Shows one product as a single editable row and writes edits straight back into the ProductInfoVO
 * it was given, so the caller reads the new values from that same object. Binding fills in the
 * name and UPC and converts the stored price with AmountUtil.fen2Yuan for display. Each field is
 * enabled only for its flag value 2. Two TextWatchers then copy later edits into unifyPriceNew and
 * stockNew. With a null product the list has no rows.
 */
package com.rallevex.scaffold.manage.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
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
import com.rallevex.scaffold.manage.utils.AmountUtil;
import com.rallevex.scaffold.manage.utils.MoneyInputFilter;

/**
 * The one row of the price/stock screen. The price is shown in yuan and written back to the
 * product's unifyPriceNew in fen; the stock text goes to stockNew as typed. Each field can be
 * edited only when its sync flag is 2 (kept in the app, not taken from the offline system).
 */
public class ProductAdjustAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    ProductInfoVO productInfoVO;

    public ProductAdjustAdapter(Context context, ProductInfoVO productInfoVO) {
        this.context = context;
        this.productInfoVO = productInfoVO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_manage_product_adjust, parent, false);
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

        // MoneyInputFilter is given 999999.99 as its argument. The field keeps only this one
        // filter, because setFilters replaces any filters set before.
        viewHolder.priceET.setFilters(new InputFilter[]{new MoneyInputFilter(999999.99)});
        String price = "";
        // A null or empty stored price, or one that fen2Yuan throws on, leaves price as the empty
        // string. The field then shows blank instead of the bind stopping.
        if (!TextUtils.isEmpty(productInfoVO.unifyPriceNew)) {
            try {
                price = AmountUtil.fen2Yuan(productInfoVO.unifyPriceNew, 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        viewHolder.priceET.setText(price);
        // Only flag value 2 makes the field editable; any other value, for example 1, shows the
        // price read-only.
        viewHolder.priceET.setEnabled(productInfoVO.syncPriceFlag == 2);
        // The watcher is added after setText, so showing the stored value does not run it; only
        // later edits write back.
        viewHolder.priceET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String input = editable.toString();
                // Empty text, or a lone decimal point such as when the user has typed only '.', is
                // stored as an empty price instead of being passed to yuan2Fen. Any other text is
                // stored exactly as yuan2Fen returns it.
                productInfoVO.unifyPriceNew = TextUtils.isEmpty(input) || ".".equals(input) ? "" : AmountUtil.yuan2Fen(input);
            }
        });

        viewHolder.stockET.setText(productInfoVO.stockNew);
        viewHolder.stockET.setEnabled(productInfoVO.syncStockFlag == 2);
        viewHolder.stockET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stock is kept as the raw typed text, with no parsing or range check here.
                productInfoVO.stockNew = editable.toString();
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is at most one row, because the adapter holds a single product.
        return productInfoVO == null ? 0 : 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView productNameTv;
        TextView upcTv;
        EditText priceET;
        EditText stockET;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            productNameTv = itemView.findViewById(R.id.productNameTv);
            upcTv = itemView.findViewById(R.id.upcTv);
            priceET = itemView.findViewById(R.id.priceET);
            stockET = itemView.findViewById(R.id.stockET);
        }
    }
}
