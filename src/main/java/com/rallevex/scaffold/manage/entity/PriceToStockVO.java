/*
 * Holds one SKU's station price, station stock and per-platform price strings, and is Parcelable
 * so it can be passed in a Parcel. writeToParcel and the protected Parcel constructor move the
 * eight fields in one fixed order and with matching types: a long, a String, an int, then five
 * Strings. Adding or reordering a field means changing both methods together, or the reads land on
 * the wrong values. CREATOR sends incoming parcels to PriceToStockVOCreator, which calls back into
 * that constructor.
 */
package com.rallevex.scaffold.manage.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceToStockVO implements Parcelable {
    public long onlineSkuId;//线上skuid
    public String stationPrice;//站点售价
    public int stationStock;//站点库存
    public String djPrice;//到家价格
    public String mtPrice;//美团价格
    public String elePrice;//饿了么价格
    public String bottomPrice;//价格底线
    public String unifyPrice;

    public PriceToStockVO() {}

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.onlineSkuId);
        dest.writeString(this.stationPrice);
        dest.writeInt(this.stationStock);
        dest.writeString(this.djPrice);
        dest.writeString(this.mtPrice);
        dest.writeString(this.elePrice);
        dest.writeString(this.bottomPrice);
        dest.writeString(this.unifyPrice);
    }

    /**
     * Must read in exactly the order writeToParcel writes; stationStock is read with readInt
     * because it was written with writeInt.
     */
    protected PriceToStockVO(Parcel in) {
        this.onlineSkuId = in.readLong();
        this.stationPrice = in.readString();
        this.stationStock = in.readInt();
        this.djPrice = in.readString();
        this.mtPrice = in.readString();
        this.elePrice = in.readString();
        this.bottomPrice = in.readString();
        this.unifyPrice = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name when it unparcels the class, so it must
     * stay public, static and final.
     */
    public static final Parcelable.Creator<PriceToStockVO> CREATOR = new PriceToStockVOCreator();
}
