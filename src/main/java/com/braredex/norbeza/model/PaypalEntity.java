/*
 * Holds rate, currency and pay amount fields as text plus an int currency_sort, and flattens them
 * into an Android Parcel. writeToParcel writes twelve Strings and one int, and the Parcel
 * constructor reads them back in exactly the same order. CREATOR connects that constructor to
 * Parcel's unmarshalling.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaypalEntity implements Parcelable {

    public String ratio;
    public String rid;
    public String currency_sign;
    public String currency_name;
    public String currency_name_en;
    public int currency_sort;
    public String rate;
    public String currency_amount;
    public String currency_fee;
    public String currency_price;
    public String pay_amount;
    public String pay_fee;
    public String currency_code;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ratio);
        dest.writeString(this.rid);
        dest.writeString(this.currency_sign);
        dest.writeString(this.currency_name);
        dest.writeString(this.currency_name_en);
        // currency_sort is the sixth value and the only int; reading it with readString, or at
        // another position, would misalign every later field.
        dest.writeInt(this.currency_sort);
        dest.writeString(this.rate);
        dest.writeString(this.currency_amount);
        dest.writeString(this.currency_fee);
        dest.writeString(this.currency_price);
        dest.writeString(this.pay_amount);
        dest.writeString(this.pay_fee);
        dest.writeString(this.currency_code);
    }

    /**
     * The empty constructor lets code build an instance and set its fields directly before
     * parceling.
     */
    public PaypalEntity() {
    }

    /**
     * The order here must match writeToParcel field for field; a new field has to go at the same
     * position in both.
     */
    protected PaypalEntity(Parcel in) {
        this.ratio = in.readString();
        this.rid = in.readString();
        this.currency_sign = in.readString();
        this.currency_name = in.readString();
        this.currency_name_en = in.readString();
        this.currency_sort = in.readInt();
        this.rate = in.readString();
        this.currency_amount = in.readString();
        this.currency_fee = in.readString();
        this.currency_price = in.readString();
        this.pay_amount = in.readString();
        this.pay_fee = in.readString();
        this.currency_code = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PaypalEntity> CREATOR = new Parcelable.Creator<PaypalEntity>() {
        @Override
        public PaypalEntity createFromParcel(Parcel source) {
            return new PaypalEntity(source);
        }

        @Override
        public PaypalEntity[] newArray(int size) {
            return new PaypalEntity[size];
        }
    };
}
