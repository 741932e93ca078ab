/*
 * Holds 21 string fields of one entry and moves them through a Parcel, with CREATOR rebuilding
 * instances and arrays. JPChengJiRenList uses that CREATOR for its list.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JiPiaoChengkeEntity implements Parcelable {
    public String ticketNo;
    public String insuranceNo;
    public String insuranceType;
    public String nationalityNo;
    public String ageType;
    public String custId;
    public String createTime;
    public String birthday;
    public String cardIssuePlaceNo;
    public String updateTime;
    public String givenname;
    public String surname;
    public String cardTypeNo;
    public String cardIssuePlace;
    public String cardType;
    public String id;
    public String cardExpired;
    public String nationality;
    public String gender;
    public String cardNum;
    public String passId;

    /**
     * Empty constructor for building an entry field by field; every field starts null.
     */
    public JiPiaoChengkeEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Since all are strings, a
     * mismatch would not fail but would put values in the wrong fields, for example swapping
     * givenname and surname.
     */
    protected JiPiaoChengkeEntity(Parcel in) {
        this.ticketNo = in.readString();
        this.insuranceNo = in.readString();
        this.insuranceType = in.readString();
        this.nationalityNo = in.readString();
        this.ageType = in.readString();
        this.custId = in.readString();
        this.createTime = in.readString();
        this.birthday = in.readString();
        this.cardIssuePlaceNo = in.readString();
        this.updateTime = in.readString();
        this.givenname = in.readString();
        this.surname = in.readString();
        this.cardTypeNo = in.readString();
        this.cardIssuePlace = in.readString();
        this.cardType = in.readString();
        this.id = in.readString();
        this.cardExpired = in.readString();
        this.nationality = in.readString();
        this.gender = in.readString();
        this.cardNum = in.readString();
        this.passId = in.readString();
    }

    /**
     * 0, because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null, so unset fields round-trip as null. A new field must be added both
     * here and in the Parcel constructor, at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ticketNo);
        dest.writeString(this.insuranceNo);
        dest.writeString(this.insuranceType);
        dest.writeString(this.nationalityNo);
        dest.writeString(this.ageType);
        dest.writeString(this.custId);
        dest.writeString(this.createTime);
        dest.writeString(this.birthday);
        dest.writeString(this.cardIssuePlaceNo);
        dest.writeString(this.updateTime);
        dest.writeString(this.givenname);
        dest.writeString(this.surname);
        dest.writeString(this.cardTypeNo);
        dest.writeString(this.cardIssuePlace);
        dest.writeString(this.cardType);
        dest.writeString(this.id);
        dest.writeString(this.cardExpired);
        dest.writeString(this.nationality);
        dest.writeString(this.gender);
        dest.writeString(this.cardNum);
        dest.writeString(this.passId);
    }

    /**
     * newArray only allocates the array; createFromParcel builds one entry through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<JiPiaoChengkeEntity> CREATOR = new Parcelable.Creator<JiPiaoChengkeEntity>() {
        public JiPiaoChengkeEntity createFromParcel(Parcel source) {
            return new JiPiaoChengkeEntity(source);
        }

        public JiPiaoChengkeEntity[] newArray(int size) {
            return new JiPiaoChengkeEntity[size];
        }
    };
}
