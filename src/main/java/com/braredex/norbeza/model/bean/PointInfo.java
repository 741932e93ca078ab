package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PointInfo implements Parcelable {

    public double lat;
    public double lng;
    public String title;
    public String content;

    public PointInfo() {
    }

    protected PointInfo(Parcel in) {
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.title = in.readString();
        this.content = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    public static final Creator<PointInfo> CREATOR = new Creator<PointInfo>() {
        @Override
        public PointInfo createFromParcel(Parcel source) {
            return new PointInfo(source);
        }

        @Override
        public PointInfo[] newArray(int size) {
            return new PointInfo[size];
        }
    };
}
