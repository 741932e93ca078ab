/*
 * Holds one house's details as flat fields and lets them pass between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order. CREATOR is what the framework calls to rebuild an instance from a parcel.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HouseDetailResult extends BaseData implements Parcelable {

    public HouseDetailResult() {
    }

    public String price;
    public String capacity;
    public String description;
    public String title;
    public String housetype;
    public String hid;
    public String typeid;
    public String rentunit;
    public String thumburl;
    public String roomId;
    public int maxrenttime;
    public List<String> imglist;

    public String sku;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in an order unrelated to their declaration order, and the constructor
     * below reads them back by position. Adding or moving a field therefore means changing both
     * methods in step. Fields inherited from BaseData are not written, so a rebuilt copy holds
     * their default values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        dest.writeStringList(this.imglist);
        dest.writeString(this.title);
        dest.writeString(this.sku);
        dest.writeString(this.thumburl);
        dest.writeString(this.housetype);
        dest.writeString(this.price);
        dest.writeString(this.rentunit);
        dest.writeString(this.hid);
        dest.writeString(this.roomId);
        dest.writeInt(this.maxrenttime);
        dest.writeString(this.typeid);
        dest.writeString(this.capacity);

    }

    protected HouseDetailResult(Parcel in) {
        this.description = in.readString();
        // createStringArrayList mirrors the writeStringList call above and gives back null when a
        // null list was written.
        this.imglist = in.createStringArrayList();
        this.title = in.readString();
        this.sku = in.readString();
        this.thumburl = in.readString();
        this.housetype = in.readString();
        this.price = in.readString();
        this.rentunit = in.readString();
        this.hid = in.readString();
        this.roomId = in.readString();
        // maxrenttime is the only int, so readInt must sit at the same slot where writeInt wrote
        // it; a shifted slot would misread every later value.
        this.maxrenttime = in.readInt();
        this.typeid = in.readString();
        this.capacity = in.readString();
    }

    public static final Parcelable.Creator<HouseDetailResult> CREATOR = new Parcelable.Creator<HouseDetailResult>() {
        @Override
        public HouseDetailResult createFromParcel(Parcel source) {
            return new HouseDetailResult(source);
        }

        @Override
        public HouseDetailResult[] newArray(int size) {
            return new HouseDetailResult[size];
        }
    };
}
