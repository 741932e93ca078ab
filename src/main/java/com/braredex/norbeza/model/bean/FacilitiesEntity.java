/*
 * Holds one facility entry as five nullable strings and lets it move between Android components as
 * a Parcelable. The protected Parcel constructor, reached through CREATOR, reads the strings back
 * in exactly the order writeToParcel writes them, so the two methods together define one stream
 * format.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class FacilitiesEntity implements Parcelable {

    /**
     * iconid : 7//设施icon编号
     * iconname : 供暖//设施名称值
     * value : Yes//设施存在情况
     *
     */

    public String iconid;
    public String iconname;
    public String value;
    public String url;
    public String type;

    public FacilitiesEntity() {
    }

    /**
     * Reads iconid, iconname, value, url and type in that sequence. A new field must go at the
     * same position here and in writeToParcel, or every later field will read the wrong value.
     */
    protected FacilitiesEntity(Parcel in) {
        iconid = in.readString();
        iconname = in.readString();
        value = in.readString();
        url = in.readString();
        type = in.readString();
    }

    public static final Creator<FacilitiesEntity> CREATOR = new Creator<FacilitiesEntity>() {
        @Override
        public FacilitiesEntity createFromParcel(Parcel in) {
            return new FacilitiesEntity(in);
        }

        @Override
        public FacilitiesEntity[] newArray(int size) {
            return new FacilitiesEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(iconid);
        dest.writeString(iconname);
        dest.writeString(value);
        dest.writeString(url);
        dest.writeString(type);
    }
}
