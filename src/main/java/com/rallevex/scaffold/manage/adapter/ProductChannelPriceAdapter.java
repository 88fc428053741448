/*
 * Binds each channel of a product to a row where a per-channel price can be typed or cancelled,
 * and writes every change straight back into that channel's SkuDockingChannelInfo. The price edit
 * and the cancel checkbox both carry the bound channel as their view tag. Their listeners read
 * that tag when they fire, so a recycled holder updates the channel it was bound to last. Typed
 * yuan text is stored through AmountUtil.yuan2Fen, and stored values are shown through fen2Yuan.
 * Checking the box sets cancelChannelState to 1 and priceAppointNew to "-1" and locks the edit;
 * unchecking restores the original price.
 */
package com.rallevex.scaffold.manage.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.rallevex.scaffold.manage.R;
import com.rallevex.scaffold.manage.entity.ProductInfoVO;
import com.rallevex.scaffold.manage.entity.SkuDockingChannelInfo;
import com.rallevex.scaffold.manage.utils.AmountUtil;
import com.rallevex.scaffold.manage.utils.MoneyInputFilter;
import com.rallevex.scaffold.manage.widget.EditTextClear;
import com.jd.appbase.app.BaseApplication;

public class ProductChannelPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    Context context;
    ProductInfoVO productInfoVO;

    /**
     * The adapter keeps the product itself rather than its channel list, so getItemCount and
     * binding read productInfoVO.channelInfos each time they run.
     */
    public ProductChannelPriceAdapter(Context context, ProductInfoVO productInfoVO) {
        this.context = context;
        this.productInfoVO = productInfoVO;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_sku_channel_price, null);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Binding is skipped when the product, its channel list or the position is missing, and
        // also for a null channel.
        if (productInfoVO != null
                && productInfoVO.channelInfos != null
                && position < productInfoVO.channelInfos.size()
        ) {
            SkuDockingChannelInfo channelInfo = productInfoVO.channelInfos.get(position);
            if (channelInfo != null) {
                holder.channelNameTV.setText(TextUtils.isEmpty(channelInfo.channelName)?"":channelInfo.channelName);
                // A new money filter, built with 999999.99 as its argument, replaces any filters
                // on the edit at each bind.
                InputFilter[] inputFilter = new InputFilter[] {new MoneyInputFilter(999999.99)};
                holder.scPriceET.setFilters(inputFilter);
                // The tag must be set before the watcher is attached and before any setText,
                // because the watcher looks up the channel through this tag when it fires.
                holder.scPriceET.setTag(channelInfo);
                // Removing the watcher that this holder attached at its previous bind keeps
                // exactly one watcher on the edit. Without this, each rebind would stack another
                // watcher and every keystroke would run all of them.
                holder.scPriceET.removeTextChangedListener(holder.priceWatcher);
                holder.priceWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        String input = editable.toString();
                        SkuDockingChannelInfo tag = (SkuDockingChannelInfo) holder.scPriceET.getTag();
                        // Edits on a cancelled channel are not stored, so the "-1" set by the
                        // checkbox survives text changes; an empty edit stores "0".
                        if (tag.cancelChannelState != 1) {
                            if (!TextUtils.isEmpty(input)) {
                                tag.priceAppointNew = AmountUtil.yuan2Fen(input);
                            } else {
                                tag.priceAppointNew = "0";
                            }
                        }
                    }
                };
                holder.scPriceET.addTextChangedListener(holder.priceWatcher);
                // The watcher is already attached, so each setText below also runs
                // afterTextChanged and rewrites priceAppointNew from the shown text. A cancelled
                // row shows its original price and keeps "-1". If fen2Yuan throws, the shown value
                // (and the stored one, unless cancelled) falls back to zero.
                String shownPrice = channelInfo.cancelChannelState != 1 ? channelInfo.priceAppointNew
                        : TextUtils.isEmpty(channelInfo.priceAppoint) ? channelInfo.channelPrice : channelInfo.priceAppoint;
                if (!TextUtils.isEmpty(shownPrice)) {
                    try {
                        holder.scPriceET.setText(AmountUtil.fen2Yuan(shownPrice,2));
                    } catch (Exception e) {
                        e.printStackTrace();
                        SkuDockingChannelInfo tag = (SkuDockingChannelInfo) holder.scPriceET.getTag();
                        if (tag.cancelChannelState != 1) {
                            tag.priceAppointNew = "0";
                        }
                        holder.scPriceET.setText("0.00");
                    }
                } else {
                    holder.scPriceET.setText("0.00");
                }
                // Puts the cursor after the last character of whatever text was just set.
                holder.scPriceET.setSelection(holder.scPriceET.getText().toString().length());
                // Its checked-change listener finds the channel through this tag.
                holder.cancelAppointPriceCb.setTag(channelInfo);//勾选框
                // A recycled holder shows the bound channel's cancel state, not the last one's.
                holder.cancelAppointPriceCb.setOnCheckedChangeListener(null);
                // With the listener cleared, this setChecked changes no data. A listener still
                // attached would reset cancelChannelState and priceAppointNew on the newly tagged
                // channel.
                holder.cancelAppointPriceCb.setChecked(channelInfo.cancelChannelState == 1);
                // These three lines give the edit the same enabled state, background and text
                // color that the checkbox listener sets for the matching state.
                holder.scPriceET.setEnabled(channelInfo.cancelChannelState != 1);
                holder.scInputLayout.setBackgroundResource(channelInfo.cancelChannelState == 1 ? R.drawable.bg_setting_channel_price_input_enable : R.drawable.bg_manage_adjust_input);
                holder.scPriceET.setTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), channelInfo.cancelChannelState == 1 ? com.jd.appbase.R.color.color_gray_CCCCCC : com.jd.appbase.R.color.txt_color_dark));
                holder.cancelAppointPriceCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        SkuDockingChannelInfo tag = (SkuDockingChannelInfo) holder.cancelAppointPriceCb.getTag();
                        String priceAppoint;
                        // The original price falls back from priceAppoint to channelPrice. It is
                        // shown while the channel is cancelled and restored as the new price on
                        // uncheck.
                        if (TextUtils.isEmpty(tag.priceAppoint)) {
                            priceAppoint = tag.channelPrice;
                        } else {
                            priceAppoint = tag.priceAppoint;
                        }
                        if (isChecked) {//勾选
                            // cancelChannelState is set to 1 before the setText below, so the
                            // watcher that setText triggers skips storing and "-1" stays in
                            // priceAppointNew.
                            tag.cancelChannelState = 1;
                            tag.priceAppointNew ="-1";
                            holder.scPriceET.setEnabled(false);
                            holder.scInputLayout.setBackgroundResource(R.drawable.bg_setting_channel_price_input_enable);
                            holder.scPriceET.setTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), com.jd.appbase.R.color.color_gray_CCCCCC));
                            if (!TextUtils.isEmpty(priceAppoint)) {
                                try {
                                    holder.scPriceET.setText(AmountUtil.fen2Yuan(priceAppoint,2));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    holder.scPriceET.setText("0.00");
                                }
                            } else {
                                holder.scPriceET.setText("0.00");
                            }
                        } else {//取消勾选
                            tag.cancelChannelState = 0;
                            // Unchecking stores the original price as the new one: for example,
                            // channelPrice "1500" when priceAppoint is empty, or "0" when both are
                            // empty. The edit keeps showing the original price it showed while
                            // cancelled.
                            tag.priceAppointNew = TextUtils.isEmpty(priceAppoint)?"0":priceAppoint;
                            holder.scPriceET.setEnabled(true);
                            holder.scInputLayout.setBackgroundResource(R.drawable.bg_manage_adjust_input);
                            holder.scPriceET.setTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), com.jd.appbase.R.color.txt_color_dark));
                        }
                    }
                });
                holder.cancelAppointPriceLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the surrounding row toggles the checkbox, which runs the
                        // checked-change listener just as a tap on the box itself does.
                        boolean checked = holder.cancelAppointPriceCb.isChecked();
                        holder.cancelAppointPriceCb.setChecked(!checked);
                    }
                });
            }

        }
    }

    @Override
    public int getItemCount() {
        return productInfoVO != null && productInfoVO.channelInfos != null ? productInfoVO.channelInfos.size() : 0;
    }


    /**
     * priceWatcher holds the watcher attached at the latest bind, so the next bind can remove it
     * before adding its own.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView channelNameTV;
        EditTextClear scPriceET;
        CheckBox cancelAppointPriceCb;
        View scInputLayout;
        View cancelAppointPriceLL;
        TextWatcher priceWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            channelNameTV = itemView.findViewById(R.id.channelNameTV);
            scPriceET = itemView.findViewById(R.id.scPriceET);
            cancelAppointPriceCb = itemView.findViewById(R.id.cancelAppointPriceCb);
            scInputLayout = itemView.findViewById(R.id.scInputLayout);
            cancelAppointPriceLL = itemView.findViewById(R.id.cancelAppointPriceLL);
        }
    }
}
