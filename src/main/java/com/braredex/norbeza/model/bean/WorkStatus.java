/*
 * Wraps a response made of an error code, a message and a list of DataBean entries, and makes both
 * the wrapper and each entry Parcelable. The wrapper writes its list with writeTypedList and reads
 * it with createTypedArrayList using DataBean.CREATOR. Each entry is therefore serialised by
 * DataBean's own writeToParcel and rebuilt by its Parcel constructor, so changes to DataBean's
 * field order affect the wrapper's layout too.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WorkStatus implements Parcelable {

    public int error_code;
    public String message;
    public List<DataBean> data;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.error_code);
        dest.writeString(this.message);
        // Each element goes through DataBean.writeToParcel; a null list is written as a marker
        // that makes createTypedArrayList return null on the reading side.
        dest.writeTypedList(this.data);
    }

    public WorkStatus() {
    }

    protected WorkStatus(Parcel in) {
        this.error_code = in.readInt();
        this.message = in.readString();
        // DataBean.CREATOR must match the element type written above, since the list is rebuilt by
        // calling it once per entry.
        this.data = in.createTypedArrayList(DataBean.CREATOR);
    }

    public static final Parcelable.Creator<WorkStatus> CREATOR = new Parcelable.Creator<WorkStatus>() {
        @Override
        public WorkStatus createFromParcel(Parcel source) {
            return new WorkStatus(source);
        }

        @Override
        public WorkStatus[] newArray(int size) {
            return new WorkStatus[size];
        }
    };

    public static class DataBean implements Parcelable {

        public String id;
        public String nickname;
        public String avatar;
        /**
         * cust_id, user_id, identity and identity_flag hold 0 when never set.
         */
        public int cust_id;
        public int user_id;
        public int identity;
        public boolean muted;
        public boolean banned;
        public int identity_flag;
        public String identity_formated;
        public String staff_status_formated;
        public String staff_status_color;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.nickname);
            dest.writeString(this.avatar);
            dest.writeInt(this.cust_id);
            dest.writeInt(this.user_id);
            dest.writeInt(this.identity);
            dest.writeByte(this.muted ? (byte) 1 : (byte) 0);
            dest.writeByte(this.banned ? (byte) 1 : (byte) 0);
            dest.writeInt(this.identity_flag);
            dest.writeString(this.identity_formated);
            dest.writeString(this.staff_status_formated);
            dest.writeString(this.staff_status_color);
        }

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            this.id = in.readString();
            this.nickname = in.readString();
            this.avatar = in.readString();
            this.cust_id = in.readInt();
            this.user_id = in.readInt();
            this.identity = in.readInt();
            // Nonzero bytes decode as true, so a 1 written by writeToParcel returns true and a 0
            // returns false.
            this.muted = in.readByte() != 0;
            this.banned = in.readByte() != 0;
            this.identity_flag = in.readInt();
            this.identity_formated = in.readString();
            this.staff_status_formated = in.readString();
            this.staff_status_color = in.readString();
        }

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
