/*
 * Shows product search results grouped by groupName. Each row gets view type 1 when it starts a
 * new group, type 2 when it continues one, and VIEW_TYPE_EMPTY when its entry's isNull flag is
 * set. onCreateViewHolder sets the group label's visibility once per holder from that type.
 * onBindViewHolder lets ProductAdapter bind first, then writes the product name and group label.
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
import com.rallevex.scaffold.manage.entity.ProductInfoVO;

import java.util.List;

public class GoodsSearchRecyclerAdapter extends ProductAdapter {
    private Context mContext;
    private List<ProductInfoVO> mList;
    //1 分组的第一个item 平常的item
    // 2 分组内容的展示
    //10 空数据的展示
    public final static int   VIEW_TYPE_EMPTY  = 10;
    public final static int   VIEW_TYPE_NORMAL = 20;

    public GoodsSearchRecyclerAdapter(Context context, List<ProductInfoVO> mList) {
        super(context, 1, mList);
        this.mContext = context;
        this.mList = mList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Empty rows inflate the no-data layout and all other rows the product row layout.
        // ViewHolder looks up all three views in either layout, so a view the inflated layout
        // lacks comes back null, which is why txtNoticeContent is null-checked.
        View rootView = viewType == VIEW_TYPE_EMPTY ? LayoutInflater.from(mContext)
                .inflate(R.layout.view_list_no_data, parent, false) : LayoutInflater.from(mContext)
                .inflate(R.layout.layout_item_manage_product, parent, false);
        ViewHolder holder = new ViewHolder(rootView);
        // Label visibility is set here rather than in bind because RecyclerView reuses a holder
        // only for the same view type. A type 1 holder therefore always shows the group label and
        // a type 2 holder never does.
        if (viewType == VIEW_TYPE_EMPTY) {
            if (holder.txtNoticeContent != null) {
                holder.txtNoticeContent.setText("暂无数据内容");
            }
        } else if (viewType == 1) {
            holder.txtCategoryPath.setVisibility(View.VISIBLE);
        } else if (viewType == 2) {
            holder.txtCategoryPath.setVisibility(View.GONE);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Empty rows keep the text set at creation; returning early skips both the super binding
        // and the mList read.
        if (getItemViewType(position) == VIEW_TYPE_EMPTY) {
            return;
        }
        // Name and group label are written after super, so these texts replace any that super sets
        // on the same views.
        super.onBindViewHolder(holder, position);
        String name = mList.get(position).productName;
        ((GoodsSearchRecyclerAdapter.ViewHolder) holder).mTextView.setText(name);
        ((GoodsSearchRecyclerAdapter.ViewHolder) holder).txtCategoryPath.setText(getGroupName(position));
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An entry whose isNull flag is true renders as the empty view. getItemCount returns 0 for
        // a null list, so RecyclerView never reaches the null branch of this test.
        if (mList != null && !mList.get(position).isNull) {
            if (isItemHeader(position)) {
                return 1;
            } else {
                return 2;
            }
        } else {
            return VIEW_TYPE_EMPTY;
        }
    }

    /**
     * Compares groupName with the previous entry using equals. Example: group names A, A, B give
     * headers at positions 0 and 2, so only those rows show the label.
     */
    public boolean isItemHeader(int position) {
        if (position == 0) {
            return true;
        }
        return !mList.get(position - 1).groupName.equals(mList.get(position).groupName);
    }

    public String getGroupName(int position) {
        return mList.get(position).groupName;
    }


    class ViewHolder extends ProductAdapter.ViewHolder {
        TextView mTextView;
        TextView txtCategoryPath;
        TextView txtNoticeContent;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.productNameTv);
            txtCategoryPath = itemView.findViewById(R.id.txt_category_path);
            txtNoticeContent = itemView.findViewById(R.id.noticeContentTV);
        }

    }


}
