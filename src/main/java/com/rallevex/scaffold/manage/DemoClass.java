/*
 * Shows two ways of passing an object to DemoMainActivity in an Intent: one helper wraps a
 * Parcelable instance and the other a Serializable instance in a Bundle, both under the key
 * "DEMO_PARAM", and then starts the activity. DemoParcelableClass writes its fields to a Parcel
 * and reads them back through a protected constructor that CREATOR calls. The write order and the
 * read order must match field for field.
 */
package com.rallevex.scaffold.manage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DemoClass {

    /**
     * Takes any Context with a working startActivity. The extra is a freshly built
     * DemoParcelableClass with default field values.
     */
    public static void startActivityWithPacelableObject(Context context) {
        DemoParcelableClass dpc = new DemoParcelableClass();
        Intent intent = new Intent(context, DemoMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("DEMO_PARAM", dpc);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startActivityWithSerializableObject(Context context) {
        Intent intent = new Intent(context, DemoMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("DEMO_PARAM", new DemoSerializableClass());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static class DemoSerializableClass implements Serializable {
        public String description = "It's a demo for serializable generator";

    }

    /**
     * Android finds the public static CREATOR field by reflection when it unparcels this class, so
     * the field's name and modifiers cannot change.
     */
    public static class DemoParcelableClass implements Parcelable {
        public String name = "It's a demo for parcelable generator";
        public List<Description> descriptionsList;

        public static class Description {
            public String content;
        }

        class DemoParameterizableClass<X, Y> {
            public X x;
            public Y y;
        }

        public DemoParameterizableClass<String, Integer> params;

        /**
         * Sets params.y to 0 so that writeToParcel can unbox it with writeInt. A null Integer
         * there would throw a NullPointerException.
         */
        public DemoParcelableClass() {
            params = new DemoParameterizableClass<>();
            params.y = 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes name, descriptionsList, params.x and params.y in that order. The Parcel
            // constructor reads them back in the same order.
            dest.writeString(name);
            dest.writeList(descriptionsList);
            dest.writeString(params.x);
            dest.writeInt(params.y);
        }

        protected DemoParcelableClass(Parcel in) {
            this.name = in.readString();
            // Creates the list before readList fills it, so an unparcelled object always has a
            // non-null descriptionsList.
            this.descriptionsList = new ArrayList<>();
            in.readList(this.descriptionsList, Description.class.getClassLoader());
            // DemoParameterizableClass is an inner class and needs this enclosing instance, so it
            // is built here rather than taken from the parcel.
            params = new DemoParameterizableClass<>();
            this.params.x = in.readString();
            this.params.y = in.readInt();
        }

        public static final Creator<DemoParcelableClass> CREATOR = new Creator<DemoParcelableClass>() {
            @Override
            public DemoParcelableClass createFromParcel(Parcel source) {
                return new DemoParcelableClass(source);
            }

            @Override
            public DemoParcelableClass[] newArray(int size) {
                return new DemoParcelableClass[size];
            }
        };
    }
}
