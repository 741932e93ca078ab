/*
 * A tag record with a name, colour and description that can be passed through an Android Parcel.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ActHousetagBean implements Parcelable {
    public String tagname;
    public String activity_description;//活动描述

    public String tag_color;

    public ActHousetagBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes tagname, tag_color and then activity_description, which is not declaration order;
        // the Parcel constructor reads the same sequence, and if only one side changed, colour and
        // description would swap.
        dest.writeString(this.tagname);
        dest.writeString(this.tag_color);
        dest.writeString(this.activity_description);
    }

    protected ActHousetagBean(Parcel in) {
        this.tagname = in.readString();
        this.tag_color = in.readString();
        this.activity_description = in.readString();
    }

    /**
     * Android looks up this static field by its exact name to rebuild the bean from a Parcel.
     */
    public static final Parcelable.Creator<ActHousetagBean> CREATOR = new Parcelable.Creator<ActHousetagBean>() {
        @Override
        public ActHousetagBean createFromParcel(Parcel source) {
            return new ActHousetagBean(source);
        }

        @Override
        public ActHousetagBean[] newArray(int size) {
            return new ActHousetagBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
