/*
 * Edits a product's per-channel sale switches, an all-channels switch and, for stationType 1
 * stores, a never-stop-sale switch, with an optional stop-sale reason, and sends the result to the
 * server. onCreate reads the selected store's settings and two permissions, binds the views,
 * copies each channel's saved saleStatus into realSaleStatus, and forces controllable channels off
 * when the product is locked. Clicks on channel rows, the all-channels switch and the
 * never-stop-sale switch change only the working values realSaleStatus and neverStopSaleStatus,
 * then refresh the adapter and the all-channels icon. Confirm grades the change, checks the
 * reasons, and passes parcel copies of the channels to setSaleState, which dismisses and posts a
 * sticky UpdateProductInfoEvent on success.
 */
package com.rallevex.scaffold.manage;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.rallevex.scaffold.manage.adapter.SaleStatusChannelAdapter;
import com.rallevex.scaffold.manage.common.CommonParameter;
import com.rallevex.scaffold.manage.common.CommonUtils;
import com.rallevex.scaffold.manage.entity.CommonReasonEntity;
import com.rallevex.scaffold.manage.entity.ProductChannelVO;
import com.rallevex.scaffold.manage.entity.ProductInfoVO;
import com.rallevex.scaffold.manage.entity.SaleStateRequest;
import com.rallevex.scaffold.manage.entity.SetSaleStateBean;
import com.rallevex.scaffold.manage.entity.UpdateProductInfoEvent;
import com.rallevex.scaffold.manage.listener.MyListener;
import com.rallevex.scaffold.manage.utils.EmojiFilter;
import com.rallevex.scaffold.manage.view.MyEditText;
import com.rallevex.scaffold.manage.view.SpinerPopWindow;
import com.rallevex.scaffold.manage.webapi.PlatformNetRequest;
import com.rallevex.scaffold.manage.webapi.WebApiFactory;
import com.jd.appbase.app.BaseActivity;
import com.jd.appbase.app.BaseApplication;
import com.jd.appbase.entity.StoreInfo;
import com.jd.appbase.network.HttpRequestCallBack;
import com.jd.appbase.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Status ints here use 1 for on or sellable and 0 for off; a channel saleStatus of 2 marks a
 * channel that is permanently stopped and cannot be switched from this dialog.
 */
public class SetSaleStateDialog extends Dialog implements View.OnClickListener {
    Context mContext;
    ListView channellistView;
    ImageView allplatswitchiv;
    TextView allplattv;
    TextView neverStopSaleStatusTV;
    ImageView neverStopSaleIV;
    TextView neverStopSaleTV;
    SaleStatusChannelAdapter channelAdapter;
    TextView cancelBtn;
    TextView confirmBtn;
    ConstraintLayout constraintLayout;
    ConstraintLayout constraintLayout1;

    //停售原因
    LinearLayout reasonLayout;
    LinearLayout selfLayout;
    TextView dropdownmenu;
    TextView selectTip;
    /**
     * Working value of the never-stop-sale switch, with 1 meaning on. It is loaded from the
     * product only for stationType 1 stores. Confirm compares it with the product's saved value,
     * and it is written back to the product only after a successful save.
     */
    int neverStopSaleStatus = 0;
    /**
     * Product index supplied by the caller. It is passed to the reason popup and returned in
     * UpdateProductInfoEvent so the receiver can match the result to its row.
     */
    int position;

    ProductInfoVO productInfoVO;
    //商城销售状态，可售：1，不可售：0
    int offlineSaleStatus = 1;
    //全渠道销售状态，可售：1，不可售：0
    int onlineAndOfflineSaleStatus = 0;

    private StoreInfo storeInfo;

    TextView errorTip;
    MyEditText exceptionEt;

    /**
     * Code of the chosen reason from CommonUtils.noSaleReasonlist. A value of 0 means no reason is
     * chosen: the select tip is shown and confirm is blocked while a top-level reason is needed. A
     * value of 199 shows the free-text box, and its text must then be non-empty.
     */
    int currentCode = 0;
    int setStopSellingReason = 0;//0 关闭停售原因的功能，1：开启该功能

    //是否有渠道不支持操作
    boolean isHaveChannelcannotSwtich = false;

    /**
     * Dropdown of stop-sale reasons; a row click is handled by itemClickListener, which sets
     * currentCode.
     */
    SpinerPopWindow<CommonReasonEntity> mSpinerPopWindow;
    //是否展示商品停售原因（true是显示）
    boolean checkTotalFlag = true;

    //控制销售状态设置的权限
    boolean isHaveSaleStateAuth;

    //控制设置永久停售的权限
    boolean isHaveStopSaleAuth;

    /**
     * Only stores the arguments. Views are bound in onCreate, so no view method may run before the
     * dialog has been created.
     */
    public SetSaleStateDialog(@NonNull Context context, int positionchoose, ProductInfoVO product) {
        super(context, com.jd.appbase.R.style.CustomDialog);
        mContext = context;
        productInfoVO = product;
        position = positionchoose;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before assginVeiws, because findViewById searches this layout.
        setContentView(R.layout.dialog_manage_sale_state);
        // With no selected store, both settings stay at 0: whole-channel sale is off and the
        // reason feature is off.
        StoreInfo selStoreInfo = CommonUtils.getSelectedStoreInfo();
        if (selStoreInfo != null) {
            onlineAndOfflineSaleStatus = selStoreInfo.onlineAndOfflineSaleStatus;
            setStopSellingReason = selStoreInfo.setStopSellingReason;

        }
        isHaveSaleStateAuth = CommonUtils.isHaveManagementAuthority("func_upd_goodsstatus");
        isHaveStopSaleAuth = CommonUtils.isHaveManagementAuthority("func_app_stopsale");

        // itemClickListener is a field initializer, so it is already set when onCreate runs even
        // though it is declared further down.
        mSpinerPopWindow = new SpinerPopWindow<>(mContext, 0, itemClickListener);
        mSpinerPopWindow.setClippingEnabled(false);
        assginVeiws();
        assginListenertoViews();
        // Kept in a field because the all-channels click handler checks stationType again.
        storeInfo = CommonUtils.getSelectedStoreInfo();
        //只有stationType为1的门店显示线下经营状态区域
        if (storeInfo.stationType == 1) {
            constraintLayout1.setVisibility(View.VISIBLE);
        } else {
            constraintLayout1.setVisibility(View.GONE);
        }

        if (productInfoVO != null) {
            if (productInfoVO.flag == 3) { //无中心sku
                neverStopSaleStatusTV.setVisibility(View.GONE);
            }else{
                neverStopSaleStatusTV.setVisibility(View.VISIBLE);
            }
            // channelList is the product's own switchVOS list, not a copy. Every edit to
            // realSaleStatus therefore lands on the product's channel objects.
            channelList = productInfoVO.switchVOS;
            if (channelList != null && channelList.size() > 0) {
                for (ProductChannelVO channelVO : channelList) {
                    if (channelVO != null) {
                        if (channelVO.controlSwitch == 1) {
                            isHaveChannelcannotSwtich = true;
                        }
                        // realSaleStatus is the working value the switches edit. saleStatus keeps
                        // the saved value (confirm sends copies with the working value), so
                        // comparing the two is how a change is detected.
                        channelVO.realSaleStatus = channelVO.saleStatus;//渠道销售状态初始化
                    }
                }
            }

            // Only stationType 1 stores load the offline and never-stop-sale values and build the
            // channel adapter here. For other stores, offlineSaleStatus stays 1,
            // neverStopSaleStatus stays 0, and onCreate sets no adapter on the list.
            if (storeInfo.stationType == 1) {
                offlineSaleStatus = productInfoVO.offlineSaleStatus;
                neverStopSaleStatus = productInfoVO.neverStopSaleStatus;
                setNeverStopSaleText(offlineSaleStatus);
                if (isHaveStopSaleAuth) {
                    neverStopSaleTV.setVisibility(View.VISIBLE);
                    neverStopSaleIV.setVisibility(View.VISIBLE);
                    updateSwitchState(neverStopSaleIV, neverStopSaleStatus);
                    // onlineFlag true means the channel switches are locked. Example:
                    // onlineAndOfflineSaleStatus 0, offlineSaleStatus 0 and flag 1 give true, so
                    // the loop below turns every controllable channel off. A whole-channel status
                    // of 1 never locks.
                    boolean onlineFlag = false;
                    if (onlineAndOfflineSaleStatus == 1) {
                        onlineFlag = false;
                    } else if (offlineSaleStatus == 0 && productInfoVO.flag != 3)
                    {
                        onlineFlag = true;
                    }

                    // The display is locked when never-stop-sale is on, when onlineFlag holds, or
                    // when the sale-state permission is missing. Only channels with controlSwitch
                    // 1 are set to 0; saleStatus keeps the saved value.
                    if (neverStopSaleStatus == 1 || onlineFlag || !isHaveSaleStateAuth) {
                        List<ProductChannelVO> ctemp = channelList;
                        if (ctemp != null) {
                            for (ProductChannelVO alVO : ctemp) {
                                if (alVO != null) {
                                    if (alVO.controlSwitch == 1) {
                                        alVO.realSaleStatus = 0;
                                    }

                                }
                            }
                        }
                    }
                } else {
                    // Without the stop-sale permission the never-stop switch stays hidden, and
                    // only onlineFlag forces channels off. A missing sale-state permission does
                    // not force them off here.
                    neverStopSaleTV.setVisibility(View.GONE);
                    neverStopSaleIV.setVisibility(View.GONE);
                    boolean onlineFlag = false;
                    if (onlineAndOfflineSaleStatus == 1) {
                        onlineFlag = false;
                    } else if (offlineSaleStatus == 0 && productInfoVO.flag != 3) {
                        onlineFlag = true;
                    }

                    if (onlineFlag) {
                        List<ProductChannelVO> tempch = channelList;
                        if (tempch != null) {
                            for (ProductChannelVO channelVO : tempch) {
                                if (channelVO != null) {
                                    if (channelVO.controlSwitch == 1) {
                                        channelVO.realSaleStatus = 0;
                                    }

                                }
                            }
                        }
                    }


                }
                // The adapter is built after the forced values are set, so the list first draws
                // the locked state. The all-channels icon is then derived from those same values.
                updateChannelListSaleStatus();
                autoCheckAllPlatformSaleStatus();
            }
            dropdownmenu.setText(CommonUtils.getReasonName(0,1));
        }

        // With the reason feature on, these apply the currentCode 0 rules: the free-text box is
        // hidden and the select tip is shown. showErrorTip does nothing for code 0. With the
        // feature off, the whole reason area stays hidden, because updateAllPlatformSwitchState
        // changes reasonLayout only while the feature is on.
        if (setStopSellingReason == 1) { //如果有停售原因功能，显示停售原因的文本框，否则隐藏
            showSelfLayout();
            showErrorTip();
            showSelectTip();
        } else {
            reasonLayout.setVisibility(View.GONE);
        }
    }
    //根据下拉选择的原因显示“自输框”
    void showSelfLayout() {
        if (currentCode == 199) {
            selfLayout.setVisibility(View.VISIBLE);

        } else {
            selfLayout.setVisibility(View.GONE);
        }
    }
    //根据下拉选择的原因显示“请选择原因”
    void showSelectTip() {
        if (currentCode == 0) {
            selectTip.setVisibility(View.VISIBLE);
        } else {
            selectTip.setVisibility(View.GONE);
        }
    }
    //根据下拉选择和“自输框”输入内容，决定是否显示错误提示
    void showErrorTip() {
        // Acts only for code 199. For other codes the error tip keeps whatever visibility it
        // already had.
        if (currentCode == 199) {
            if (exceptionEt.getText().toString().equals("")) {
                errorTip.setVisibility(View.VISIBLE);
            } else {
                errorTip.setVisibility(View.GONE);
            }
        }
    }

    //自动监测每个渠道状态，来决定“所有渠道”的开关图标
    void autoCheckAllPlatformSaleStatus() {
        // Looks only at channels with controlSwitch 1. The result is 1 only if at least one such
        // channel exists and all of them have realSaleStatus 1; the first one that is not 1 stops
        // the loop with 0. Example: controllable [1,1,0] gives 0, [1,1] gives 1, and no
        // controllable channels gives 0.
        int isAllClose = 0;
        if (channelList != null) {
            for (ProductChannelVO tempvo : channelList) {
                if (tempvo != null && tempvo.controlSwitch == 1) {
                    if (tempvo.realSaleStatus != 1) {
                        isAllClose = 0;
                        break;
                    } else {
                        isAllClose = 1;
                    }
                }
            }
        }

        updateAllPlatformSwitchState(allplatswitchiv, isAllClose);
    }

    //判断所有渠道是否可操作
    //return 可操作：true，不可操作：false
    private boolean isCanOperateAllPlatformButton() {
        // Uses the saved saleStatus, not the working value. Any permanently stopped channel blocks
        // the all-channels switch, and a null or empty list allows it.
        if (channelList != null && channelList.size() > 0) { //每个渠道都可编辑才可以
            for (ProductChannelVO lv :
                    channelList) {
                if (lv != null && lv.saleStatus == 2) { //渠道永久停售
                    return false;
                }

            }
        }

        return true;
    }

    //创建或刷新渠道列表
    void updateChannelListSaleStatus() {

        // The first call creates the adapter with a snapshot of onlineAndOfflineSaleStatus,
        // offlineSaleStatus and the permission. Later calls update only neverStopSaleStatus and
        // the reason setting before redrawing. The adapter holds the shared channelList, so
        // redrawing shows the current realSaleStatus values.
        if (channelAdapter == null) {
            channelAdapter = new SaleStatusChannelAdapter(mContext, onlineAndOfflineSaleStatus, offlineSaleStatus,
                    neverStopSaleStatus, isHaveSaleStateAuth, channelList, new MyListener() {
                @Override
                public void onHandle(Object data) {
                    // The adapter calls this with a channel index. It repeats the lock checks from
                    // onCreate, so a locked product or a missing permission ignores the tap.
                    boolean onlineFlag = false;
                    if (onlineAndOfflineSaleStatus == 1) {
                        onlineFlag = false;
                    } else if (offlineSaleStatus == 0 && productInfoVO.flag != 3)
                        onlineFlag = true;

                    if (neverStopSaleStatus == 1 || onlineFlag) return;
                    if (!isHaveSaleStateAuth) {
                        return;
                    }
                    // data must be an Integer, or the cast throws ClassCastException. An index
                    // outside the list is ignored by the check below.
                    int arrayPosition = (int) data;
                    if (channelList != null && channelList.size() > 0 && arrayPosition >= 0 && arrayPosition < channelList.size()) {
                        ProductChannelVO tmpVO = channelList.get(arrayPosition);

                        if (tmpVO != null) {
                            if (tmpVO.saleStatus == 2) {
                                ToastUtil.show("请先取消渠道永久停售");
                                return;
                            }
                            // Only controllable channels toggle. Example: realSaleStatus 1 becomes
                            // 0, and if that was the only controllable channel that was on, the
                            // all-channels icon turns off.
                            if (tmpVO.controlSwitch == 1) {
                                tmpVO.realSaleStatus = tmpVO.realSaleStatus == 1 ? 0 : 1;
                                updateChannelListSaleStatus();
                                autoCheckAllPlatformSaleStatus();
                            }

                        }
                    }
                }
            });
            channelAdapter.setFlag(productInfoVO.flag);
            channelAdapter.setSetStopSellingReason(setStopSellingReason);
            channellistView.setAdapter(channelAdapter);
        } else {
            channelAdapter.setNeverStopSaleStatus(neverStopSaleStatus);
            channelAdapter.setSetStopSellingReason(setStopSellingReason);
            channelAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only 1 shows the on icon; 0, 2 and any other value show off.
     */
    private void updateSwitchState(ImageView switchIv, int saleStatus) {
        if (saleStatus == 1) {
            switchIv.setImageResource(R.mipmap.ic_switch_on);
        } else {
            switchIv.setImageResource(R.mipmap.ic_switch_off);
        }
    }

    /**
     * @param v
     * @return void
     * @MethodName updateAllPlatformSwitchState
     * @Description 根据所有渠道switch状态决定UI，以及switch图标的tag值
     */
    private void updateAllPlatformSwitchState(ImageView v, int status) {
        // The icon's tag records the state that onClick reads to decide which way the all-channels
        // switch flips. With the reason feature on, the top-level reason box is shown and
        // checkTotalFlag is set only when the switch is off and no channel at all has
        // realSaleStatus 1. Example: channels [0,0] show the box; [0,1] hide it and leave reasons
        // to each channel.
        if (setStopSellingReason == 1) { //根据停售原因功能 改变打开或关闭停售原因
            if (status == 1) {
                v.setImageResource(R.mipmap.ic_switch_on);
                v.setTag(Integer.valueOf(1));
                reasonLayout.setVisibility(View.GONE);
                checkTotalFlag = false; //所有停售原因 不配置
            } else {
                v.setImageResource(R.mipmap.ic_switch_off);
                v.setTag(Integer.valueOf(0));
                if (sonHasCanSale()) { //子渠道是否有可售
                    reasonLayout.setVisibility(View.GONE);
                    checkTotalFlag = false; //所有停售原因 不配置
                } else {
                    reasonLayout.setVisibility(View.VISIBLE);//可以为全关添加停售原因
                    checkTotalFlag = true; //所有停售原因 配置
                }

            }

        } else {
            if (status == 1) {
                v.setImageResource(R.mipmap.ic_switch_on);
                v.setTag(Integer.valueOf(1));
            } else {
                v.setImageResource(R.mipmap.ic_switch_off);
                v.setTag(Integer.valueOf(0));
            }
        }
        // In this method onlineFlag marks the label as usable. It is true when the whole-channel
        // status is 1, or when offlineSaleStatus is 0 and flag is 3. The label is drawn dark only
        // when never-stop-sale is off and the sale-state permission is held.
        boolean onlineFlag = false;
        if (onlineAndOfflineSaleStatus == 1) {
            onlineFlag = true; //全渠道 可上架
        } else if (offlineSaleStatus == 0 && productInfoVO.flag == 3) //无中心sku单独判断
            onlineFlag = true;

        if ((offlineSaleStatus == 1 || onlineFlag) && (neverStopSaleStatus == 0) && isHaveSaleStateAuth) {
            allplattv.setTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), com.jd.appbase.R.color.txt_color_dark));
        } else {
            allplattv.setTextColor(ContextCompat.getColor(BaseApplication.getInstance().getApplicationContext(), com.jd.appbase.R.color.txt_color_gray));
        }

    }

    /**
     * Reloads channelList from the product and counts every channel, whatever its controlSwitch.
     * It returns true on the first channel with realSaleStatus 1, and false for a null or empty
     * list.
     */
    private boolean sonHasCanSale() {
        channelList = productInfoVO.switchVOS;
        if (channelList != null && channelList.size() > 0) {
            for (ProductChannelVO v : channelList) {
                if (v != null && v.realSaleStatus == 1) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }

    }

    //线下经营状态设置文本
    private void setNeverStopSaleText(int saleStatus) {
        String str;
        // Any value other than 1 is shown as not sellable.
        if (saleStatus == 1) {
            str = "可售";
        } else {
            str = "不可售";
        }
        neverStopSaleStatusTV.setText("线下经营状态：" + str);
    }

    /**
     * A single handler, this dialog, receives all four clicks and dispatches them by view id.
     */
    private void assginListenertoViews() {
        allplatswitchiv.setOnClickListener(this);
        neverStopSaleIV.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
        dropdownmenu.setOnClickListener(this);
        exceptionEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every edit whatever currentCode is, so clearing the text shows the error
                // tip immediately.
                if ("".equals(charSequence.toString())) {
                    errorTip.setVisibility(View.VISIBLE);
                } else {
                    errorTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //限制上限长度为100
        exceptionEt.setFilters(new InputFilter[]{new EmojiFilter(100)});
    }

    /**
     * Needs setContentView to have run first. The never-stop-sale controls start hidden; onCreate
     * shows them only for stationType 1 stores whose user has the stop-sale permission.
     */
    private void assginVeiws() {
        constraintLayout = findViewById(R.id.constraintLayout);
        constraintLayout1 = findViewById(R.id.constraintLayout1);
        allplattv = findViewById(R.id.allplatlabel);
        allplatswitchiv = findViewById(R.id.allplatSwitchIV);
        neverStopSaleStatusTV = findViewById(R.id.neverStopSaleStatusTV);
        neverStopSaleIV = findViewById(R.id.neverStopSaleIV);
        neverStopSaleTV = findViewById(R.id.neverStopSaleTV);

        neverStopSaleIV.setVisibility(View.GONE);
        neverStopSaleTV.setVisibility(View.GONE);

        channellistView = findViewById(R.id.listView);
        cancelBtn = findViewById(R.id.leftBtn);
        confirmBtn = findViewById(R.id.rightBtn);
        reasonLayout = findViewById(R.id.reasonLayout);
        selfLayout = findViewById(R.id.selfLayout);
        dropdownmenu = findViewById(R.id.dropdownmenu);
        selectTip = findViewById(R.id.selectTip);
        exceptionEt = (MyEditText) findViewById(R.id.exceptionEt);
        errorTip = findViewById(R.id.errorTip);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.dropdownmenu) {
            mSpinerPopWindow.setChannelIndex(position);
            // Makes the popup the same width as the dropdown text so the list lines up under it.
            mSpinerPopWindow.setWidth(dropdownmenu.getWidth());
            mSpinerPopWindow.showAsDropDown(dropdownmenu);
        } else if (id == R.id.allplatSwitchIV) {

            if (productInfoVO != null) {
                boolean onlineFlag = false; //默认可操作
                if (onlineAndOfflineSaleStatus == 1) {
                    onlineFlag = false;
                } else if (offlineSaleStatus == 0 && productInfoVO.flag != 3)
                    onlineFlag = true;

                // The lock applies only for stationType 1 stores; for other stores only the
                // permission and permanent-stop checks below apply.
                if (storeInfo != null && storeInfo.stationType == 1 && (neverStopSaleStatus == 1 || onlineFlag))
                    return;

                if (!isHaveSaleStateAuth) { //全渠道无权限
                    return;
                }

                if (!isCanOperateAllPlatformButton()) { //全渠道可编辑权限 每个渠道可编辑才可以
                    ToastUtil.show("请先取消渠道永久停售");
                    return;
                }
                // A null tag, meaning the icon was never set, counts as off, so the first tap
                // switches every controllable channel on. Example: with the tag at 1, controllable
                // channels [1,1] and an uncontrollable channel at 1, the controllable ones become
                // [0,0]. The reason box then stays hidden, because sonHasCanSale still finds the
                // uncontrollable channel on.
                if (allplatswitchiv.getTag() == null || ((int) allplatswitchiv.getTag()) == 0) {
                    if (channelList != null && channelList.size() > 0) {
                        for (ProductChannelVO alVO : channelList) {
                            if (alVO != null) {
                                if (alVO.controlSwitch == 1) {
                                    alVO.realSaleStatus = 1;
                                }

                            }
                        }
                    }
                    updateChannelListSaleStatus();
                    updateAllPlatformSwitchState(allplatswitchiv, 1);

                } else {
                    if (channelList != null && channelList.size() > 0) {
                        for (ProductChannelVO alVO : channelList) {
                            if (alVO != null) {
                                if (alVO.controlSwitch == 1) {
                                    alVO.realSaleStatus = 0;
                                }

                            }
                        }
                    }
                    updateChannelListSaleStatus();
                    updateAllPlatformSwitchState(allplatswitchiv, 0);
                }
            }

        } else if (id == R.id.neverStopSaleIV) {
            // Channel values change only when the product is sellable offline. Turning
            // never-stop-sale on sets every channel to 0, not only the controllable ones. Turning
            // it off restores the saved saleStatus only with the sale-state permission; without
            // it, the channels stay at 0.
            if (!isHaveStopSaleAuth) {
                return;
            }
            neverStopSaleStatus = neverStopSaleStatus == 1 ? 0 : 1;
            updateSwitchState(neverStopSaleIV, neverStopSaleStatus);

            if (offlineSaleStatus == 1) {
                if (neverStopSaleStatus == 1) {
                    if (channelList != null) {
                        for (ProductChannelVO tempChannel : channelList) {
                            tempChannel.realSaleStatus = 0;

                        }

                        updateChannelListSaleStatus();
                    }
                } else if (isHaveSaleStateAuth) {
                    if (channelList != null) {
                        for (ProductChannelVO tempChannel : channelList) {
                            tempChannel.realSaleStatus = tempChannel.saleStatus;

                        }

                        updateChannelListSaleStatus();
                    }
                }
            }

            autoCheckAllPlatformSaleStatus();

        } else if (id == R.id.leftBtn) {
            // Edited realSaleStatus values stay on the product's channel objects, and the next
            // onCreate resets them from saleStatus.
            dismiss();
        } else if (id == R.id.rightBtn) {
            if (productInfoVO != null) {
                // The grade is 0 for no change. It is 1 when only the never-stop-sale value
                // changed, and 2 when at least one channel's working status differs from its saved
                // status. 2 can occur only in branches that compare channel statuses.
                int isChange = 0;//是否修改了渠道开关状态
                boolean onlineFlag = false;

                if (onlineAndOfflineSaleStatus == 1) {
                    onlineFlag = false;
                } else if (offlineSaleStatus == 0 && productInfoVO.flag != 3)
                    onlineFlag = true;

                // When the channels are locked, only a change of never-stop-sale counts, and
                // channel differences are not checked.
                if (onlineFlag) {
                    if (neverStopSaleStatus != productInfoVO.neverStopSaleStatus) {
                        isChange = 1;
                    } else {
                        isChange = 0;
                    }

                } else {
                    if (isHaveStopSaleAuth) {
                        // When never-stop-sale is turned off, the grade is at least 1, and it
                        // rises to 2 if a channel differs. Channel differences are checked only
                        // with the sale-state permission.
                        if (productInfoVO.neverStopSaleStatus == 1 && neverStopSaleStatus == 0) {
                            if (isHaveSaleStateAuth) {
                                if (channelList != null && channelList.size() > 0) {
                                    isChange = 1;
                                    for (ProductChannelVO alVO : channelList) {
                                        if (alVO != null && alVO.saleStatus != alVO.realSaleStatus) {
                                            isChange = 2;
                                            break;
                                        }
                                    }

                                } else {
                                    isChange = 1;
                                }
                            } else {
                                isChange = 1;
                            }

                        } else if (productInfoVO.neverStopSaleStatus == 0 && neverStopSaleStatus == 1) {
                            isChange = 1;
                        } else if (productInfoVO.neverStopSaleStatus == neverStopSaleStatus && isHaveSaleStateAuth) {
                            if (channelList != null && channelList.size() > 0) {
                                for (ProductChannelVO alVO : channelList) {
                                    if (alVO != null && alVO.saleStatus != alVO.realSaleStatus) {
                                        isChange = 2;
                                        break;
                                    }
                                }

                            }
                        } else {
                            isChange = 0;
                        }

                    } else {
                        // Without the stop-sale permission, never-stop-sale cannot have changed,
                        // so only channel differences count.
                        if (channelList != null && channelList.size() > 0) {
                            for (ProductChannelVO alVO : channelList) {
                                if (alVO != null && alVO.saleStatus != alVO.realSaleStatus) {
                                    isChange = 2;
                                    break;
                                }

                            }

                        }
                    }
                }
                // The top-level reason is checked before the change grade. A missing reason
                // therefore blocks confirm even when nothing has changed.
                if (setStopSellingReason == 1 && checkTotalFlag) { //如果开启了停售原因功能，并且有最外层的停售原因配置
                    if (currentCode == 0) {
                        ToastUtil.show("请选择停售原因");
                        return;
                    }
                    if (currentCode == 199 && exceptionEt.getText().toString().equals("")) { //最外层的停售原因
                        ToastUtil.show("请输入停售原因，限制范围1~100个字符");
                        return;
                    }
                }

                // With grade 0 nothing is sent and the dialog stays open.
                if (isChange > 0) {
                    List<ProductChannelVO> changeList = new ArrayList<>();
                    // Per-channel reasons are required only when the top-level reason is not in
                    // use. Each channel changed to 0 needs a non-zero stopSaleReasonCode, and code
                    // 199 also needs a non-empty remark. Example: saved 1, working 0, code 0 shows
                    // a toast and sends nothing. These checks run before any channel object is
                    // modified.
                    if (setStopSellingReason == 1) { //遍历判断子渠道是否配置原因
                        if (channelList != null && channelList.size() > 0) {
                            for (ProductChannelVO alVO : channelList) {
                                if (alVO != null) {
                                    if (!checkTotalFlag && alVO.realSaleStatus != alVO.saleStatus && alVO.realSaleStatus == 0 ) { //子渠道被改为不可售
                                        if (alVO.stopSaleReasonCode == 0) {
                                            ToastUtil.show("请选择停售原因");
                                            return;
                                        }
                                        if (alVO.stopSaleReasonCode == 199) {
                                            if (alVO.remark == null || alVO.remark.equals("")) { //填框为空
                                                ToastUtil.show("请输入停售原因，限制范围1~100个字符");
                                                return;
                                            }

                                        }
                                    }
                                }
                            }

                        }
                    }
                    if (channelList != null && channelList.size() > 0) {
                        for (ProductChannelVO alVO : channelList) { //遍历提交数据
                            if (alVO != null) {
                                //注意判断修改后的值用realSaleStatus 而不是SaleStatus
                                if (checkTotalFlag && setStopSellingReason == 1) { //最外层的原因适用子渠道
                                    alVO.stopSaleReasonCode = currentCode;
                                    alVO.remark = exceptionEt.getText().toString();
                                }
                                // Only channels with controlSwitch 1 take the edited value; the
                                // others are sent with their saved status. A copy is sent, so the
                                // saved status stays and a failed save can be confirmed again.
                                Parcel parcel = Parcel.obtain();
                                alVO.writeToParcel(parcel, 0);
                                // The read position must be rewound to 0 before createFromParcel
                                // reads. The copy holds only what writeToParcel writes, and
                                // recycle returns the parcel to the pool.
                                parcel.setDataPosition(0);
                                ProductChannelVO sentVO = ProductChannelVO.CREATOR.createFromParcel(parcel);
                                parcel.recycle();
                                if (sentVO.controlSwitch == 1) {
                                    sentVO.saleStatus = sentVO.realSaleStatus;
                                }

                                // The check uses the status being sent. Example: an uncontrollable
                                // channel saved as 2 is left out, while a controllable one is kept
                                // unless its working value is 2.
                                if (sentVO.saleStatus != 2) { //渠道已永久停售，不用把它传给后台
                                    changeList.add(sentVO);
                                }

                            }
                        }
                    }
                    // If every channel is dropped, no request is made and the dialog stays open.
                    if (!changeList.isEmpty()) {
                        setSaleState(isChange, changeList);
                    }

                }

            }
        }
    }


    @Override
    public void show() {
        super.show();
        // 方法show()之后，在这里开启动画
        getWindow().setWindowAnimations(com.jd.appbase.R.style.alert_dialog_animation_style);
    }

    /**
     * skuId is sent as a string, and the station comes from the store selected at send time.
     * Progress is shown only when the host context is a BaseActivity or a ProductManageActivity.
     */
    private void setSaleState(int isChange, List<ProductChannelVO> changeList) {
        String skuId = String.valueOf(productInfoVO.skuId);

        SaleStateRequest request = new SaleStateRequest();
        request.skuId = skuId;
        request.stationId = CommonUtils.getSelectedStoreInfo().stationId;
        request.channelStatusList = changeList;

        WebApiFactory.getWebApiImpl().netRequest(
                PlatformNetRequest.setSaleState(request),
                SetSaleStateBean.class, new HttpRequestCallBack<SetSaleStateBean>() {

                    @Override
                    public void onStart() {
                        if(mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).showProgressDialog();
                        } else if(mContext instanceof ProductManageActivity) {
                            ((ProductManageActivity) mContext).showProgressDialog();
                        }
                    }

                    @Override
                    public void onSuccess(SetSaleStateBean result) {
                        if(mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).hideProgressDialog();
                        } else if(mContext instanceof ProductManageActivity) {
                            ((ProductManageActivity) mContext).hideProgressDialog();
                        }
                        // On success, only neverStopSaleStatus is written back to the product; the
                        // channels' saved saleStatus is not updated here. The event is posted
                        // sticky, so EventBus keeps it for subscribers that register later. Any
                        // other code shows the server message and leaves the dialog open for
                        // another confirm.
                        if (result.code == CommonParameter.HTTP_RESPOND_SUCESS) {
                            dismiss();
                            productInfoVO.neverStopSaleStatus = neverStopSaleStatus;
                            EventBus.getDefault().postSticky(new UpdateProductInfoEvent(0, position,result.getResult()));
                        } else {
                            ToastUtil.show(result.msg);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, int errorNo, String strMsg) {
                        // The progress dialog is hidden and the error message shown; the dialog
                        // stays open.
                        if(mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).hideProgressDialog();
                        } else if(mContext instanceof ProductManageActivity) {
                            ((ProductManageActivity) mContext).hideProgressDialog();
                        }
                        ToastUtil.show(strMsg);
                    }
                });
    }



    /**
     * arrayPosition indexes CommonUtils.noSaleReasonlist directly, so the popup's rows must follow
     * that list's order. The visibility rules are refreshed only while the reason feature is on.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int arrayPosition, long id) {
            mSpinerPopWindow.dismiss();
            currentCode = CommonUtils.noSaleReasonlist.get(arrayPosition).code;
            dropdownmenu.setText(CommonUtils.noSaleReasonlist.get(arrayPosition).name);
            if (setStopSellingReason == 1) {
                showSelfLayout();
                showErrorTip();
                showSelectTip();
            }
        }
    };
    /**
     * It is null until onCreate, and from then on it refers to the product's switchVOS list, which
     * sonHasCanSale also reloads.
     */
    List<ProductChannelVO> channelList;
}
