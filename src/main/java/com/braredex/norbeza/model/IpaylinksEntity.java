/*
 * Carries one payment option's currency details between Android components as a Parcelable:
 * exchange figures, amounts, fees and display names. Twelve strings and one int are written by
 * writeToParcel and read back by the protected constructor in the same sequence. The amounts stay
 * strings, so nothing here computes or rounds money.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describe:intent 传递 - 支付方式列表
 */

public class IpaylinksEntity implements Parcelable {

    public  String ratio; // 汇率
    public  String rid; // 本地 houseid
    public  String currency_sign; // 货币缩写
    public  String currency_name; //货币
    public  String currency_name_en; //货币名称-英文
    /**
     * This is the only int field, and it sits sixth in the parcel, so its readInt and writeInt
     * calls must stay in that slot.
     */
    public  int currency_sort; // 优先级
    public  String rate; // 汇率
    public  String currency_amount; // 本币金额
    public  String currency_fee; // 通道费
    public  String currency_price; // 本币金额-总价（金额+通道费）
    public  String pay_amount; // 用户支付货币金额
    public  String pay_fee; // 用户支付通道费
    public  String currency_code; // 货币代码

    public IpaylinksEntity() {
    }

    /**
     * The order must match writeToParcel exactly. Swapping the reads of ratio and rate, for
     * instance, would silently exchange the two figures, because both are strings and no type
     * check catches it.
     */
    protected IpaylinksEntity(Parcel in) {
        ratio = in.readString();
        rid = in.readString();
        currency_sign = in.readString();
        currency_name = in.readString();
        currency_name_en = in.readString();
        currency_sort = in.readInt();
        rate = in.readString();
        currency_amount = in.readString();
        currency_fee = in.readString();
        currency_price = in.readString();
        pay_amount = in.readString();
        pay_fee = in.readString();
        currency_code = in.readString();
    }

    public static final Creator<IpaylinksEntity> CREATOR = new Creator<IpaylinksEntity>() {
        @Override
        public IpaylinksEntity createFromParcel(Parcel in) {
            return new IpaylinksEntity(in);
        }

        @Override
        public IpaylinksEntity[] newArray(int size) {
            return new IpaylinksEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ratio);
        dest.writeString(rid);
        dest.writeString(currency_sign);
        dest.writeString(currency_name);
        dest.writeString(currency_name_en);
        dest.writeInt(currency_sort);
        dest.writeString(rate);
        dest.writeString(currency_amount);
        dest.writeString(currency_fee);
        dest.writeString(currency_price);
        dest.writeString(pay_amount);
        dest.writeString(pay_fee);
        dest.writeString(currency_code);
    }
}
