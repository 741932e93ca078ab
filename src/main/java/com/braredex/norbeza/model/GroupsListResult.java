/*
 * Carries a group-list response with three GroupEntity lists and two int counts, and makes it
 * Parcelable. The outer object's parcel holds its DataEntity. The DataEntity writes groupNums,
 * then the two counts, then the three lists, and its Parcel constructor reads them back in that
 * same order.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.braredex.norbeza.model.bean.GroupEntity;

import java.util.List;

public class GroupsListResult extends BaseData implements Parcelable {
    public DataEntity data;

    /**
     * groupNums is a String while addedGroupNums and chatGroupNums are ints. Nothing here ties the
     * counts to the lengths of the lists.
     */
    public static class DataEntity implements Parcelable {
        public int addedGroupNums;
        public int chatGroupNums;
        public List<GroupEntity> chatGroupList;
        public List<GroupEntity> addedGroupList;
        public List<GroupEntity> unAddGroupList;
        public String groupNums;

        public DataEntity() {
        }

        /**
         * groupNums goes first even though it is declared last. The constructor must mirror this
         * order exactly, and the three lists must keep their relative order; because they share
         * one element type, a swap would not fail but would silently exchange their contents.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.groupNums);
            dest.writeInt(this.addedGroupNums);
            dest.writeInt(this.chatGroupNums);
            dest.writeTypedList(this.chatGroupList);
            dest.writeTypedList(this.addedGroupList);
            dest.writeTypedList(this.unAddGroupList);
        }

        /**
         * Each list is rebuilt with GroupEntity.CREATOR; a list written as null comes back as
         * null.
         */
        protected DataEntity(Parcel in) {
            this.groupNums = in.readString();
            this.addedGroupNums = in.readInt();
            this.chatGroupNums = in.readInt();
            this.chatGroupList = in.createTypedArrayList(GroupEntity.CREATOR);
            this.addedGroupList = in.createTypedArrayList(GroupEntity.CREATOR);
            this.unAddGroupList = in.createTypedArrayList(GroupEntity.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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

    public GroupsListResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    protected GroupsListResult(Parcel in) {
        // Reads back the single Parcelable written by writeToParcel, using this class loader to
        // resolve DataEntity.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<GroupsListResult> CREATOR = new Parcelable.Creator<GroupsListResult>() {
        @Override
        public GroupsListResult createFromParcel(Parcel source) {
            return new GroupsListResult(source);
        }

        @Override
        public GroupsListResult[] newArray(int size) {
            return new GroupsListResult[size];
        }
    };
}
