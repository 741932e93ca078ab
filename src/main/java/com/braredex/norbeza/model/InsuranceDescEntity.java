/*
 * Holds a title plus a list of content strings and carries them between Android components as a
 * Parcelable.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InsuranceDescEntity implements Parcelable {

    public String title;
    public List<String> content;

    public InsuranceDescEntity() {
    }

    /**
     * Reads the title and then the list, in the same order writeToParcel uses. A list written as
     * null comes back null, and an empty list comes back empty.
     */
    protected InsuranceDescEntity(Parcel in) {
        title = in.readString();
        content = in.createStringArrayList();
    }

    public static final Creator<InsuranceDescEntity> CREATOR = new Creator<InsuranceDescEntity>() {
        @Override
        public InsuranceDescEntity createFromParcel(Parcel in) {
            return new InsuranceDescEntity(in);
        }

        @Override
        public InsuranceDescEntity[] newArray(int size) {
            return new InsuranceDescEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeStringList(content);
    }
}
