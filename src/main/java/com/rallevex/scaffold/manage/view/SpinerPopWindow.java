/*
 * Popup dropdown that shows a ListView of items, either supplied by the caller or, when none are
 * given, a list of stop-sale reasons. The reason lists live in static lists on CommonUtils that
 * are shared by every popup. If both lists already have entries they are reused; otherwise one
 * network request refills both, and the popup then picks one by type. The caller's item click
 * listener goes straight to the ListView, and each row shows its item's toString().
 */
package com.rallevex.scaffold.manage.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.common.CommonParameter;
import com.rallevex.scaffold.manage.common.CommonUtils;
import com.rallevex.scaffold.manage.entity.CommonReasonEntity;
import com.rallevex.scaffold.manage.entity.StopSaleReasonResult;
import com.rallevex.scaffold.manage.webapi.PlatformNetRequest;
import com.rallevex.scaffold.manage.webapi.WebApiFactory;
import com.jd.appbase.network.HttpRequestCallBack;
import com.jd.appbase.utils.ToastUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 下拉选择弹出框
 *
 */
public class SpinerPopWindow<T> extends PopupWindow {
    private ListView mListView;
    /**
     * Backing data for MyAdapter; it may be null until the reason request succeeds, after which it
     * points at the shared static list itself.
     */
    List<T> list;
    SpinerPopWindow<T>.MyAdapter mAdapter;
    private LayoutInflater inflater;
    /**
     * Only stored and returned here; the popup never reads it itself.
     */
    private int channelIndex = 0;
    /**
     * 0 picks the no-sale reasons; any other value, including the default -1 left by the list
     * constructor, picks the never-stop-sale reasons.
     */
    int type = -1;

    /**
     * Leaves list null, so init always starts loading the reasons for the given type.
     */
    public SpinerPopWindow(Context context, int type, AdapterView.OnItemClickListener clickListener) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.type = type;
        init(clickListener);
    }

    /**
     * A non-empty list skips the reason lookup; a null or empty one still triggers it, with type
     * left at -1.
     */
    public SpinerPopWindow(Context context, List<T> list, AdapterView.OnItemClickListener clickListener) {
        super(context);
        inflater = LayoutInflater.from(context);
        this.list = list;
        init(clickListener);
    }

    public int getChannelIndex() {
        return channelIndex;
    }

    public void setChannelIndex(int channelIndex) {
        this.channelIndex = channelIndex;
    }

    /**
     * @return void
     * @Title: init
     * @Description: 初始化
     */
    private void init(AdapterView.OnItemClickListener clickListener) {
        View view = inflater.inflate(R.layout.spiner_window_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);
        mListView = (ListView) view.findViewById(R.id.listview);
        // The adapter must exist before the lookup below, because the cached path calls
        // mAdapter.notifyDataSetChanged() right away.
        mAdapter = new MyAdapter();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(clickListener);
        if (list == null || list.size() <= 0) {
            //查询停售原因
            hasStopSaleReasonList(true);
        }
    }

    private class ViewHolder {
        private TextView tvName;
    }

    /**
     * @描述：hasStopSaleReasonList(查询停售理由)
     */
    private void hasStopSaleReasonList(final boolean showToast) {
        // The cache is reused only when both static lists have entries; otherwise both are
        // reloaded together.
        if (CommonUtils.noSaleReasonlist.size() > 0 && CommonUtils.neverStopSaleReasonlist.size() > 0) {
            if (type == 0) {
                // Unchecked cast: the popup then holds CommonReasonEntity objects whatever T is,
                // so callers reading items back as T get those objects.
                list = (List<T>) CommonUtils.noSaleReasonlist;
            } else {
                list = (List<T>) CommonUtils.neverStopSaleReasonlist;
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // The result arrives in the callback; until then list stays as it was, and the popup
            // shows no rows if it was empty.
            WebApiFactory.getWebApiImpl().netRequest(PlatformNetRequest.getStopSaleReasonAction(), StopSaleReasonResult.class, new HttpRequestCallBack<StopSaleReasonResult>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(StopSaleReasonResult result) {
                    // Any code other than the success constant leaves the cached lists untouched
                    // and only shows result.msg when showToast is set; init always passes true.
                    if (result.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                        //停售理由
                        Set<Map.Entry<Integer, String>> noSaleEntries = result.result.noSaleMap.entrySet();
                        // Each list is cleared and rebuilt with a code-0 请选择 (please choose) entry
                        // first, followed by the map's entries in its iteration order.
                        CommonUtils.noSaleReasonlist.clear();
                        CommonUtils.noSaleReasonlist.add(new CommonReasonEntity(0, "请选择"));
                        for (Map.Entry<Integer, String> entry : noSaleEntries) {
                            CommonReasonEntity entity = new CommonReasonEntity(entry.getKey(), entry.getValue());
                            CommonUtils.noSaleReasonlist.add(entity);
                        }
                        Set<Map.Entry<Integer, String>> neverStopSaleEntries = result.result.neverStopSaleMap.entrySet();
                        CommonUtils.neverStopSaleReasonlist.clear();
                        CommonUtils.neverStopSaleReasonlist.add(new CommonReasonEntity(0, "请选择"));
                        for (Map.Entry<Integer, String> entry : neverStopSaleEntries) {
                            CommonReasonEntity entity = new CommonReasonEntity(entry.getKey(), entry.getValue());
                            CommonUtils.neverStopSaleReasonlist.add(entity);
                        }
                        // Sorts ascending by code, so codes 0, 5, 3 end up as 0, 3, 5, and the
                        // placeholder stays first as long as the other codes are positive. The
                        // sort is applied to the never-stop-sale list only.
                        Comparator<CommonReasonEntity> comparator = new Comparator<CommonReasonEntity>() {
                            @Override
                            public int compare(CommonReasonEntity u1, CommonReasonEntity u2) {
                                return u1.code - u2.code;
                            }
                        };
                        Collections.sort(CommonUtils.neverStopSaleReasonlist, comparator);
                        // The list reference is assigned before notifying, so the adapter counts
                        // the freshly filled list.
                        if (type == 0) {
                            list = (List<T>) CommonUtils.noSaleReasonlist;
                        } else {
                            list = (List<T>) CommonUtils.neverStopSaleReasonlist;
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        if (showToast) {
                            ToastUtil.show(result.msg);
                        }
                    }
                }

                @Override
                public void onFailure(Throwable error, int errorCode, String msg) {
                    // A network failure only shows the message; the cache stays as it was, so the
                    // next popup requests again.
                    if (showToast) {
                        ToastUtil.show(msg);
                    }
                }
            });
        }
    }


    /**
     * @ClassName: MyAdapter
     * @Description: Adapter
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            if (list == null) {
                return 0;
            } else {
                return list.size();
            }
        }

        @Override
        public Object getItem(int position) {
            // Returns the raw element; getView displays its toString().
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            View view = convertView;
            // Each row view is inflated once and keeps its TextView in the tag, so recycled views
            // reuse it.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = inflater.inflate(R.layout.layout_wii_spinner_item, null);
                viewHolder.tvName = (TextView) view.findViewById(R.id.reasonValue);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.tvName.setText(this.getItem(position).toString());
            return view;
        }
    }
}
