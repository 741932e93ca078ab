/*
 * Reply wrapper for one detail record. data holds id, status, scanurl and code, an institute with
 * name and address, and a coupon with type, price and expiry date. All three entity classes are
 * Parcelable. DataEntity nests the other two by writing them as parcelables between its own
 * strings, so the whole record crosses a parcel in one call.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Yhq1XQResult extends BaseData {

    public DataEntity data;

    public static class DataEntity implements Parcelable {

        public String id;
        public String status;
        public String scanurl;
        public InstituteEntity institute;
        public String code;
        public CouponEntity coupon;

        public static class InstituteEntity implements Parcelable {

            public String name;
            public String address;

            public InstituteEntity() {
            }

            protected InstituteEntity(Parcel in) {
                this.name = in.readString();
                this.address = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.name);
                dest.writeString(this.address);
            }

            /**
             * readParcelable in DataEntity uses this after finding the class through
             * InstituteEntity's class loader.
             */
            public static final Creator<InstituteEntity> CREATOR = new Creator<InstituteEntity>() {
                @Override
                public InstituteEntity createFromParcel(Parcel source) {
                    return new InstituteEntity(source);
                }

                @Override
                public InstituteEntity[] newArray(int size) {
                    return new InstituteEntity[size];
                }
            };
        }

        public static class CouponEntity implements Parcelable {

            public String coupontype;
            public String price;
            public String expiredate;

            public CouponEntity() {
            }

            /**
             * Reads coupontype, price and expiredate in the order they are written; price stays a
             * string.
             */
            protected CouponEntity(Parcel in) {
                this.coupontype = in.readString();
                this.price = in.readString();
                this.expiredate = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.coupontype);
                dest.writeString(this.price);
                dest.writeString(this.expiredate);
            }

            public static final Creator<CouponEntity> CREATOR = new Creator<CouponEntity>() {
                @Override
                public CouponEntity createFromParcel(Parcel source) {
                    return new CouponEntity(source);
                }

                @Override
                public CouponEntity[] newArray(int size) {
                    return new CouponEntity[size];
                }
            };
        }

        /**
         * Gson uses a no-argument constructor when one is present, so fields start null until they
         * are filled from JSON.
         */
        public DataEntity() {
        }

        /**
         * Strings and nested parcelables interleave as id, status, scanurl, institute, code,
         * coupon, and writeToParcel keeps the same order; a mismatch would misread every later
         * value.
         */
        protected DataEntity(Parcel in) {
            this.id = in.readString();
            this.status = in.readString();
            this.scanurl = in.readString();
            // A null institute written by writeParcelable reads back as null here, so callers must
            // still check it.
            this.institute = in.readParcelable(InstituteEntity.class.getClassLoader());
            this.code = in.readString();
            this.coupon = in.readParcelable(CouponEntity.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.status);
            dest.writeString(this.scanurl);
            // flags are passed through so the nested entities get the same write context as the
            // outer call.
            dest.writeParcelable(this.institute, flags);
            dest.writeString(this.code);
            dest.writeParcelable(this.coupon, flags);
        }

        /**
         * Android finds this by name to rebuild DataEntity, and each nested class needs its own
         * CREATOR as well.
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
}
