/*
 * ListView adapter that adds a footer row after the data rows, which either shows a loading
 * indicator and asks the listener for the next page or shows a "no more data" message. Subclasses
 * supply the data count and data rows. Two flags control the footer: isLoading blocks repeated
 * page requests while one is in flight, and loadOver marks that the last page has arrived. The
 * caller must call setLoadOver after each page finishes so another request can start.
 */
package com.rallevex.scaffold.manage.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rallevex.scaffold.manage.R;

public abstract class AutoLoadAdapter extends BaseAdapter {

    public static final int ITEM_TYPE_DATA = 0;
    public static final int ITEM_TYPE_LOADING = 1;
    public static final int ITEM_TYPE_COUNT = 2;
    protected LayoutInflater inflater;
    protected Context mContext;
    private OnLoadMoreListener listener;
    /**
     * Once true, the footer stops requesting pages and, if showLoadOver is set, shows the end
     * message instead.
     */
    private boolean loadOver = false;
    /**
     * Set when onLoadMore is fired and cleared only by setLoadOver, because getView can render the
     * footer many times while one page is loading.
     */
    private boolean isLoading;
    private boolean showLoadOver;
    private boolean autoLoad = true;

    public AutoLoadAdapter(Context context) {
        this(context, true);
    }

    public AutoLoadAdapter(Context context, boolean autoLoad) {
        mContext = context;
        this.autoLoad = autoLoad;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public abstract int getDataCount();
    @Override
    public int getViewTypeCount() {
        return ITEM_TYPE_COUNT;
    }
    @Override
    public int getCount() {
        // With autoLoad off, the count is just the data. Otherwise one footer row is added when
        // there is data and either loading continues or the end message is wanted. For example, 10
        // items give 11 rows, and an empty list gives 0 rows, so an empty list never triggers
        // loading.
        int count = getDataCount();

        if(!autoLoad){
            return count;
        }

        if(loadOver){
            if(showLoadOver){
                return count + (count == 0 ? 0 : 1);
            }
            else{
                return count;
            }
        }

        return count + (count == 0 ? 0 : 1);
    }
    @Override
    public int getItemViewType(int position) {
        int dataCount = getDataCount();
        // Any position at or past the data count is the footer, which is always the last row.
        if(dataCount>position){
            return ITEM_TYPE_DATA;
        }
        return ITEM_TYPE_LOADING;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case ITEM_TYPE_DATA:
                convertView = getDataView(position, convertView, parent);
                break;
            case ITEM_TYPE_LOADING:
                convertView = getLoadingView(position, convertView, parent);
                break;
            default:
                convertView = null;
                break;
        }
        return convertView;
    }



    protected View getLoadingView(int position, View convertView, ViewGroup parent) {

        // Recycled footer views are reused because the loading type has its own view type, so
        // convertView here is always a footer layout.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_loading_item, null);
        }

        ProgressBar loadingBar = (ProgressBar) convertView.findViewById(R.id.loadingBar);
        TextView tvTip = (TextView) convertView.findViewById(R.id.loadingText);

        if (loadOver) {
            loadingBar.setVisibility(View.GONE);
            tvTip.setText("没有更多数据了");
            Log.i("DEBUG", "show load more bar...");
        } else {
            loadingBar.setVisibility(View.VISIBLE);
            tvTip.setText("努力加载中...");
            // Showing the footer is what fires the next page load, so scrolling to the bottom
            // pages in data automatically.
            loadMore(convertView);
            Log.i("DEBUG", "load more...");
        }

        return convertView;
    }


    protected abstract View getDataView(int position, View convertView, ViewGroup parent);


    public void setLoadOver(boolean loadOver) {
        this.loadOver = loadOver;
        // Clearing isLoading here lets the next footer render request another page, so call this
        // with false after a non-final page and with true after the last one.
        this.isLoading = false;
    }

    /**
     * 设置是否显示没有更多数据了的布局
     *
     * @param showLoadOver
     */
    public void setShowLoadOver(boolean showLoadOver) {
        this.showLoadOver = showLoadOver;
    }

    private void loadMore(View view) {
        if (this.isLoading) {
            return;
        } else {
            if (this.listener != null) {
                this.isLoading = true;
                listener.onLoadMore();
            } else {
                // With no listener the footer hides itself instead of spinning forever.
                view.setVisibility(View.GONE);
            }
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

}
