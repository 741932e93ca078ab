/*
 * Reply wrapper listing entries with returnid, title, format_createtime and statusName. DataEntity
 * is Parcelable, so a single entry can be written into a Parcel and rebuilt from it.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MeFanXianResult extends BaseData {

    public List<DataEntity> data;

    public static class DataEntity implements Parcelable {

        public String returnid;
        public String title;
        public String format_createtime;
        public String statusName;

        public DataEntity() {
        }

        /**
         * Reads the four strings in the same order writeToParcel writes them; swapping any pair
         * would put, say, title into returnid.
         */
        protected DataEntity(Parcel in) {
            this.returnid = in.readString();
            this.title = in.readString();
            this.format_createtime = in.readString();
            this.statusName = in.readString();
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so this returns zero.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.returnid);
            dest.writeString(this.title);
            dest.writeString(this.format_createtime);
            dest.writeString(this.statusName);
        }

        /**
         * Android finds this field by name to rebuild entries from a parcel, so it must stay
         * public static final and be named CREATOR.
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
