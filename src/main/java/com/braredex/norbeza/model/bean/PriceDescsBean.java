/*
 * A titled price note, made of title and remark, that can be passed between Android components as
 * a Parcelable.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PriceDescsBean implements Parcelable {
    /**
     * title : Deposit
     * remark : Contract closed before confirming
     */

    public String title;
    public String remark;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes title then remark, and the Parcel constructor reads them back in that same order; a
     * new field must go at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.remark);
    }

    public PriceDescsBean() {
    }

    protected PriceDescsBean(Parcel in) {
        this.title = in.readString();
        this.remark = in.readString();
    }

    /**
     * Required by Parcelable; Android calls it to rebuild single instances and to allocate typed
     * arrays.
     */
    public static final Parcelable.Creator<PriceDescsBean> CREATOR = new Parcelable.Creator<PriceDescsBean>() {
        @Override
        public PriceDescsBean createFromParcel(Parcel source) {
            return new PriceDescsBean(source);
        }

        @Override
        public PriceDescsBean[] newArray(int size) {
            return new PriceDescsBean[size];
        }
    };
}
