/*
 * Response holding a list of location entries. Each entry is a DataBean that can be passed between
 * components as a Parcelable.
 */
package com.evnora.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.braredex.norbeza.model.NewBaseData;

import java.util.List;

public class ShortVideoSelectLocationResult extends NewBaseData {

    public List<DataBean> data;

    public static class DataBean implements Parcelable {

        public String name;
        public String address;
        public String latlng;
        public boolean isSelect;
        public String cityname;

        public DataBean() {
        }

        /**
         * Reads the fields in the same order writeToParcel writes them; a new field must be added
         * at the same position in both methods.
         */
        protected DataBean(Parcel in) {
            this.name = in.readString();
            this.address = in.readString();
            this.latlng = in.readString();
            this.isSelect = in.readByte() != 0;
            this.cityname = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.address);
            dest.writeString(this.latlng);
            // The boolean is written as a byte, 1 for true and 0 for false; reading treats any
            // nonzero byte as true.
            dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
            dest.writeString(this.cityname);
        }

        /**
         * CREATOR is the static field the Parcelable mechanism looks up to rebuild single entries
         * and arrays of them.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
