/*
 * Lists order statistics categories as an accordion. Each row shows a category name and count, and
 * only the row at expandIndex shows a nested station list built from the shared dataList. A tap on
 * a collapsed row is only reported through myListener, while a tap on the expanded row collapses
 * it locally by setting expandIndex to -1 and refreshing. The host supplies station data through
 * setOrderStatisticsList and the expanded row through setExpandIndex. Neither setter notifies the
 * adapter, so a refresh is needed for either change to show.
 */
package com.rallevex.scaffold.manage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.entity.OrderStatisticsData;
import com.rallevex.scaffold.manage.entity.OrderStatisticsType;
import com.rallevex.scaffold.manage.listener.MyListener;
import com.rallevex.scaffold.manage.widget.MyListView;

import java.util.List;

public class KanBanOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OrderStatisticsData> dataList;
    Context context;
    List<OrderStatisticsType> typeList;
    MyListener myListener;
    MyListener stationListener;
    /**
     * Starts at 0, so the first category is expanded on first display. -1 means no row is
     * expanded, since no position equals it.
     */
    int expandIndex = 0;

    public KanBanOptionsAdapter(Context context,List<OrderStatisticsType> typeList,MyListener myListener,MyListener stationListener ){
        this.context = context;
        this.typeList = typeList;
        this.myListener = myListener;
        this.stationListener = stationListener;
    }

    public void setExpandIndex(int index){
        this.expandIndex = index;
    }

    public int getExpandIndex(){
        return expandIndex;
    }

    /**
     * The same list appears under whichever row is expanded. It is only read on the next bind of
     * that row.
     */
    public void setOrderStatisticsList(List<OrderStatisticsData> dataList){
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_kanban_options,parent,false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if(viewHolder != null){
            // typeList must hold an entry for every position up to getItemCount; a null entry
            // skips setting name and count.
            OrderStatisticsType type = typeList.get(position);
            if(null != type){
                if(!TextUtils.isEmpty(type.orderStatisticsTypeName)){
                    viewHolder.optionsNameTv.setText(type.orderStatisticsTypeName);
                }else{
                    // Clears the text so a recycled holder does not keep a previous category's
                    // name.
                    viewHolder.optionsNameTv.setText("");
                }
                viewHolder.orderCountTv.setText(String.valueOf(type.orderStatisticsTypeNum));
            }
            if(position == expandIndex){
                //展开的状态
                viewHolder.arrowImg.setImageResource(R.mipmap.ic_arrow_down);
                // A new KanBanStationsAdapter is created on each bind of the expanded row, reading
                // dataList as it is at that moment. setShowLoadOver(false) is passed on to its
                // AutoLoadAdapter base.
                KanBanStationsAdapter stationsAdapter = new KanBanStationsAdapter(context,dataList,stationListener);
                stationsAdapter.setShowLoadOver(false);
                viewHolder.myListView.setAdapter(stationsAdapter);
                viewHolder.divider.setVisibility(View.VISIBLE);
            }else{
                //收起状态
                viewHolder.arrowImg.setImageResource(R.mipmap.ic_arrow_right);
                // Removing the adapter empties the nested list, so a recycled holder that was
                // expanded before shows no stations.
                viewHolder.myListView.setAdapter(null);
                viewHolder.divider.setVisibility(View.GONE);
            }
            viewHolder.topLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured at bind time. For a collapsed row the adapter
                    // leaves expandIndex unchanged, so expanding depends on how the listener
                    // handles the position.
                    if(expandIndex != position){
                        // 展开
                        if(null != myListener){
                            myListener.onHandle(position);
                        }
                    }else{
                        // 收起
                        expandIndex = -1;
                        // A full refresh is needed because the arrow, nested list and divider are
                        // only set during bind.
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
       return typeList != null ? typeList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        CardView cardView;
        View topLayout;
        TextView optionsNameTv;
        TextView orderCountTv;
        ImageView arrowImg;
        MyListView myListView;
        View divider;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            topLayout = itemView.findViewById(R.id.topLayout);
            optionsNameTv = itemView.findViewById(R.id.optionsNameTv);
            orderCountTv = itemView.findViewById(R.id.orderCountTv);
            arrowImg = itemView.findViewById(R.id.arrowImg);
            myListView = itemView.findViewById(R.id.myListView);
            divider = itemView.findViewById(R.id.divider);
        }
    }

}
