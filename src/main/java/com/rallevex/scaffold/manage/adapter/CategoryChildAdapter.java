/*
 * Shows a flat list of categories as text cells. The cell whose position equals selectIndex gets a
 * distinct background drawable and accent text colour, and every other cell is drawn grey.
 * selectIndex starts at -1, so no cell is highlighted until a caller sets it. The setter does not
 * refresh the list, so a redraw is needed to show a new value.
 */
package com.rallevex.scaffold.manage.adapter;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.entity.ProductCategoryVO;
import com.jd.appbase.app.BaseApplication;

import java.util.List;

public class CategoryChildAdapter extends BaseAdapter {
    private int selectIndex = -1;

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    List<ProductCategoryVO> categoryList;

    public CategoryChildAdapter(List<ProductCategoryVO> categoryList) {
        this.categoryList = categoryList;
    }

    @Override
    public int getCount() {
        return categoryList != null ? categoryList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return fixed values; getView reads each item straight from
        // categoryList instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_product_category_child, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // No null check on the list is needed here, because getCount returns 0 for a null list and
        // then getView is not reached. A null item leaves the recycled cell's old name in place.
        ProductCategoryVO vo = categoryList.get(position);
        if(vo != null){
            holder.categoryNameTv.setText(vo.categoryName);
        }

        // Both branches reset the background and text colour, so a recycled cell drops any earlier
        // highlight.
        if(position == selectIndex){
            holder.categoryNameTv.setBackgroundResource(R.drawable.bg_manage_btn_gray_blue);
            // getColor(int, Theme) exists from API 23 (M); older devices use the one-argument
            // form.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                holder.categoryNameTv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.color_1D81FC,null));
            }else {
                holder.categoryNameTv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.color_1D81FC));
            }
        }else {
            holder.categoryNameTv.setBackgroundResource(R.drawable.bg_manage_btn_gray);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                holder.categoryNameTv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.color_333333,null));
            }else {
                holder.categoryNameTv.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.color_333333));
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView categoryNameTv;

        public ViewHolder(View view) {
            categoryNameTv = (TextView) view.findViewById(R.id.categoryNameTv);
        }
    }
}
