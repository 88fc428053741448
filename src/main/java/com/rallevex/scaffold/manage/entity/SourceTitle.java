/*
 * Display label for a source channel, made of title text, background and text colours as strings,
 * and a channel id, name and abbreviation. It can move both as a Parcel and through Java
 * serialization.
 */
package com.rallevex.scaffold.manage.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SourceTitle implements Parcelable, Serializable {


    public String  title;
    public String  backgroundColor;
    public String  textColor;
    public int channelId;
    public String channelName;
    public String channelAbbreviationName;

    public SourceTitle() {
    }


    /**
     * Reads the strings and the channelId int in the order writeToParcel writes them: title,
     * backgroundColor, textColor, channelId, channelName, channelAbbreviationName. A mismatch
     * would put a string read into the int slot.
     */
    protected SourceTitle(Parcel in) {
        title = in.readString();
        backgroundColor = in.readString();
        textColor = in.readString();
        channelId = in.readInt();
        channelName = in.readString();
        channelAbbreviationName = in.readString();
    }

    public static final Creator<SourceTitle> CREATOR = new Creator<SourceTitle>() {
        @Override
        public SourceTitle createFromParcel(Parcel in) {
            return new SourceTitle(in);
        }

        @Override
        public SourceTitle[] newArray(int size) {
            return new SourceTitle[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(backgroundColor);
        dest.writeString(textColor);
        dest.writeInt(channelId);
        dest.writeString(channelName);
        dest.writeString(channelAbbreviationName);
    }
}
