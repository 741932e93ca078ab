/*
 * Carries two boxed Double coordinates through a Parcel.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JWDBean implements Parcelable {
    /**
     * Boxed, so null means unset rather than 0.
     */
    public Double posx;
    public Double posy;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so a null posx or posy survives the round
        // trip. The Parcel constructor must read them in this same order.
        dest.writeValue(this.posx);
        dest.writeValue(this.posy);
    }

    public JWDBean() {
    }

    protected JWDBean(Parcel in) {
        this.posx = (Double) in.readValue(Double.class.getClassLoader());
        this.posy = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Parcelable.Creator<JWDBean> CREATOR = new Parcelable.Creator<JWDBean>() {
        public JWDBean createFromParcel(Parcel source) {
            return new JWDBean(source);
        }

        public JWDBean[] newArray(int size) {
            return new JWDBean[size];
        }
    };
}
