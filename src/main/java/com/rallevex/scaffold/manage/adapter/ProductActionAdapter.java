/*
 * Feeds an AdapterView with one button label per ProductBtnModel, reusing row views through a
 * tagged ViewHolder.
 */
package com.rallevex.scaffold.manage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.entity.ProductBtnModel;

import java.util.List;

public class ProductActionAdapter extends BaseAdapter {
    private List<ProductBtnModel> data;

    public ProductActionAdapter(List<ProductBtnModel> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public ProductBtnModel getItem(int position) {
        // Returns null when no list is set instead of throwing.
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder vh = null;
        // New rows cache the label view in a tag and reused rows read it back, so the lookup
        // happens once per inflated view.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_action, parent, false);
            vh = new ViewHolder();
            vh.actionNameBtn = view.findViewById(R.id.actionNameBtn);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }

        // The guard keeps an out-of-range position away from data.get, and a null model skips
        // setting text.
        if (position < getCount()) {
            ProductBtnModel product = data.get(position);
            if (product != null) {
                vh.actionNameBtn.setText(product.btnName);
            }
        }
        return view;
    }

    public static class ViewHolder {
        TextView actionNameBtn;
    }


}
