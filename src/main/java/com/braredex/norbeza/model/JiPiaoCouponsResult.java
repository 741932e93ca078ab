/*
 * Holds a coupon-list result and lets the whole tree travel through an Android Parcel. The outer
 * object writes data as a nested Parcelable and then returnurl. DataEntity writes its coupons as a
 * typed list, and each CouponsEntity writes its fifteen strings. Each Parcel constructor reads
 * back in exactly the order its writeToParcel wrote, and each CREATOR calls that constructor. So a
 * new field must be added to the write and the read at the same position.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 机票优惠券接口
 */
public class JiPiaoCouponsResult extends BaseData implements Parcelable {
    public DataEntity data;
    public String returnurl;

    public static class DataEntity implements Parcelable {
        public List<CouponsEntity> coupons;

        public static class CouponsEntity implements Parcelable {
            public String id;
            public String name;
            public String title;
            public String code;
            public String price;
            public String coupontype;
            public String discount;
            public String status;
            public String expiredate;
            public String first_use_flag;
            public String instituteName;
            public String ccId;
            public String imgUrl;
            public String instituteId;
            public String fullPrice;

            /**
             * Leaves every field null, for code that fills the public fields directly instead of
             * reading a Parcel.
             */
            public CouponsEntity() {
            }

            /**
             * 0 says the parcelled contents hold no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The write order differs from the declaration order. What counts is that the
                // Parcel constructor reads the same sequence, because a Parcel holds values by
                // position only. If one read were moved, every later string would land in the
                // wrong field.
                dest.writeString(this.instituteId);
                dest.writeString(this.title);
                dest.writeString(this.id);
                dest.writeString(this.coupontype);
                dest.writeString(this.imgUrl);
                dest.writeString(this.price);
                dest.writeString(this.discount);
                dest.writeString(this.expiredate);
                dest.writeString(this.first_use_flag);
                dest.writeString(this.status);
                dest.writeString(this.code);
                dest.writeString(this.ccId);
                dest.writeString(this.instituteName);
                dest.writeString(this.name);
                dest.writeString(this.fullPrice);
            }

            /**
             * Mirrors writeToParcel string for string. A field written as null comes back as null.
             */
            protected CouponsEntity(Parcel in) {
                this.instituteId = in.readString();
                this.title = in.readString();
                this.id = in.readString();
                this.coupontype = in.readString();
                this.imgUrl = in.readString();
                this.price = in.readString();
                this.discount = in.readString();
                this.expiredate = in.readString();
                this.first_use_flag = in.readString();
                this.status = in.readString();
                this.code = in.readString();
                this.ccId = in.readString();
                this.instituteName = in.readString();
                this.name = in.readString();
                this.fullPrice = in.readString();
            }

            /**
             * Used by createTypedArrayList in DataEntity to rebuild each coupon in the list.
             */
            public static final Creator<CouponsEntity> CREATOR = new Creator<CouponsEntity>() {
                @Override
                public CouponsEntity createFromParcel(Parcel source) {
                    return new CouponsEntity(source);
                }

                @Override
                public CouponsEntity[] newArray(int size) {
                    return new CouponsEntity[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes the list size and then each coupon through its own
            // writeToParcel. A null list is written as a marker that createTypedArrayList turns
            // back into null.
            dest.writeTypedList(this.coupons);
        }

        public DataEntity() {
        }

        protected DataEntity(Parcel in) {
            // Rebuilds the list through CouponsEntity.CREATOR, in the order writeTypedList wrote
            // it.
            this.coupons = in.createTypedArrayList(CouponsEntity.CREATOR);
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name of data before its contents, which is how the
        // reader finds DataEntity.CREATOR. Flags 0 passes no write options.
        dest.writeParcelable(this.data, 0);
        dest.writeString(this.returnurl);
    }

    public JiPiaoCouponsResult() {
    }

    protected JiPiaoCouponsResult(Parcel in) {
        // The class loader lets readParcelable resolve the class name that writeParcelable stored.
        // data must be read before returnurl, matching the write order.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
        this.returnurl = in.readString();
    }

    /**
     * Entry point for reading a whole result back out of a Parcel.
     */
    public static final Parcelable.Creator<JiPiaoCouponsResult> CREATOR = new Parcelable.Creator<JiPiaoCouponsResult>() {
        @Override
        public JiPiaoCouponsResult createFromParcel(Parcel source) {
            return new JiPiaoCouponsResult(source);
        }

        @Override
        public JiPiaoCouponsResult[] newArray(int size) {
            return new JiPiaoCouponsResult[size];
        }
    };
}
