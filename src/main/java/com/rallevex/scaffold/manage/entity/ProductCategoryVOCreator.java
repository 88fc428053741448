/*
 * Rebuilds ProductCategoryVO nodes, with their children, from a Parcel through the protected
 * constructor, and makes arrays of the requested size for array reads.
 */
package com.rallevex.scaffold.manage.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class ProductCategoryVOCreator implements Parcelable.Creator<ProductCategoryVO> {
    @Override
    public ProductCategoryVO createFromParcel(Parcel source) {
        return new ProductCategoryVO(source);
    }

    @Override
    public ProductCategoryVO[] newArray(int size) {
        return new ProductCategoryVO[size];
    }
}
