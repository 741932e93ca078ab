/*
 * Holds five nullable strings and passes them through Parcel by writing and reading them in the
 * same fixed order, with CREATOR calling the Parcel constructor.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TrafficBean implements Parcelable {

    public String driving;
    public String cycling;
    public String walking;
    public String transit;
    public String schoolname;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.driving);
        dest.writeString(this.cycling);
        dest.writeString(this.walking);
        dest.writeString(this.transit);
        dest.writeString(this.schoolname);
    }

    public TrafficBean() {
    }

    /**
     * Fields have no defaults, so any field that was null when written is null again after
     * reading.
     */
    protected TrafficBean(Parcel in) {
        this.driving = in.readString();
        this.cycling = in.readString();
        this.walking = in.readString();
        this.transit = in.readString();
        this.schoolname = in.readString();
    }

    public static final Parcelable.Creator<TrafficBean> CREATOR = new Parcelable.Creator<TrafficBean>() {
        @Override
        public TrafficBean createFromParcel(Parcel source) {
            return new TrafficBean(source);
        }

        @Override
        public TrafficBean[] newArray(int size) {
            return new TrafficBean[size];
        }
    };
}
