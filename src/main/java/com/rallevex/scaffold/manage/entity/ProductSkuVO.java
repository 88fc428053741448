/*
 * One SKU of a product, with its UPC, stock, spec, per-channel sale prices held as strings, and
 * safety stock; it is parcelled inside ProductInfoVO.skuList.
 */
package com.rallevex.scaffold.manage.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ProductSkuVO implements Parcelable{

    public long skuId;
    public String upc;
    /**
     * stock is an int here while ProductInfoVO.stock is a long, so each must be read with the
     * matching readInt or readLong.
     */
    public int stock;
    public String basicSpec;
    public String djSalePrice;
    public String mtSalePrice;
    public String eleSalePrice;
    public String bottomPrice;
    public String unifyPrice;
    //补货低于安全库存商品原安全库存
    public int erpStkSafe;


    public ProductSkuVO() {
    }


    /**
     * Reads back in writeToParcel's order: skuId as a long first, then upc, stock as an int, the
     * six spec and price strings, and erpStkSafe last. Reordering only one side corrupts every
     * later field.
     */
    protected ProductSkuVO(Parcel in) {
        skuId = in.readLong();
        upc = in.readString();
        stock = in.readInt();
        basicSpec = in.readString();
        djSalePrice = in.readString();
        mtSalePrice = in.readString();
        eleSalePrice = in.readString();
        bottomPrice = in.readString();
        unifyPrice = in.readString();
        erpStkSafe = in.readInt();
    }

    public static final Creator<ProductSkuVO> CREATOR = new Creator<ProductSkuVO>() {
        @Override
        public ProductSkuVO createFromParcel(Parcel in) {
            return new ProductSkuVO(in);
        }

        @Override
        public ProductSkuVO[] newArray(int size) {
            return new ProductSkuVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(skuId);
        dest.writeString(upc);
        dest.writeInt(stock);
        dest.writeString(basicSpec);
        dest.writeString(djSalePrice);
        dest.writeString(mtSalePrice);
        dest.writeString(eleSalePrice);
        dest.writeString(bottomPrice);
        dest.writeString(unifyPrice);
        dest.writeInt(erpStkSafe);
    }
}
