/*
 * Carries basic house information and makes it Parcelable. The DataEntity holds seven ints and a
 * thumburl string. The outer object writes the DataEntity, then message, then code, and its Parcel
 * constructor reads them back in that order.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseBaseInfoResult implements Parcelable {

    public DataEntity data;
    public String message;
    public int code;

    public static class DataEntity implements Parcelable {
        public int renttype;
        public int available_numbers;
        public int washingroom;
        public int bedrooms;
        public int lease_mode;
        public int park;
        public int housetypeid;
        public String thumburl;

        @Override
        public int describeContents() {
            return 0;
        }

        public DataEntity() {
        }

        /**
         * The seven ints and thumburl form a fixed sequence, and the Parcel constructor reads them
         * in the same order. Because most fields are ints, swapping two of them would not fail; it
         * would simply put values in the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.renttype);
            dest.writeInt(this.available_numbers);
            dest.writeInt(this.washingroom);
            dest.writeInt(this.bedrooms);
            dest.writeInt(this.lease_mode);
            dest.writeInt(this.park);
            dest.writeInt(this.housetypeid);
            dest.writeString(this.thumburl);
        }

        protected DataEntity(Parcel in) {
            this.renttype = in.readInt();
            this.available_numbers = in.readInt();
            this.washingroom = in.readInt();
            this.bedrooms = in.readInt();
            this.lease_mode = in.readInt();
            this.park = in.readInt();
            this.housetypeid = in.readInt();
            this.thumburl = in.readString();
        }

        /**
         * Android finds this static field by name to rebuild a DataEntity, including from
         * readParcelable in the outer class.
         */
        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public HouseBaseInfoResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first so the constructor can read it first. writeParcelable stores the class
        // name ahead of the fields, and a null data reads back as null.
        dest.writeParcelable(this.data, 0);
        dest.writeString(this.message);
        dest.writeInt(this.code);
    }

    protected HouseBaseInfoResult(Parcel in) {
        // The class loader resolves the nested DataEntity class named in the stream.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
        this.message = in.readString();
        this.code = in.readInt();
    }

    public static final Creator<HouseBaseInfoResult> CREATOR = new Creator<HouseBaseInfoResult>() {
        @Override
        public HouseBaseInfoResult createFromParcel(Parcel source) {
            return new HouseBaseInfoResult(source);
        }

        @Override
        public HouseBaseInfoResult[] newArray(int size) {
            return new HouseBaseInfoResult[size];
        }
    };
}
