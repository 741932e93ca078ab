/*
 * A tag with a name, an English name and a color, made Parcelable so it can pass through a Parcel.
 * writeToParcel writes the three strings in a fixed order, and the Parcel constructor reads them
 * back in that same order. CREATOR builds instances and arrays from that constructor.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TagsEntity implements Parcelable {

    public String tagname;
    public String tagname_en;
    public  String color;

    public TagsEntity() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes must match the reads in the Parcel constructor; swapping two
        // of them would put each value into the wrong field on the other side.
        dest.writeString(  this.tagname);
        dest.writeString(  this.tagname_en);
        dest.writeString(  this.color);
    }

    protected TagsEntity(Parcel in) {
        this.tagname = in.readString();
        this.tagname_en = in.readString();
        this.color = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name when it rebuilds a TagsEntity from a
     * Parcel.
     */
    public static final Parcelable.Creator<TagsEntity> CREATOR = new Parcelable.Creator<TagsEntity>() {
        @Override
        public TagsEntity createFromParcel(Parcel source) {
            return new TagsEntity(source);
        }

        @Override
        public TagsEntity[] newArray(int size) {
            return new TagsEntity[size];
        }
    };
}
