/*
 * Parcelable wrapper around a list of FacilitiesEntity, so the list can travel as one parcelable
 * object.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Facilities implements Parcelable {

    public List<FacilitiesEntity> item;

    public Facilities() {
    }

    public Facilities(List<FacilitiesEntity> item) {
        this.item = item;
    }

    protected Facilities(Parcel in) {
        // Rebuilds each element with FacilitiesEntity.CREATOR; a null list written earlier comes
        // back as null.
        this.item = in.createTypedArrayList(FacilitiesEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list in typed form, without element class names, so reading must use
        // FacilitiesEntity.CREATOR, as the constructor does.
        dest.writeTypedList(this.item);
    }

    public static final Creator<Facilities> CREATOR = new Creator<Facilities>() {
        @Override
        public Facilities createFromParcel(Parcel source) {
            return new Facilities(source);
        }

        @Override
        public Facilities[] newArray(int size) {
            return new Facilities[size];
        }
    };
}
