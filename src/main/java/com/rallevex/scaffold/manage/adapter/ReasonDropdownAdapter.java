/*
 * Feeds a list of reason strings to a dropdown, one text row per string, with each row's text view
 * cached in a holder kept as the view's tag.
 */
package com.rallevex.scaffold.manage.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallevex.scaffold.manage.R;

import java.util.List;

public class ReasonDropdownAdapter extends BaseAdapter {
    private List<String> list;

    public ReasonDropdownAdapter(List<String> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the row id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_wii_spinner_item, null);
            viewHolder.choiceTreasury = (TextView) convertView.findViewById(R.id.reasonValue);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String item = getItem(position);
        // Null and empty strings both show as blank text, which also clears any text left on a
        // recycled row.
        if (TextUtils.isEmpty(item)) {
            viewHolder.choiceTreasury.setText("");
        } else {
            viewHolder.choiceTreasury.setText(item);
        }
        return convertView;
    }

    /**
     * Static, so a holder keeps no reference to the adapter instance.
     */
    static class ViewHolder {
        public TextView choiceTreasury;
    }
}
