package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DingDan implements Parcelable {
    public String orderId;
    public String orderType;
    public String payid;

    public boolean isHaveNext = false;
    public String nextOrderId;

    public int step_num;


    public DingDan() {
    }

    /**
     * Reads in the order written by writeToParcel; keep both in step.
     */
    protected DingDan(Parcel in) {
        orderId = in.readString();
        orderType = in.readString();
        payid = in.readString();
        // The boolean is stored as one byte, and any nonzero byte reads back as true.
        isHaveNext = in.readByte() != 0;
        nextOrderId = in.readString();
        step_num = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(orderType);
        dest.writeString(payid);
        // Writes 1 for true and 0 for false, because the parcel holds this flag as a byte.
        dest.writeByte((byte) (isHaveNext ? 1 : 0));
        dest.writeString(nextOrderId);
        dest.writeInt(step_num);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
