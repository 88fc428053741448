/*
 * A product-category tree node that also carries selection state for a picker, and is Parcelable
 * so a whole subtree can go into one Parcel. writeToParcel and the protected constructor must keep
 * the same field order: two Strings, two ints, the children list, level, then isChoose,
 * expandable, selectedTotalCount and isAllSelect. The children list is read back through
 * createTypedArrayList(CREATOR), which calls this same constructor for each child, so the tree is
 * rebuilt recursively to any depth.
 */
package com.rallevex.scaffold.manage.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProductCategoryVO implements Parcelable {
    public String categoryCode;
    public String categoryName;
    public int productCount;
    public int hasChildren;//1-有 0-没有
    /**
     * Kept apart from hasChildren: one is the int from the data, the other a boolean flag, and
     * both are parceled.
     */
    public boolean expandable;
    public ArrayList<ProductCategoryVO> children;
    /**
     * Nodes built with the no-arg constructor start at level 1; unparceled nodes take whatever
     * level was written.
     */
    public int level = 1;
    public boolean isChoose;
    public boolean isAllSelect;
    public int selectedTotalCount;//选择的sku数量

    public ProductCategoryVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryCode);
        dest.writeString(this.categoryName);
        dest.writeInt(this.productCount);
        dest.writeInt(this.hasChildren);
        // writeTypedList writes the count and then each child; a null list is written as -1 and
        // comes back as null rather than as an empty list.
        dest.writeTypedList(this.children);
        dest.writeInt(this.level);
        // Booleans travel as one byte, 1 or 0, and are read back as true for any nonzero byte.
        dest.writeByte(this.isChoose ? (byte) 1 : (byte) 0);
        dest.writeByte(this.expandable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.selectedTotalCount);
        dest.writeByte(this.isAllSelect ? (byte) 1 : (byte) 0);
    }

    protected ProductCategoryVO(Parcel in) {
        this.categoryCode = in.readString();
        this.categoryName = in.readString();
        this.productCount = in.readInt();
        this.hasChildren = in.readInt();
        // Reads each child with this class's CREATOR, matching writeTypedList above.
        this.children = in.createTypedArrayList(CREATOR);
        this.level = in.readInt();
        this.isChoose = in.readByte() != 0;
        this.expandable = in.readByte() != 0;
        this.selectedTotalCount = in.readInt();
        this.isAllSelect = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ProductCategoryVO> CREATOR = new ProductCategoryVOCreator();
}
