/*
 * Wraps data as a DataEntity holding a list of GroupEntity, and both levels implement Parcelable.
 * The outer class writes data with writeParcelable and reads it back through the DataEntity class
 * loader. DataEntity writes its list with writeTypedList and rebuilds it with GroupEntity.CREATOR.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.braredex.norbeza.model.bean.GroupEntity;

import java.util.List;

/**
 * 搜索 群 返回 结果
 */

public class SerchGroupListResult extends BaseData implements Parcelable {

    public DataEntity data;

    public static class DataEntity implements Parcelable {

        public List<GroupEntity> groupList;

        public DataEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the count and then each group. A null list goes out as -1 and is read back as
            // null.
            dest.writeTypedList(this.groupList);
        }

        protected DataEntity(Parcel in) {
            this.groupList = in.createTypedArrayList(GroupEntity.CREATOR);
        }

        public static final Parcelable.Creator<DataEntity> CREATOR = new Parcelable.Creator<DataEntity>() {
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
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.data, flags);
    }

    protected SerchGroupListResult(Parcel in) {
        // Returns null when data was null on the writing side. Otherwise it rebuilds the
        // DataEntity through its CREATOR.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SerchGroupListResult> CREATOR = new Creator<SerchGroupListResult>() {
        @Override
        public SerchGroupListResult createFromParcel(Parcel source) {
            return new SerchGroupListResult(source);
        }

        @Override
        public SerchGroupListResult[] newArray(int size) {
            return new SerchGroupListResult[size];
        }
    };
}
