/*
 * Reply wrapper that is also Parcelable, holding a list of entries plus usable, selectPosition and
 * activityTitle. Its parcel layout is a byte for usable, an int, a string, then the typed list of
 * DataEntity, each of which writes ten strings.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.braredex.norbeza.model.BaseData;

import java.util.List;

public class DaiJinQuan extends BaseData implements Parcelable {

    public boolean usable;
    /**
     * Starts at 0 unless set, which equals the first index of data.
     */
    public int selectPosition;
    public String activityTitle;
    public List<DataEntity> data;

    public static class DataEntity implements Parcelable {

        public String applyid;
        public String imgurl;
        public String discount;
        public String price;
        public String expiredate;
        public String title;
        public String name;
        public String status;
        public String coupontype;
        public String couponid;

        public DataEntity() {
        }

        /**
         * Reads the ten strings in the order writeToParcel writes them, applyid first and couponid
         * last.
         */
        protected DataEntity(Parcel in) {
            this.applyid = in.readString();
            this.imgurl = in.readString();
            this.discount = in.readString();
            this.price = in.readString();
            this.expiredate = in.readString();
            this.title = in.readString();
            this.name = in.readString();
            this.status = in.readString();
            this.coupontype = in.readString();
            this.couponid = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.applyid);
            dest.writeString(this.imgurl);
            dest.writeString(this.discount);
            dest.writeString(this.price);
            dest.writeString(this.expiredate);
            dest.writeString(this.title);
            dest.writeString(this.name);
            dest.writeString(this.status);
            dest.writeString(this.coupontype);
            dest.writeString(this.couponid);
        }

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

    public DaiJinQuan() {
    }

    protected DaiJinQuan(Parcel in) {
        // This layout has no boolean slot, so usable travels as one byte: 1 for true, 0 for false.
        // Any nonzero byte reads as true.
        this.usable = in.readByte() != 0;
        this.selectPosition = in.readInt();
        this.activityTitle = in.readString();
        // createTypedArrayList uses DataEntity.CREATOR for each element; a null list written by
        // writeTypedList reads back as null, not as an empty list.
        this.data = in.createTypedArrayList(DataEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.usable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.selectPosition);
        dest.writeString(this.activityTitle);
        // Only these four fields are written, so nothing declared in BaseData survives the round
        // trip.
        dest.writeTypedList(this.data);
    }

    /**
     * Found by name when a DaiJinQuan is unparcelled; DataEntity keeps its own CREATOR for the
     * list elements.
     */
    public static final Creator<DaiJinQuan> CREATOR = new Creator<DaiJinQuan>() {
        @Override
        public DaiJinQuan createFromParcel(Parcel source) {
            return new DaiJinQuan(source);
        }

        @Override
        public DaiJinQuan[] newArray(int size) {
            return new DaiJinQuan[size];
        }
    };
}
