/*
 * Summary of a similar house (ids, thumbnail, price and address as Strings) that can be passed
 * between Android components as a Parcelable.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SimilarHousesEntity implements Parcelable {

    public String sign;
    public String id;
    public String thumburl;
    public String price;
    public String address;
    public String bid;
    public String typeid;

    /**
     * Needed because declaring the Parcel constructor removes Java's default no-arg constructor.
     */
    public SimilarHousesEntity() {
    }

    protected SimilarHousesEntity(Parcel in) {
        sign = in.readString();
        id = in.readString();
        thumburl = in.readString();
        price = in.readString();
        address = in.readString();
        bid = in.readString();
        typeid = in.readString();
    }

    /**
     * Writes the seven fields in the same order the Parcel constructor reads them; a new field
     * must go at the same position in both, or every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sign);
        dest.writeString(id);
        dest.writeString(thumburl);
        dest.writeString(price);
        dest.writeString(address);
        dest.writeString(bid);
        dest.writeString(typeid);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls createFromParcel to rebuild an entity and newArray to allocate typed arrays of
     * it.
     */
    public static final Creator<SimilarHousesEntity> CREATOR = new Creator<SimilarHousesEntity>() {
        @Override
        public SimilarHousesEntity createFromParcel(Parcel in) {
            return new SimilarHousesEntity(in);
        }

        @Override
        public SimilarHousesEntity[] newArray(int size) {
            return new SimilarHousesEntity[size];
        }
    };

}
