/*
 * Shows the pickers of one order as a list that collapses to its first row. getItemCount works out
 * how many rows are visible from the first entry's isOpen flag, and also writes that entry's
 * isHaveMore flag. onBindViewHolder uses both flags to show the arrow on row 0; tapping the arrow
 * flips isOpen and refreshes the list. Phone taps go to PickerDeliveryClickListener.onCallClick.
 */
package com.rallevex.scaffold.manage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.scaffold.manage.PickerDeliveryClickListener;
import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.entity.OrderListItem;

import java.util.List;

public class PickerDeliveryInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<OrderListItem.PickerInfo> mData;
    PickerDeliveryClickListener mListener;

    public PickerDeliveryInfoAdapter(List<OrderListItem.PickerInfo> data, PickerDeliveryClickListener listener){
        this.mData = data;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picker_delivery_info,null);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        OrderListItem.PickerInfo pickerInfo = mData.get(position);
        if(null != pickerInfo){
            // 展示配送员相关信息
            if(0 == position && pickerInfo.isHaveMore){
                viewHolder.openCloseIV.setVisibility(View.VISIBLE);
                if(pickerInfo.isOpen){
                    //打开状态  收起时箭头向上
                    viewHolder.openCloseIV.setImageResource(R.mipmap.icon_picker_info_up);
                }else{
                    //关闭状态 展开时箭头向下
                    viewHolder.openCloseIV.setImageResource(R.mipmap.icon_picker_infodown);
                }
            }else{
                viewHolder.openCloseIV.setVisibility(View.GONE);
            }
            // The divider separates visible rows. With three pickers open, rows 0 and 1 get it and
            // row 2 does not; a collapsed list has one row and no divider.
            if(getItemCount() > 1 && position != getItemCount()-1){
                viewHolder.lineView.setVisibility(View.VISIBLE);
            }else{
                viewHolder.lineView.setVisibility(View.GONE);
            }

            viewHolder.deliveryNameTV.setText(pickerInfo.orderPickerName);
            viewHolder.deliveryPhoneTV.setText(pickerInfo.orderPickerNumber);
            viewHolder.deliveryPhoneTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(null != mListener){
                        // Uses the captured position to read the number at tap time.
                        mListener.onCallClick(mData.get(position).orderPickerNumber);
                    }
                }
            });

            viewHolder.openCloseIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Open state lives on the first entry rather than in the adapter, so it stays
                    // with the data list. The refresh makes getItemCount recompute the visible
                    // count.
                    mData.get(0).isOpen = !mData.get(0).isOpen;
                    notifyDataSetChanged();
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // 多个配送员 第一个不展开时只展示第一行 其他配送员隐藏
        int count = 1;
        // Examples: a null or empty list gives 0, and one picker gives 1 with isHaveMore false.
        // Three pickers give 1 when the first is closed and 3 when it is open, with isHaveMore
        // true. The count is recomputed on every call, and each call writes to the first entry.
        if(null != mData && mData.size() > 0){
            if(mData.size() > 1){
                mData.get(0).isHaveMore = true;
                if(mData.get(0).isOpen){
                    count = mData.size();
                }else{
                    count = 1;
                }
            }else{
                mData.get(0).isHaveMore = false;
            }
        }else{
            count = 0;
        }
        return count;
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView deliveryNameTV;
        TextView deliveryPhoneTV;
        ImageView openCloseIV;
        View lineView;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            deliveryNameTV = itemView.findViewById(R.id.text_delivery_name);
            deliveryPhoneTV = itemView.findViewById(R.id.text_delivery_phone);
            openCloseIV = itemView.findViewById(R.id.openCloseIV);
            lineView = itemView.findViewById(R.id.lineView);
        }
    }

}
