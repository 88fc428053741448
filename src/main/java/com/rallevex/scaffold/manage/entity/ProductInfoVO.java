/*
 * A product row with its SKUs, prices, stock, sync flags, per-channel sale switches and
 * docking-channel prices, parcelled so it can be handed between screens and carried in
 * UpdateProductInfoEvent. Its nested ProductSkuVO, ProductChannelVO and SkuDockingChannelInfo
 * lists are written with writeTypedList and rebuilt through each class's CREATOR, so each nested
 * class's own parcel order matters too. The Parcel constructor and writeToParcel must list fields
 * in the same sequence.
 */
package com.rallevex.scaffold.manage.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ProductInfoVO implements Parcelable {
    public String productId;
    public String productName;
    public ArrayList<ProductSkuVO> skuList;

    public int skuType;
    public String unit;
    public String upc;
    public String outSkuId;
    public String minPrice;
    public int singleTypeStock;
    public String picUrl;
    public String miniPicUrl;

    public boolean isSelect;
    public boolean isNull;

    public String stockNew;
    public String unifyPriceNew;
    public String groupName;              // 属性分组

    public String minBottomPrice;
    /**
     * auditPrice starts as "0" and the three sync flags as 1 only for objects built with the
     * no-arg constructor.
     */
    public String auditPrice = "0";
    public int auditFlag;
    public int offlineSaleStatus;
    public int neverStopSaleStatus;
    public int syncPriceFlag = 1;
    public int syncStockFlag = 1;
    public int syncErpStockFlag = 1;
    public String unifyPrice;
    public List<ProductChannelVO> switchVOS;
    public int flag;

    public List<SkuDockingChannelInfo> channelInfos;
    // 1级前台类目code
    public String firstFrontCategoryCode;
    // 2级前台类目code
    public String secondFrontCategoryCode;
    // 3级前台类目code
    public String thirdFrontCategoryCode;


    public long skuId;
    public long stock;
    public long erpStkSafe;

    public ProductInfoVO() {
    }

    /**
     * Field initializers run before this body and each read then overwrites them. For example, a
     * parcelled object with syncPriceFlag 0 comes back as 0, not 1.
     */
    protected ProductInfoVO(Parcel in) {
        productId = in.readString();
        productName = in.readString();
        // createTypedArrayList returns null when writeTypedList was given null, so a null list
        // stays null after the round trip.
        skuList = in.createTypedArrayList(ProductSkuVO.CREATOR);
        skuType = in.readInt();
        unit = in.readString();
        upc = in.readString();
        outSkuId = in.readString();
        minPrice = in.readString();
        singleTypeStock = in.readInt();
        picUrl = in.readString();
        miniPicUrl = in.readString();
        // Each boolean travels as one byte: true writes 1 and false writes 0, and any nonzero byte
        // reads back as true.
        isSelect = in.readByte() != 0;
        isNull = in.readByte() != 0;
        groupName = in.readString();
        minBottomPrice = in.readString();
        auditPrice = in.readString();
        auditFlag = in.readInt();
        offlineSaleStatus = in.readInt();
        neverStopSaleStatus = in.readInt();
        syncPriceFlag = in.readInt();
        syncStockFlag = in.readInt();
        unifyPrice = in.readString();
        switchVOS = in.createTypedArrayList(ProductChannelVO.CREATOR);
        firstFrontCategoryCode = in.readString();
        secondFrontCategoryCode = in.readString();
        thirdFrontCategoryCode = in.readString();
        skuId = in.readLong();
        stock = in.readLong();
        erpStkSafe = in.readLong();
        flag = in.readInt();
        // channelInfos is read after flag, matching its place near the end of writeToParcel rather
        // than where the field is declared.
        channelInfos = in.createTypedArrayList(SkuDockingChannelInfo.CREATOR);
        // syncErpStockFlag is the last value in both directions, so a field appended here must
        // also be appended at the end of writeToParcel.
        syncErpStockFlag = in.readInt();
    }

    public static final Creator<ProductInfoVO> CREATOR = new Creator<ProductInfoVO>() {
        @Override
        public ProductInfoVO createFromParcel(Parcel in) {
            return new ProductInfoVO(in);
        }

        @Override
        public ProductInfoVO[] newArray(int size) {
            return new ProductInfoVO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the layout that the Parcel constructor reads back. skuId, stock
        // and erpStkSafe use writeLong and must be read with readLong; mixing int and long
        // misaligns every value after them.
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeTypedList(skuList);
        dest.writeInt(skuType);
        dest.writeString(unit);
        dest.writeString(upc);
        dest.writeString(outSkuId);
        dest.writeString(minPrice);
        dest.writeInt(singleTypeStock);
        dest.writeString(picUrl);
        dest.writeString(miniPicUrl);
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeByte((byte) (isNull ? 1 : 0));
        dest.writeString(groupName);
        dest.writeString(minBottomPrice);
        dest.writeString(auditPrice);
        dest.writeInt(auditFlag);
        dest.writeInt(offlineSaleStatus);
        dest.writeInt(neverStopSaleStatus);
        dest.writeInt(syncPriceFlag);
        dest.writeInt(syncStockFlag);
        dest.writeString(unifyPrice);
        dest.writeTypedList(switchVOS);
        dest.writeString(firstFrontCategoryCode);
        dest.writeString(secondFrontCategoryCode);
        dest.writeString(thirdFrontCategoryCode);
        dest.writeLong(skuId);
        dest.writeLong(stock);
        dest.writeLong(erpStkSafe);
        dest.writeInt(flag);
        dest.writeTypedList(channelInfos);
        dest.writeInt(syncErpStockFlag);
    }
}
