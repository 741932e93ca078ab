/*
 * Wraps a list of JiPiaoChengkeEntity so the whole list can travel in a Parcel, delegating each
 * element to that class's CREATOR.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class JPChengJiRenList implements Parcelable {
    public List<JiPiaoChengkeEntity> entities;

    public JPChengJiRenList(List<JiPiaoChengkeEntity> entities) {
        // Stores the caller's list itself, not a copy, so later changes to it show here.
        this.entities = entities;
    }

    public JPChengJiRenList() {
        this.entities = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the size and then each element; the Parcel constructor reads them back with the
        // element CREATOR in the same order.
        dest.writeTypedList(entities);
    }

    protected JPChengJiRenList(Parcel in) {
        this.entities = in.createTypedArrayList(JiPiaoChengkeEntity.CREATOR);
    }

    public static final Parcelable.Creator<JPChengJiRenList> CREATOR = new Parcelable.Creator<JPChengJiRenList>() {
        public JPChengJiRenList createFromParcel(Parcel source) {
            return new JPChengJiRenList(source);
        }

        public JPChengJiRenList[] newArray(int size) {
            return new JPChengJiRenList[size];
        }
    };
}
