/*
 * Holds a set of search conditions as thirteen public strings and carries them between Android
 * components through Parcel. writeToParcel writes the fields in a fixed order, the Parcel
 * constructor reads them back in that same order, and CREATOR calls that constructor.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TiaoJian implements Parcelable {
    /**
     * Every field starts as an empty string, so an object built with the no-argument constructor
     * holds no nulls until something assigns one.
     */
    public String jpType = "";     //类型
    public String startCity = "";  //开始区域
    public String endCity = "";    //结束区域
    public String goTime = "";     //出发时间
    public String comeTime = "";   //返回时间
    public String goWeek = "";    //出发星期
    public String comeWeek = "";   //返回星期
    public String startCityCode = "";
    public String endCityCode = "";
    public String startCityType = "";
    public String endCityType = "";
    public String fromText = "";
    public String returnText = "";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jpType);
        dest.writeString(this.startCity);
        dest.writeString(this.endCity);
        dest.writeString(this.goTime);
        dest.writeString(this.comeTime);
        dest.writeString(this.goWeek);
        dest.writeString(this.comeWeek);
        dest.writeString(this.startCityCode);
        dest.writeString(this.endCityCode);
        dest.writeString(this.startCityType);
        dest.writeString(this.endCityType);
        dest.writeString(this.fromText);
        dest.writeString(this.returnText);
    }

    public TiaoJian() {
    }

    /**
     * Reads replace the empty-string defaults, so a field that was null when written comes back
     * null rather than empty.
     */
    protected TiaoJian(Parcel in) {
        this.jpType = in.readString();
        this.startCity = in.readString();
        this.endCity = in.readString();
        this.goTime = in.readString();
        this.comeTime = in.readString();
        this.goWeek = in.readString();
        this.comeWeek = in.readString();
        this.startCityCode = in.readString();
        this.endCityCode = in.readString();
        this.startCityType = in.readString();
        this.endCityType = in.readString();
        this.fromText = in.readString();
        this.returnText = in.readString();
    }

    public static final Creator<TiaoJian> CREATOR = new Creator<TiaoJian>() {
        @Override
        public TiaoJian createFromParcel(Parcel source) {
            return new TiaoJian(source);
        }

        @Override
        public TiaoJian[] newArray(int size) {
            return new TiaoJian[size];
        }
    };
}
