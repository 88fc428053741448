/*
 * Lists per-station order counts inside an expanded kanban row, built on AutoLoadAdapter, which
 * takes the row count from getDataCount and each row view from getDataView. Each row shows the
 * station name and order number. Tapping a row sends its OrderStatisticsData to myListener.
 */
package com.rallevex.scaffold.manage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.entity.OrderStatisticsData;
import com.rallevex.scaffold.manage.listener.MyListener;

import java.util.List;

public class KanBanStationsAdapter extends AutoLoadAdapter {

    List<OrderStatisticsData> dataList;
    Context mContext;
    MyListener myListener;

    public KanBanStationsAdapter(Context context,List<OrderStatisticsData> data,MyListener myListener){
        super(context,false);
        this.mContext = context;
        this.dataList = data;
        this.myListener = myListener;
    }

    @Override
    public int getDataCount() {
        // A null list counts as zero rows.
        return dataList != null ? dataList.size() : 0;
    }

    public List<OrderStatisticsData> getList(){
        return dataList;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getDataCount, this needs a non-null dataList and an in-range position.
        return dataList.get(position);
    }

    @Override
    protected View getDataView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A newly inflated view stores its ViewHolder as a tag and a reused view reads it back, so
        // findViewById runs once per inflated view.
        if(view == null){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_kanban_stations,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        OrderStatisticsData orderStatisticsData = dataList.get(position);
        // A null entry skips setting the texts and the click handler.
        if(null != orderStatisticsData){
            holder.optionsNameTv.setText(orderStatisticsData.stationName);
            holder.oderNumTv.setText(String.valueOf(orderStatisticsData.orderNum));
            holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(null != myListener){
                        // Reads the list again at click time, so it reports whatever entry is at
                        // this position then and skips a null one.
                        OrderStatisticsData statisticsData = dataList.get(position);
                        if(null != statisticsData){
                            myListener.onHandle(statisticsData);
                        }
                    }
                }
            });
        }
        return view;
    }

    @Override
    public long getItemId(int position) {
        // Row id is simply the position.
        return position;
    }

    class ViewHolder{
        RelativeLayout parentLayout;
        TextView optionsNameTv;
        TextView oderNumTv;
        ImageView arrowImg;
        public ViewHolder(@NonNull View view){
            parentLayout = view.findViewById(R.id.parentLayout);
            optionsNameTv = view.findViewById(R.id.optionsNameTv);
            oderNumTv = view.findViewById(R.id.oderNumTv);
            arrowImg = view.findViewById(R.id.arrowImg);
        }
    }

}
