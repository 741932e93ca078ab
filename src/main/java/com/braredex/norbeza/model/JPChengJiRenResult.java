/*
 * Wraps a list of JiPiaoChengkeEntity items and a returnurl, and parcels both so the list can be
 * handed between Android components.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.braredex.norbeza.model.bean.JiPiaoChengkeEntity;

import java.util.List;

public class JPChengJiRenResult extends BaseData implements Parcelable {

    public String returnurl;
    public List<JiPiaoChengkeEntity> data;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes returnurl and then the list, and the constructor reads them in that order. Fields
     * inherited from BaseData are not written, so rebuilt copies keep their default values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.returnurl);
        dest.writeTypedList(this.data);
    }

    public JPChengJiRenResult() {
    }

    protected JPChengJiRenResult(Parcel in) {
        this.returnurl = in.readString();
        // Rebuilds each element through JiPiaoChengkeEntity.CREATOR; a null list written above
        // reads back as null.
        this.data = in.createTypedArrayList(JiPiaoChengkeEntity.CREATOR);
    }

    public static final Parcelable.Creator<JPChengJiRenResult> CREATOR = new Parcelable.Creator<JPChengJiRenResult>() {
        @Override
        public JPChengJiRenResult createFromParcel(Parcel source) {
            return new JPChengJiRenResult(source);
        }

        @Override
        public JPChengJiRenResult[] newArray(int size) {
            return new JPChengJiRenResult[size];
        }
    };
}
