/*
 * ListView adapter that shows each operation's button name in a recycled item layout, using a
 * tag-stored holder to avoid repeated view lookups. A null list is shown as empty.
 */
package com.rallevex.scaffold.manage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.entity.OperationInfo;

import java.util.List;

public class BottomBtnAdapter extends BaseAdapter {
    private List<OperationInfo> data;

    public BottomBtnAdapter(List<OperationInfo> data){
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null? 0:data.size();
    }

    @Override
    public OperationInfo getItem(int position) {
        return data == null? null:data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_action, parent, false);
            holder = new ViewHolder();
            holder.actionNameBtn = (TextView) convertView.findViewById(R.id.actionNameBtn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if ((position < getCount())) {
            OperationInfo operationInfo = data.get(position);
            // A null entry leaves whatever text a recycled view already had, so the button may
            // show the label of a previous row.
            if (operationInfo != null) {
                holder.actionNameBtn.setText(operationInfo.btnName);
            }
        }
        return convertView;
    }

    public static class ViewHolder {
        TextView actionNameBtn;
    }

}
