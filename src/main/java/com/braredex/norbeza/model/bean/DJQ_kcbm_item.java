/*
 * Parcelable item with institute, coupon, price, rank and count strings, a double star rating and
 * one embedded Comment. Its parcel layout is eleven strings, then a double, then the comment as a
 * tagged value, and the constructor reads them back in exactly that order.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DJQ_kcbm_item implements Parcelable {

    public String institutename;
    public String expiredate;
    public String contact;
    public String discount;
    public String couponid;
    public String imgurl;
    public String title;
    public String price;
    public String applynum;
    public String commentcount;
    public String rank;
    /**
     * star is a double while rank and the counts are strings, so only star can be used in
     * arithmetic without parsing.
     */
    public double star;
    public Comment comment;

    public DJQ_kcbm_item() {
    }

    protected DJQ_kcbm_item(Parcel in) {
        this.institutename = in.readString();
        this.expiredate = in.readString();
        this.contact = in.readString();
        this.discount = in.readString();
        this.couponid = in.readString();
        this.imgurl = in.readString();
        this.title = in.readString();
        this.price = in.readString();
        this.applynum = in.readString();
        this.commentcount = in.readString();
        this.rank = in.readString();
        this.star = in.readDouble();
        // readValue reads the type tag that writeValue put down, then rebuilds the Comment through
        // its CREATOR with this class loader. A null comment comes back as null, and the cast
        // holds because only a Comment or null is ever written here.
        this.comment = (Comment) in.readValue(Comment.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.institutename);
        dest.writeString(this.expiredate);
        dest.writeString(this.contact);
        dest.writeString(this.discount);
        dest.writeString(this.couponid);
        dest.writeString(this.imgurl);
        dest.writeString(this.title);
        dest.writeString(this.price);
        dest.writeString(this.applynum);
        dest.writeString(this.commentcount);
        dest.writeString(this.rank);
        // Must sit between rank and the comment, matching readDouble in the constructor.
        dest.writeDouble(this.star);
        dest.writeValue(this.comment);
    }

    public static final Creator<DJQ_kcbm_item> CREATOR = new Creator<DJQ_kcbm_item>() {
        @Override
        public DJQ_kcbm_item createFromParcel(Parcel source) {
            return new DJQ_kcbm_item(source);
        }

        @Override
        public DJQ_kcbm_item[] newArray(int size) {
            return new DJQ_kcbm_item[size];
        }
    };
}
