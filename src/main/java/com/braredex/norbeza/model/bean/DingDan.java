/*
 * Order-related record with ids, a next-order link, a step number and currency strings that can
 * travel in an Android Parcel. The Parcel constructor and writeToParcel both list the thirteen
 * fields in the same order, and any change must keep them aligned.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DingDan implements Parcelable {
    public String orderId;
    public String orderType;
    public String payid;

    /**
     * Starts false, so a freshly built instance reports no next order until this is set.
     */
    public boolean isHaveNext = false;
    public String nextOrderId;

    public int step_num;
    /** Amount and currency of the order as the order list gives them. */
    public String amount;
    public String ratio;
    public String currency_amount;
    public String currency_fee;
    public String currency_code;
    public String currency_sign;
    public String currency_desc;


    public DingDan() {
    }

    protected DingDan(Parcel in) {
        orderId = in.readString();
        orderType = in.readString();
        payid = in.readString();
        // The flag travels as one byte, which writeToParcel sets to 1 or 0; reading treats any
        // non-zero byte as true.
        isHaveNext = in.readByte() != 0;
        nextOrderId = in.readString();
        // step_num is the only int; amount and the currency values after it are Strings, so
        // numeric use needs parsing first.
        step_num = in.readInt();
        amount = in.readString();
        ratio = in.readString();
        currency_amount = in.readString();
        currency_fee = in.readString();
        currency_code = in.readString();
        currency_sign = in.readString();
        currency_desc = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(orderType);
        dest.writeString(payid);
        dest.writeByte((byte) (isHaveNext ? 1 : 0));
        dest.writeString(nextOrderId);
        dest.writeInt(step_num);
        dest.writeString(amount);
        dest.writeString(ratio);
        dest.writeString(currency_amount);
        dest.writeString(currency_fee);
        dest.writeString(currency_code);
        dest.writeString(currency_sign);
        dest.writeString(currency_desc);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by its exact name to rebuild a DingDan from a Parcel.
     */
    public static final Creator<DingDan> CREATOR = new Creator<DingDan>() {
        @Override
        public DingDan createFromParcel(Parcel in) {
            return new DingDan(in);
        }

        @Override
        public DingDan[] newArray(int size) {
            return new DingDan[size];
        }
    };
}
