/*
 * Holds one sales channel's sale state for a product and passes it between Android components as a
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order, because Parcel
 * reads values by position with no names.
 */
package com.rallevex.scaffold.manage.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 销售状态
 */
public class ProductChannelVO implements Parcelable {

    public int channelCode;//渠道
    public int saleStatus;//渠道销售状态
    public int controlSwitch;//控售开关
    public String channelName;//渠道名称
    public int stopSaleReasonCode;//停售原因码
    public String remark;//停售原因描述
    /**
     * Marked transient, yet it is still written and read through the parcel, so it survives being
     * passed between screens.
     */
    public transient int realSaleStatus;//真实销售状态
    public ProductChannelVO() {
    }

    /**
     * Reads in the same order that writeToParcel writes: channelCode, saleStatus, controlSwitch,
     * channelName, realSaleStatus, stopSaleReasonCode, remark. Moving one line on either side
     * shifts every later value.
     */
    protected ProductChannelVO(Parcel in) {
        channelCode = in.readInt();
        saleStatus = in.readInt();
        controlSwitch = in.readInt();
        channelName = in.readString();
        realSaleStatus = in.readInt();
        stopSaleReasonCode = in.readInt();
        remark = in.readString();
    }

    public static final Creator<ProductChannelVO> CREATOR = new Creator<ProductChannelVO>() {
        @Override
        public ProductChannelVO createFromParcel(Parcel in) {
            return new ProductChannelVO(in);
        }

        @Override
        public ProductChannelVO[] newArray(int size) {
            return new ProductChannelVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(channelCode);
        dest.writeInt(saleStatus);
        dest.writeInt(controlSwitch);
        dest.writeString(channelName);
        dest.writeInt(realSaleStatus);
        dest.writeInt(stopSaleReasonCode);
        dest.writeString(remark);
    }

}
