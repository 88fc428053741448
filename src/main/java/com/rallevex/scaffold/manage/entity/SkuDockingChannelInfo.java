/*
 * Price data for one docking channel of a SKU, parcelled inside ProductInfoVO.channelInfos.
 */
package com.rallevex.scaffold.manage.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SkuDockingChannelInfo implements Parcelable {

	public int channelCode;
	public String channelName;
	public String channelPrice;
	// 基准价
	public String priceAppoint;
	public String priceAppointNew;
	/**
	 * 取消供货状态
	 */
	public int cancelChannelState;



	public SkuDockingChannelInfo() {
	}

	/**
	 * The parcel carries four values, in this order: channelCode, channelName, channelPrice and
	 * priceAppoint. In an object built here, priceAppointNew and cancelChannelState keep their
	 * defaults, null and 0.
	 */
	protected SkuDockingChannelInfo(Parcel in) {
		channelCode = in.readInt();
		channelName = in.readString();
		channelPrice = in.readString();
		priceAppoint = in.readString();
	}

	public static final Creator<SkuDockingChannelInfo> CREATOR = new Creator<SkuDockingChannelInfo>() {
		@Override
		public SkuDockingChannelInfo createFromParcel(Parcel in) {
			return new SkuDockingChannelInfo(in);
		}

		@Override
		public SkuDockingChannelInfo[] newArray(int size) {
			return new SkuDockingChannelInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Must stay in step with the Parcel constructor's read order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(channelCode);
		dest.writeString(channelName);
		dest.writeString(channelPrice);
		dest.writeString(priceAppoint);
	}
}
