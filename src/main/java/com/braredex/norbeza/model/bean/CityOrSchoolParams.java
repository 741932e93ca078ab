/*
 * Wraps one string, typeId, so it can be passed through an Android Parcel; typeId starts as the
 * empty string.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CityOrSchoolParams implements Parcelable {
    public String typeId = "";

    public CityOrSchoolParams() {
    }


    protected CityOrSchoolParams(Parcel in) {
        // Reads the single string writeToParcel wrote; a typeId set to null comes back as null,
        // not as the empty string.
        typeId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CityOrSchoolParams> CREATOR = new Creator<CityOrSchoolParams>() {
        @Override
        public CityOrSchoolParams createFromParcel(Parcel in) {
            return new CityOrSchoolParams(in);
        }

        @Override
        public CityOrSchoolParams[] newArray(int size) {
            return new CityOrSchoolParams[size];
        }
    };
}
