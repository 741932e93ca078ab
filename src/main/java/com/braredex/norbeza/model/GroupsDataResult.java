/*
 * Carries a group-details response and lets it travel through an Android Parcel. The outer object
 * writes code, message and then its DataEntity. The DataEntity writes six strings and then the
 * member list, whose elements are rebuilt through GroupMemberListBean.CREATOR. Each protected
 * Parcel constructor must read exactly the sequence its writeToParcel wrote, with the same order
 * and types.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.braredex.norbeza.model.bean.GroupMemberListBean;

import java.util.List;

public class GroupsDataResult implements Parcelable {
    public int code;
    public String message;
    public DataEntity data;

    public static class DataEntity implements Parcelable {

        public String group_id;
        public String name;
        public String profileimgurl;
        public String identity;
        public String announcement;
        public String conv_id;
        public List<GroupMemberListBean> groupMembers;

        public DataEntity() {
        }

        /**
         * Field order here is the wire format. The Parcel constructor below reads the same six
         * strings and then the list, so adding or moving a field means changing both places;
         * otherwise every later read is shifted.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.group_id);
            dest.writeString(this.name);
            dest.writeString(this.profileimgurl);
            dest.writeString(this.identity);
            dest.writeString(this.announcement);
            dest.writeString(this.conv_id);
            // A null list is written as a -1 count and comes back as null from
            // createTypedArrayList, so null and empty stay distinct.
            dest.writeTypedList(this.groupMembers);
        }

        protected DataEntity(Parcel in) {
            this.group_id = in.readString();
            this.name = in.readString();
            this.profileimgurl = in.readString();
            this.identity = in.readString();
            this.announcement = in.readString();
            this.conv_id = in.readString();
            this.groupMembers = in.createTypedArrayList(GroupMemberListBean.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this static CREATOR field by name when rebuilding a DataEntity,
         * including from readParcelable in the outer class.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.message);
        // writeParcelable stores the DataEntity's class name before its fields; a null data is
        // recorded as null and read back as null.
        dest.writeParcelable(this.data, flags);
    }

    public GroupsDataResult() {
    }

    protected GroupsDataResult(Parcel in) {
        this.code = in.readInt();
        this.message = in.readString();
        // The class loader lets Parcel find the nested DataEntity class named in the stream,
        // together with its CREATOR.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<GroupsDataResult> CREATOR = new Parcelable.Creator<GroupsDataResult>() {
        @Override
        public GroupsDataResult createFromParcel(Parcel source) {
            return new GroupsDataResult(source);
        }

        @Override
        public GroupsDataResult[] newArray(int size) {
            return new GroupsDataResult[size];
        }
    };
}
