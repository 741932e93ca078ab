/*
 * Parcelable container for a house being worked on: the server result, attestation result,
 * rent-time result and base-info result, plus hid and two flags. Each nested result is written
 * with writeParcelable and read back with the matching class loader, in the same order.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.braredex.norbeza.model.AttestationResult;
import com.braredex.norbeza.model.HouseBaseInfoResult;
import com.braredex.norbeza.model.HouseInfoResult;
import com.braredex.norbeza.model.RentTimeResult;

public class HouseInfo implements Parcelable {
    public HouseInfoResult houseInfoResult;  // 存储房源服务器返回信息
    public String hid;
    public boolean isIdentify;
    public AttestationResult attestationResult;  //存储完成认证返回结果
    public RentTimeResult rentTimeResult;        //日期结果集
    public HouseBaseInfoResult houseBaseInfoResult;
    public boolean isEdited;                     //判断是否完成编辑



    public HouseInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the concrete class name before the contents; a null field is
        // written as a null marker and read back as null.
        dest.writeParcelable(this.houseInfoResult, flags);
        dest.writeString(this.hid);
        // Booleans travel as a byte, 1 or 0.
        dest.writeByte(this.isIdentify ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.attestationResult, flags);
        dest.writeParcelable(this.rentTimeResult, flags);
        dest.writeParcelable(this.houseBaseInfoResult, flags);
        dest.writeByte(this.isEdited ? (byte) 1 : (byte) 0);
    }

    protected HouseInfo(Parcel in) {
        // Each class loader lets the Parcel find the class named in the stream; the read order
        // mirrors writeToParcel exactly.
        this.houseInfoResult = in.readParcelable(HouseInfoResult.class.getClassLoader());
        this.hid = in.readString();
        this.isIdentify = in.readByte() != 0;
        this.attestationResult = in.readParcelable(AttestationResult.class.getClassLoader());
        this.rentTimeResult = in.readParcelable(RentTimeResult.class.getClassLoader());
        this.houseBaseInfoResult = in.readParcelable(HouseBaseInfoResult.class.getClassLoader());
        this.isEdited = in.readByte() != 0;
    }

    public static final Parcelable.Creator<HouseInfo> CREATOR = new Parcelable.Creator<HouseInfo>() {
        @Override
        public HouseInfo createFromParcel(Parcel source) {
            return new HouseInfo(source);
        }

        @Override
        public HouseInfo[] newArray(int size) {
            return new HouseInfo[size];
        }
    };
}
