/*
 * Rent payment details that can travel in a Parcel: eight fee, amount and refund fields held as
 * strings, the payment type as an int, plus money, sign and hid. writeToParcel and the Parcel
 * constructor handle the twelve fields in declaration order.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayrentInforBean implements Parcelable {
    public String rentFee;
    public String crossBorderFee;
    public String fullFee;
    public String totalMoney;
    public String refundDesc;  //refund
    public String refundAmount; // refund fee
    public String couponFee;
    public String couponCurrencyFee;

    /**
     * The only int field; a bean made with the no-argument constructor carries 0 here while the
     * strings are null.
     */
    public int payRentType;
    public String money;
    public String sign;
    public String hid;

    public PayrentInforBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.rentFee);
        dest.writeString(this.crossBorderFee);
        dest.writeString(this.fullFee);
        dest.writeString(this.totalMoney);
        dest.writeString(this.refundDesc);
        dest.writeString(this.refundAmount);
        dest.writeString(this.couponFee);
        dest.writeString(this.couponCurrencyFee);
        // Written with writeInt between the string fields, so it must be read back with readInt at
        // the same spot.
        dest.writeInt(this.payRentType);
        dest.writeString(this.money);
        dest.writeString(this.sign);
        dest.writeString(this.hid);
    }

    /**
     * Reads the eleven strings and the int in the same order writeToParcel wrote them; a mismatch
     * would shift every later value.
     */
    protected PayrentInforBean(Parcel in) {
        this.rentFee = in.readString();
        this.crossBorderFee = in.readString();
        this.fullFee = in.readString();
        this.totalMoney = in.readString();
        this.refundDesc = in.readString();
        this.refundAmount = in.readString();
        this.couponFee = in.readString();
        this.couponCurrencyFee = in.readString();
        this.payRentType = in.readInt();
        this.money = in.readString();
        this.sign = in.readString();
        this.hid = in.readString();
    }

    public static final Creator<PayrentInforBean> CREATOR = new Creator<PayrentInforBean>() {
        @Override
        public PayrentInforBean createFromParcel(Parcel source) {
            return new PayrentInforBean(source);
        }

        @Override
        public PayrentInforBean[] newArray(int size) {
            return new PayrentInforBean[size];
        }
    };
}
