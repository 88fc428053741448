/*
 * Lists third-level categories as text rows: the chosen one is drawn in blue, the others in dark
 * text, and a badge shows the selected count for each. The list is held by reference, so changes
 * to isChoose or selectedTotalCount in the caller's objects appear once the adapter is notified.
 */
package com.rallevex.scaffold.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.entity.ProductCategoryVO;

import java.util.List;

/**
 * 三级分类Adapter
 */
public class ThirdCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ProductCategoryVO> thirdCategoryList;

    public ThirdCategoryAdapter(Context context, List<ProductCategoryVO> list) {
        this.context = context;
        this.thirdCategoryList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_third_category_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ProductCategoryVO thirdItem = null;
        // Guards against a null list or a position past its end; with no item, the recycled row
        // keeps whatever text, colour and badge it last had.
        if(thirdCategoryList != null && position < thirdCategoryList.size()) {
            thirdItem = thirdCategoryList.get(position);
        }
        if (thirdItem != null) {
            viewHolder.categoryNameTV.setText(thirdItem.categoryName);
            if (thirdItem.isChoose) {
                viewHolder.categoryNameTV.setTextColor(context.getResources().getColor(com.jd.appbase.R.color.color_blue_1D81FC));
            } else {
                viewHolder.categoryNameTV.setTextColor(context.getResources().getColor(com.jd.appbase.R.color.txt_color_dark));
            }
            if (thirdItem.selectedTotalCount > 0) {
                // Counts above 999 are capped for the badge: 42 shows as 42, and 1500 shows as
                // 999+.
                String totalCount = thirdItem.selectedTotalCount > 999 ? "999+"
                        : String.valueOf(thirdItem.selectedTotalCount);
                viewHolder.selectedNumIV.setVisibility(View.VISIBLE);
                viewHolder.selectedNumIV.setText(totalCount);
            } else {
                // Zero or negative counts hide the badge, which a recycled row could otherwise
                // still be showing.
                viewHolder.selectedNumIV.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return thirdCategoryList != null ? thirdCategoryList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView categoryNameTV;
        TextView selectedNumIV;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryNameTV = itemView.findViewById(R.id.categoryNameTV);
            selectedNumIV = itemView.findViewById(R.id.selectedNumIV);
        }
    }

}
