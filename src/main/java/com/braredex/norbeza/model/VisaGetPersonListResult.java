/*
 * Reply wrapper listing persons with id, surname, givenname, provinceName, provinceId,
 * consularDistrict and custType. data is declared as ArrayList and each entry is Parcelable, so
 * the list can be put into a Bundle or Intent directly.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VisaGetPersonListResult extends BaseData {

    /**
     * Keep this as ArrayList, because parcelable-list extras take an ArrayList, not a List.
     */
    public ArrayList<DataEntity> data;

    public static class DataEntity implements Parcelable {

        public String id;
        public String surname;
        public String givenname;
        public String provinceName;
        public String consularDistrict;
        public String custType;
        public String provinceId;

        public DataEntity() {
        }

        /**
         * Reads seven strings in write order; provinceName comes well before provinceId, so a new
         * field must be added at the same spot in both methods.
         */
        protected DataEntity(Parcel in) {
            this.id = in.readString();
            this.surname = in.readString();
            this.givenname = in.readString();
            this.provinceName = in.readString();
            this.consularDistrict = in.readString();
            this.custType = in.readString();
            this.provinceId = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.surname);
            dest.writeString(this.givenname);
            dest.writeString(this.provinceName);
            dest.writeString(this.consularDistrict);
            dest.writeString(this.custType);
            dest.writeString(this.provinceId);
        }

        /**
         * Android looks this up by name when an entry is unparcelled.
         */
        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };
    }
}
