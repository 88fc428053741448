/*
 * Rebuilds PriceToStockVO objects from a Parcel through their protected constructor, and makes
 * arrays of the requested size for array reads.
 */
package com.rallevex.scaffold.manage.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class PriceToStockVOCreator implements Parcelable.Creator<PriceToStockVO> {
    @Override
    public PriceToStockVO createFromParcel(Parcel source) {
        return new PriceToStockVO(source);
    }

    @Override
    public PriceToStockVO[] newArray(int size) {
        // The array comes back filled with nulls; the caller fills in the entries.
        return new PriceToStockVO[size];
    }
}
