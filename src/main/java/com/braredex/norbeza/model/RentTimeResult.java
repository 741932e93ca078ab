/*
 * Reply wrapper whose data holds isleasetime, avaiabletime, checkouttime and generalnotice
 * strings. Both the wrapper and DataEntity are Parcelable. The wrapper writes data as a nested
 * parcelable, which in turn writes its four strings.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RentTimeResult extends BaseData implements Parcelable {

    public DataEntity data;

    public static class DataEntity implements Parcelable {

        public String isleasetime;
        public String avaiabletime;
        public String checkouttime;
        public String generalnotice;

        public DataEntity() {
        }

        /**
         * Order must match writeToParcel exactly: isleasetime, avaiabletime, checkouttime,
         * generalnotice.
         */
        protected DataEntity(Parcel in) {
            this.isleasetime = in.readString();
            this.avaiabletime = in.readString();
            this.checkouttime = in.readString();
            this.generalnotice = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.isleasetime);
            dest.writeString(this.avaiabletime);
            dest.writeString(this.checkouttime);
            dest.writeString(this.generalnotice);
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

    public RentTimeResult() {
    }

    /**
     * readParcelable needs DataEntity's class loader to find its CREATOR; a null data written
     * earlier reads back as null.
     */
    protected RentTimeResult(Parcel in) {
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only data is written, so nothing declared in BaseData survives the parcel round trip.
        dest.writeParcelable(this.data, flags);
    }

    /**
     * Must stay public static final and named CREATOR, since Android looks it up by name when
     * unparcelling.
     */
    public static final Creator<RentTimeResult> CREATOR = new Creator<RentTimeResult>() {
        @Override
        public RentTimeResult createFromParcel(Parcel source) {
            return new RentTimeResult(source);
        }

        @Override
        public RentTimeResult[] newArray(int size) {
            return new RentTimeResult[size];
        }
    };
}
