/*
 * Renders one level of a product-category picker as ListView rows, each showing a category name
 * coloured by its isChoose flag. The owning view makes one instance per level and passes
 * isLastCategory as true for the second level, which adds a check mark on the chosen row and
 * indents the row divider. Selection lives on the shared ProductCategoryVO objects, so callers
 * change isChoose and then call notifyDataSetChanged.
 */
package com.rallevex.scaffold.manage;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rallevex.scaffold.manage.entity.ProductCategoryVO;

import java.util.ArrayList;
import java.util.List;

public class GoodsCategoryAdapter extends BaseAdapter {

    /**
     * Held by reference rather than copied, so changes the caller makes to this list show after
     * notifyDataSetChanged.
     */
    public List<ProductCategoryVO> categoryList;

    /**
     * True for the second-level list; read on every getView call to pick the check mark and the
     * divider indent.
     */
    public boolean isLastCategory = false;


    public GoodsCategoryAdapter(List<ProductCategoryVO> categoryList,boolean isLastCategory) {
        this.categoryList = categoryList;
        // A null list is replaced with an empty one, so getCount reports 0 instead of failing.
        if (this.categoryList == null) {
            this.categoryList = new ArrayList<>();
        }
        this.isLastCategory = isLastCategory;
    }

    @Override
    public int getCount() {
        return categoryList.size();
    }

    @Override
    public Object getItem(int position) {
        return categoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductCategoryVO categoryBean =  categoryList.get(position);
        CategoryViewHolder mHolder;
        // Recycles row views: the holder made on first inflation is stored as the tag and fetched
        // again when the ListView passes an old row back.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, null);
            mHolder = new CategoryViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (CategoryViewHolder) convertView.getTag();
        }
        mHolder.txt_category_name.setText(categoryBean.categoryName);
        // Every branch sets both colour and check visibility, because a recycled row keeps
        // whatever state the category it last showed left on it.
        if(categoryBean.isChoose){
            mHolder.txt_category_name.setTextColor(Color.parseColor("#1D81FC"));
            if(isLastCategory){
                mHolder.img_category_choose.setVisibility(View.VISIBLE);
            }else{
                mHolder.img_category_choose.setVisibility(View.GONE);
            }

        }else{
            mHolder.txt_category_name.setTextColor(Color.parseColor("#333333"));
            mHolder.img_category_choose.setVisibility(View.GONE);
        }
        // The divider is 2 px high either way; on the second level it starts 60 px from the left
        // edge, on the first it spans the full width.
        if(isLastCategory){
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 2);
            lp.setMargins(60,0,0,0);
            mHolder.view_line.setLayoutParams(lp);
        }else{
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 2);
            lp.setMargins(0,0,0,0);
            mHolder.view_line.setLayoutParams(lp);
        }

        return convertView;
    }

    class CategoryViewHolder {
        TextView txt_category_name;
        ImageView img_category_choose;
        View view_line;
        RelativeLayout rl_item_category;


        public CategoryViewHolder(View view) {
            txt_category_name = view.findViewById(R.id.txt_category_name);
            img_category_choose = view.findViewById(R.id.img_category_choose);
            view_line = view.findViewById(R.id.view_line);
            rl_item_category = view.findViewById(R.id.rl_item_category);
        }
    }
}
