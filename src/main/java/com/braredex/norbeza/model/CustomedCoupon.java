/*
 * Holds a coupon list response and makes it Parcelable, so it can be passed between components.
 * The outer writeToParcel writes code, message and then the DataEntity list with writeTypedList.
 * The Parcel constructor reads them back in that order, using DataEntity.CREATOR to rebuild each
 * entry. Each DataEntity writes its twelve strings and then isexpire, and reads them in the same
 * sequence. Adding a field therefore means adding it at the same position on both sides.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 *
 * 获取可领取优惠券列表
 */
public class CustomedCoupon implements Parcelable {

    /**
     * code : 0
     * data : [{"isexpire":1,"imgurl":"","discount":"80","price":"￥4000","expiredate":"2018-05-14","title":"￥4000","couponid":"29","name":"满4000更优惠","status":"1","coupontype":"5","applyid":"7"},{"isexpire":1,"imgurl":"","discount":"1","price":"￥0","expiredate":"2018-05-13","title":"￥0","couponid":"27","name":"测试优惠","status":"1","coupontype":"2","applyid":"5"}]
     * message : Success
     */

    public int code;
    public String message;
    public List<DataEntity> data;


    /**
     * Static nested class, so entries can be created without a CustomedCoupon instance.
     */
    public static class DataEntity implements Parcelable {
        /**
         * isexpire : 1
         * imgurl :
         * discount : 80
         * price : ￥4000
         * expiredate : 2018-05-14
         * title : ￥4000
         * couponid : 29
         * name : 满4000更优惠
         * status : 1
         * coupontype : 5
         * applyid : 7
         */

        public int isexpire;
        public String imgurl;
        public String discount;
        public String price;
        public String expiredate;
        public String title;
        public String couponid;
        public String name;
        public String status;
        public String coupontype;
        public String applyid;
        public String send_coupon_ids;
        public String title_en;

        /**
         * Zero means no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.imgurl);
            dest.writeString(this.discount);
            dest.writeString(this.price);
            dest.writeString(this.expiredate);
            dest.writeString(this.title);
            dest.writeString(this.couponid);
            dest.writeString(this.name);
            dest.writeString(this.status);
            dest.writeString(this.coupontype);
            dest.writeString(this.applyid);
            dest.writeString(this.send_coupon_ids);
            dest.writeString(this.title_en);
            // isexpire is written last even though it is declared first. The read side mirrors
            // this, so the two orders must change together.
            dest.writeInt(this.isexpire);
        }

        /**
         * Needed because declaring the Parcel constructor removes the implicit no-arg one.
         */
        public DataEntity() {
        }

        protected DataEntity(Parcel in) {
            this.imgurl = in.readString();
            this.discount = in.readString();
            this.price = in.readString();
            this.expiredate = in.readString();
            this.title = in.readString();
            this.couponid = in.readString();
            this.name = in.readString();
            this.status = in.readString();
            this.coupontype = in.readString();
            this.applyid = in.readString();
            this.send_coupon_ids = in.readString();
            this.title_en = in.readString();
            this.isexpire = in.readInt();
        }

        /**
         * Android finds this field by the name CREATOR when unparcelling a DataEntity, including
         * inside createTypedArrayList below.
         */
        public static final Parcelable.Creator<DataEntity> CREATOR = new Parcelable.Creator<DataEntity>() {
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

    /**
     * Keeps a plain constructor alongside the Parcel one, for the same reason as in DataEntity.
     */
    public CustomedCoupon() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
        // A null list is written as a -1 length marker, which createTypedArrayList turns back into
        // null.
        dest.writeTypedList(this.data);
    }

    protected CustomedCoupon(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // Each element is rebuilt through DataEntity.CREATOR, which calls the protected Parcel
        // constructor.
        this.data = in.createTypedArrayList(DataEntity.CREATOR);
    }

    public static final Parcelable.Creator<CustomedCoupon> CREATOR = new Parcelable.Creator<CustomedCoupon>() {
        @Override
        public CustomedCoupon createFromParcel(Parcel source) {
            return new CustomedCoupon(source);
        }

        @Override
        public CustomedCoupon[] newArray(int size) {
            return new CustomedCoupon[size];
        }
    };
}
