/*
 * Shows management menu entries. Each ResInfo's code picks an icon, which is drawn above the
 * entry's name, and tapping the name passes the code to the item listener. Entries whose code has
 * no icon mapping show empty text and are not clickable.
 */
package com.rallevex.scaffold.manage.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.listener.MyListener;
import com.jd.appbase.app.BaseApplication;
import com.jd.appbase.entity.ResInfo;

import java.util.List;

public class ManageToolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<ResInfo> mResList;
    MyListener mItemListener;

    public ManageToolAdapter(List<ResInfo> resList, MyListener itemListener) {
        this.mResList = resList;
        this.mItemListener = itemListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_manage_tool_menu,null);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null entry skips binding entirely.
        ResInfo info = mResList.get(position);
        if(null != info){
            // The icon lookup decides whether the entry is shown at all: a code without a mapping
            // yields null and takes the blank branch.
            Drawable drawable = getMenuDrawableByCode(info.code);
            if(null != drawable){
                viewHolder.menuNameTV.setText(info.name);
                // Arguments are left, top, right, bottom, so the icon sits above the name at its
                // intrinsic size.
                viewHolder.menuNameTV.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null );
                viewHolder.menuNameTV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(null != mItemListener){
                            // Reads the code from mResList at tap time, using the position
                            // captured at bind.
                            mItemListener.onHandle(mResList.get(position).code);
                        }
                    }
                });
            }else{
                // Clearing the listener stops a recycled holder from firing the click of the entry
                // it showed before.
                viewHolder.menuNameTV.setText("");
                viewHolder.menuNameTV.setOnClickListener(null);
            }
        }
    }

    /**
     * Maps eight fixed menu codes to icon resources, loaded through the application context so no
     * Activity is needed. Any other code returns null. A null code throws NullPointerException, as
     * any switch on a String does.
     */
    public Drawable getMenuDrawableByCode(String code){
        Drawable drawable = null;
        switch (code){
            case "menu_Inspection":
                drawable =  ContextCompat.getDrawable(BaseApplication.getInstance().getApplicationContext(), R.mipmap.icon_manage_kanban);
                break;
            case "menu_Crew_scheduling":
                drawable =  ContextCompat.getDrawable(BaseApplication.getInstance().getApplicationContext(), R.mipmap.icon_manage_schedule);
                break;
            case "menu_staffGap":
                drawable =  ContextCompat.getDrawable(BaseApplication.getInstance().getApplicationContext(), R.mipmap.icon_manage_jiankong);
                break;
            case "menu_appPerformanceData":
                drawable =  ContextCompat.getDrawable(BaseApplication.getInstance().getApplicationContext(), R.mipmap.icon_manage_performance);
                break;
            case "menu_datastatistic":
                drawable =  ContextCompat.getDrawable(BaseApplication.getInstance().getApplicationContext(), R.mipmap.icon_manage_datatongji);
                break;
            case "menu_Comment":
                drawable =  ContextCompat.getDrawable(BaseApplication.getInstance().getApplicationContext(), R.mipmap.icon_manage_comment);
                break;
            case "menu_ProductManagement":
                drawable =  ContextCompat.getDrawable(BaseApplication.getInstance().getApplicationContext(), R.mipmap.icon_manage_product);
                break;
            case "menu_hibo_college":
                drawable =  ContextCompat.getDrawable(BaseApplication.getInstance().getApplicationContext(), R.mipmap.icon_manage_college);
                break;
            default:
                break;
        }
        return drawable;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mResList != null ? mResList.size() : 0;
    }

    static final class ViewHolder extends RecyclerView.ViewHolder{

        TextView menuNameTV;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            menuNameTV = itemView.findViewById(R.id.menuNameTV);
        }
    }

}
