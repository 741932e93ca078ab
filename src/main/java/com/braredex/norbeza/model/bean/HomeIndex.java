/*
 * Parcelable pair of a tab index and a publish flag, moved between Android components through
 * CREATOR.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页 Tab 序号
 *
 */
public class HomeIndex implements Parcelable {
    public int index; // 序号
    public boolean toPublish; // 是否跳转发布房源

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        // The boolean is stored as one byte, 1 for true and 0 for false; the reader below treats
        // any nonzero byte as true.
        dest.writeByte(this.toPublish ? (byte) 1 : (byte) 0);
    }

    /**
     * This is the only constructor and it is protected, so code outside this package and its
     * subclasses gets instances only through CREATOR.
     */
    protected HomeIndex(Parcel in) {
        this.index = in.readInt();
        this.toPublish = in.readByte() != 0;
    }

    public static final Creator<HomeIndex> CREATOR = new Creator<HomeIndex>() {
        @Override
        public HomeIndex createFromParcel(Parcel source) {
            return new HomeIndex(source);
        }

        @Override
        public HomeIndex[] newArray(int size) {
            return new HomeIndex[size];
        }
    };
}
