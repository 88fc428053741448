/*
 * Renders one row per sales channel, with a switch icon whose image and clickability come from the
 * channel's controlSwitch, realSaleStatus and saleStatus and from the permission values given to
 * the constructor. Tapping the switch only reports the row position to the MyListener; the caller
 * changes the data and refreshes the list. When setStopSellingReason is 1, a row can also show a
 * stop-sale reason. Its dropdown opens one popup shared by all rows, which remembers which row
 * opened it. Picking a reason writes its code into that channel and redraws the list, and typed
 * remarks go straight into the channel's remark field.
 */
package com.rallevex.scaffold.manage.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.common.CommonUtils;
import com.rallevex.scaffold.manage.entity.CommonReasonEntity;
import com.rallevex.scaffold.manage.entity.ProductChannelVO;
import com.rallevex.scaffold.manage.listener.MyListener;
import com.rallevex.scaffold.manage.utils.EmojiFilter;
import com.rallevex.scaffold.manage.view.SpinerPopWindow;
import com.rallevex.scaffold.manage.view.MyEditText;
import com.jd.appbase.app.BaseApplication;

import java.util.List;

/**
 * 上下架管理页 渠道项的Adapter
 */
public class SaleStatusChannelAdapter extends BaseAdapter {
    Context mContext;
    /**
     * Kept by reference: the reason picker and the remark watcher write stopSaleReasonCode and
     * remark into these same objects, so the caller reads the user's edits from its own list.
     */
    List<ProductChannelVO> channelList;
    /**0可操作，1不可操作*/
    int neverStopSaleStatus = 0;

    /**为1时显示并可编辑停售原因*/
    private int setStopSellingReason = 0;

    /**
     * With value 1 this condition allows the switch on its own; with 0 it also needs flag 3 or the
     * full online/offline permission, as checked in getView.
     */
    int offlineSaleStatus = 1;

    /**控制开关是否变灰的属性*/
    boolean isHaveSaleStateAuth = true;

    /**
     * Receives only the tapped row's position; the adapter itself never changes a channel's sale
     * status.
     */
    MyListener myListener;

    /**是否有全量上下架权限 0无权限 1有权限*/
    private int onlineAndOfflineSaleStatus = 0;
    /**
     * Only compared with 3 in getView; a new value takes effect when rows are next drawn.
     */
    public int flag;
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public SaleStatusChannelAdapter(Context context, int onlineAndOfflineSaleStatus,
                                    int offlineSaleStatus, int neverStopSaleStatus, boolean isHaveSaleStateAuth,
                                    List<ProductChannelVO> channelList, MyListener myListener) {
        this.onlineAndOfflineSaleStatus = onlineAndOfflineSaleStatus;
        this.offlineSaleStatus = offlineSaleStatus;
        this.neverStopSaleStatus = neverStopSaleStatus;
        this.isHaveSaleStateAuth = isHaveSaleStateAuth;
        this.channelList = channelList;
        this.myListener = myListener;
        mContext = context;
        // itemClickListener is already set here because field initializers run before the
        // constructor body.
        mSpinerPopWindow = new SpinerPopWindow<CommonReasonEntity>(mContext, 0, itemClickListener);
        mSpinerPopWindow.setClippingEnabled(false);
    }

    /**
     * Like the other setters, this does not refresh the list; visible rows change only after
     * notifyDataSetChanged.
     */
    public void setSetStopSellingReason(int setStopSellingReason) {
        this.setStopSellingReason = setStopSellingReason;
    }

    public void setNeverStopSaleStatus(int neverStopSaleStatus) {
        this.neverStopSaleStatus = neverStopSaleStatus;
    }

    /**
     * True as soon as any non-null channel has realSaleStatus 1; a null or empty list gives false.
     * It rescans the whole list on each call, and getView calls it once for each switched-off row.
     */
    private boolean sonHasCanSale() {
        if (channelList != null && channelList.size() > 0) {
            for (ProductChannelVO channelVO : channelList) {
                if (channelVO != null && channelVO.realSaleStatus == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Shared by all rows, so setChannelIndex records which row opened it before each showing.
     */
    SpinerPopWindow<CommonReasonEntity> mSpinerPopWindow;

    class ViewHolder {
        ImageView switchIv;
        TextView channelNameTv;
        LinearLayout reasonLayout;
        LinearLayout selfLayout;
        TextView dropdownmenu;
        TextView selectTip;
        TextView errorTip;
        MyEditText editText;
        /**
         * The listener currently attached to editText, kept so it can be detached when the holder
         * is rebound to another position.
         */
        TextWatcher watcher;

        public ViewHolder(View view) {
            switchIv = view.findViewById(R.id.switchIv);
            channelNameTv = view.findViewById(R.id.channelNameTv);
            reasonLayout = view.findViewById(R.id.reasonLayout);
            selfLayout = view.findViewById(R.id.selfLayout);
            dropdownmenu = view.findViewById(R.id.dropdownmenu);
            editText = view.findViewById(R.id.exceptionEt);
            errorTip = view.findViewById(R.id.errorTip);
            selectTip = view.findViewById(R.id.selectTip);
        }
    }

    @Override
    public int getCount() {
        return channelList != null ? channelList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        // Views are recycled, and a reused holder still carries the previous row's listeners and
        // visibilities, so every state below is set explicitly.
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_item_salestate_channel, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final ProductChannelVO channelVO = channelList.get(i);
        if (channelVO != null) {
            holder.channelNameTv.setText(channelVO.channelName);
            // Icon and reason area by state: controlSwitch 1 with realSaleStatus 1 is on with no
            // reason. controlSwitch 0 with realSaleStatus 1 is a greyed on, with the reason shown
            // only when saleStatus differs. Anything else is off, with the reason shown only if
            // some channel is on sale and saleStatus differs. Example: controlSwitch 1,
            // realSaleStatus 0, saleStatus 1, with another channel on sale, gives the off icon
            // with the reason visible.
            if (channelVO.controlSwitch == 1 && channelVO.realSaleStatus == 1) {
                holder.switchIv.setImageResource(R.mipmap.ic_switch_on);
                holder.reasonLayout.setVisibility(View.GONE);
            } else if (channelVO.controlSwitch == 0 && channelVO.realSaleStatus == 1) {
                holder.switchIv.setImageResource(R.mipmap.ic_switch_on_unable);
                if (channelVO.realSaleStatus == channelVO.saleStatus) {
                    holder.reasonLayout.setVisibility(View.GONE);
                } else {
                    holder.reasonLayout.setVisibility(View.VISIBLE);
                }
            } else {
                holder.switchIv.setImageResource(R.mipmap.ic_switch_off);
                if (sonHasCanSale() && channelVO.realSaleStatus != channelVO.saleStatus) {
                    holder.reasonLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.reasonLayout.setVisibility(View.GONE);
                }
            }
            // setOnClickListener makes the view clickable, so the clickable decision below has to
            // come after it; the listener captures this bind's position i.
            holder.switchIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myListener != null){
                        myListener.onHandle(i);
                    }
                }
            });
            //判断是否可操作的状态
            boolean onlineAndOfflineOperate = onlineAndOfflineSaleStatus == 1;
            boolean offlineOperate = (offlineSaleStatus == 0) && (flag == 3);
            // Needs all of: sale-state permission, neverStopSaleStatus 0, controlSwitch 1, and one
            // of offlineSaleStatus 1, full online/offline permission, or offlineSaleStatus 0 with
            // flag 3. Example: offlineSaleStatus 0, onlineAndOfflineSaleStatus 0 and flag 3 make
            // it clickable, while flag 2 greys it out.
            if (isHaveSaleStateAuth && (neverStopSaleStatus == 0) && (offlineSaleStatus == 1 || (onlineAndOfflineOperate || offlineOperate)) && channelVO.controlSwitch == 1) {
                holder.switchIv.setClickable(true);
                holder.channelNameTv.setTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), com.jd.appbase.R.color.txt_color_dark));
            } else {
                holder.switchIv.setClickable(false);
                holder.channelNameTv.setTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), com.jd.appbase.R.color.txt_color_gray));
            }
            holder.dropdownmenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row index must be stored before showing, because the popup's item click
                    // reads it back to know which channel to update.
                    mSpinerPopWindow.setChannelIndex(i);
                    mSpinerPopWindow.setWidth(holder.dropdownmenu.getWidth());
                    mSpinerPopWindow.showAsDropDown(holder.dropdownmenu);
                }
            });
            if (setStopSellingReason == 1) {
                holder.editText.setFilters(new InputFilter[]{new EmojiFilter(100)});
                // 199 为自定义原因，需要填写备注
                if (channelVO.stopSaleReasonCode == 199) {
                    holder.selfLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.selfLayout.setVisibility(View.GONE);
                }
                holder.dropdownmenu.setText(CommonUtils.getReasonName(channelVO.stopSaleReasonCode, 1));
                // The watcher of the position this view showed before is removed first, so this
                // setText does not write into that channel and watchers don't pile up.
                holder.editText.removeTextChangedListener(holder.watcher);
                holder.editText.setText(channelVO.remark);
                // Checked against the restored text here because the new watcher is not attached
                // yet and does not fire for that setText.
                if (channelVO.stopSaleReasonCode == 199) {
                    if (holder.editText.getText().toString().equals("")) {
                        holder.errorTip.setVisibility(View.VISIBLE);
                    } else {
                        holder.errorTip.setVisibility(View.GONE);
                    }
                }
                if (channelVO.stopSaleReasonCode == 0) {
                    holder.selectTip.setVisibility(View.VISIBLE);
                } else {
                    holder.selectTip.setVisibility(View.GONE);
                }
                // A fresh watcher per bind, tied to position i. On every edit it writes the text
                // into that channel's remark and shows errorTip when the field is empty, whatever
                // the reason code.
                holder.watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        if ("".equals(charSequence.toString())) {
                            holder.errorTip.setVisibility(View.VISIBLE);
                        } else {
                            holder.errorTip.setVisibility(View.GONE);
                        }
                        channelList.get(i).remark = charSequence.toString();
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                    }
                };
                holder.editText.addTextChangedListener(holder.watcher);
            } else {
                // Without reason editing the area stays hidden, overriding the visibility chosen
                // from the switch state above.
                holder.reasonLayout.setVisibility(View.GONE);
            }
        }
        return view;
    }

    final void showData() {
        // Redraws all rows so a newly chosen reason code updates the dropdown text and the tips.
        notifyDataSetChanged();
    }

    /**
     * Handles a pick in the shared popup: it reads the row saved at the dropdown click, closes the
     * popup and sets that channel's reason code. The popup position indexes
     * CommonUtils.noSaleReasonlist, so both must list reasons in the same order.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            int channelIndex = mSpinerPopWindow.getChannelIndex();
            mSpinerPopWindow.dismiss();
            channelList.get(channelIndex).stopSaleReasonCode = CommonUtils.noSaleReasonlist.get(position).code;
            showData();
        }

    };

}
