/*
 * Carries an order's route, times, price, contact and currency fields, plus a JPChengJiRenList, so
 * they can pass between Android components inside a Parcel. writeToParcel flattens the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in exactly
 * that order. The two sequences must stay in step: adding, removing or reordering a field on only
 * one side shifts every later value into the wrong field.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayOrderObject implements Parcelable {
    public String orderId;
    public String jipiaoType;
    public String fdepAirportZh;
    public String fromDepCity;
    public String fterminal;
    public String tdepAirportZh;
    public String fromArrCity;
    public String tterminal;
    public String depTime;
    public String back_depTime;
    public String sortPrice;
    public String name;
    public String phone;
    public String email;
    public String currencyAmount;

    public String currencyCode;

    public String ratio;

    public JPChengJiRenList jpChengJiRenList;


    /**
     * Empty constructor for building an instance by hand before filling the public fields.
     */
    public PayOrderObject() {
    }

    protected PayOrderObject(Parcel in) {
        orderId = in.readString();
        jipiaoType = in.readString();
        fdepAirportZh = in.readString();
        fromDepCity = in.readString();
        fterminal = in.readString();
        tdepAirportZh = in.readString();
        fromArrCity = in.readString();
        tterminal = in.readString();
        depTime = in.readString();
        back_depTime = in.readString();
        sortPrice = in.readString();
        name = in.readString();
        phone = in.readString();
        email = in.readString();
        currencyAmount = in.readString();
        currencyCode = in.readString();
        ratio = in.readString();
        // Passing this class loader lets the nested Parcelable be found when unparcelling; a null
        // written on the other side comes back as null.
        jpChengJiRenList = in.readParcelable(JPChengJiRenList.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract; the framework calls it to rebuild single instances and
     * typed arrays.
     */
    public static final Creator<PayOrderObject> CREATOR = new Creator<PayOrderObject>() {
        @Override
        public PayOrderObject createFromParcel(Parcel in) {
            return new PayOrderObject(in);
        }

        @Override
        public PayOrderObject[] newArray(int size) {
            return new PayOrderObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(jipiaoType);
        dest.writeString(fdepAirportZh);
        dest.writeString(fromDepCity);
        dest.writeString(fterminal);
        dest.writeString(tdepAirportZh);
        dest.writeString(fromArrCity);
        dest.writeString(tterminal);
        dest.writeString(depTime);
        dest.writeString(back_depTime);
        dest.writeString(sortPrice);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(currencyAmount);
        dest.writeString(currencyCode);
        dest.writeString(ratio);
        dest.writeParcelable(jpChengJiRenList, 0);
    }
}
