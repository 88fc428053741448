/*
 * Holds an image for upload as a local path, a remote url and an int flag, and lets it pass
 * between Android components as a Parcelable.
 */
package com.rallevex.scaffold.manage.view;

import android.os.Parcel;
import android.os.Parcelable;

public class UpLoadImageBean implements Parcelable {
    public  static final Creator<UpLoadImageBean> CREATOR = new Creator<UpLoadImageBean>() {
        @Override
        public UpLoadImageBean createFromParcel(Parcel source) {
            return new UpLoadImageBean(source);
        }

        @Override
        public UpLoadImageBean[] newArray(int size) {
            return new UpLoadImageBean[size];
        }
    };

    public UpLoadImageBean() {
    }

    //path-本地图片路径
    //url-远程图片路径
    //flag-标示
    public String path = "";
    public String url = "";
    public int flag = 0;

    public UpLoadImageBean(String path, String url, int flag) {
        this.path = path;
        this.url = url;
        this.flag = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order path, url, flag must match the read order in the Parcel constructor, or
        // the fields swap values when read back.
        dest.writeString(this.path);
        dest.writeString(this.url);
        dest.writeInt(this.flag);
    }

    /**
     * CREATOR uses this constructor to rebuild an instance from a parcel written by writeToParcel.
     */
    protected UpLoadImageBean(Parcel in) {
        this.path = in.readString();
        this.url = in.readString();
        this.flag = in.readInt();
    }
}
