/*
 * Wraps a DataEntity made of an int, a String signAllNumber and a list of ListEntity user rows,
 * all Parcelable. The outer writeToParcel passes data to writeParcelable. DataEntity writes
 * goldCoinNumber, signAllNumber and the list, the list with writeTypedList. Each ListEntity writes
 * its fourteen fields in declared order. Each Parcel constructor reads the same values in the same
 * order, and public no-argument constructors let the beans be built directly.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 用户签到数据 结果 实体类
 */

public class SignInResult extends BaseData implements Parcelable {

    public DataEntity data;

    public static class DataEntity implements Parcelable {

        public int goldCoinNumber; // 成功签到后，当前签到奖励的都币数量
        /**
         * This is a String, unlike the int goldCoinNumber, so it is parcelled with writeString.
         */
        public String signAllNumber;
        /**
         * Parcelled with writeTypedList. A null list comes back as null and an empty list as an
         * empty ArrayList.
         */
        public List<ListEntity> list;

        /**
         * One user row: eleven Strings and three ints, namely age, focus_status and
         * user_focus_status.
         */
        public static class ListEntity implements Parcelable {

            public String cust_id;
            public String username;
            public int age;
            public String birthday;
            public String sex;
            public String is_auth;
            public String profileimgurl;
            public String identity;
            public String school;
            public String identity_desc;
            public String identity_color;
            public String follower_num;
            public int focus_status;
            public int user_focus_status;

            public ListEntity() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * The sequence is two strings, the age int, nine strings, then the two status ints.
             * The constructor below must match it field for field.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.cust_id);
                dest.writeString(this.username);
                dest.writeInt(this.age);
                dest.writeString(this.birthday);
                dest.writeString(this.sex);
                dest.writeString(this.is_auth);
                dest.writeString(this.profileimgurl);
                dest.writeString(this.identity);
                dest.writeString(this.school);
                dest.writeString(this.identity_desc);
                dest.writeString(this.identity_color);
                dest.writeString(this.follower_num);
                dest.writeInt(this.focus_status);
                dest.writeInt(this.user_focus_status);
            }

            /**
             * Reads in writer order. Using readString in place of readInt for age would misalign
             * every later field.
             */
            protected ListEntity(Parcel in) {
                this.cust_id = in.readString();
                this.username = in.readString();
                this.age = in.readInt();
                this.birthday = in.readString();
                this.sex = in.readString();
                this.is_auth = in.readString();
                this.profileimgurl = in.readString();
                this.identity = in.readString();
                this.school = in.readString();
                this.identity_desc = in.readString();
                this.identity_color = in.readString();
                this.follower_num = in.readString();
                this.focus_status = in.readInt();
                this.user_focus_status = in.readInt();
            }

            public static final Parcelable.Creator<ListEntity> CREATOR = new Parcelable.Creator<ListEntity>() {
                @Override
                public ListEntity createFromParcel(Parcel source) {
                    return new ListEntity(source);
                }

                @Override
                public ListEntity[] newArray(int size) {
                    return new ListEntity[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // goldCoinNumber is written first, so the constructor reads it first with readInt.
            dest.writeInt(this.goldCoinNumber);
            dest.writeString(this.signAllNumber);
            dest.writeTypedList(this.list);
        }

        public DataEntity() {
        }

        protected DataEntity(Parcel in) {
            this.goldCoinNumber = in.readInt();
            this.signAllNumber = in.readString();
            // Rebuilds each user through ListEntity.CREATOR. A list written as two rows comes back
            // as an ArrayList of two new ListEntity objects.
            this.list = in.createTypedArrayList(ListEntity.CREATOR);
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
        // Only data is written. readParcelable in the constructor below restores it, and gives
        // null when data was null.
        dest.writeParcelable(this.data, flags);
    }

    public SignInResult() {
    }

    protected SignInResult(Parcel in) {
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks up this creator by name when this result is read from a Parcel.
     */
    public static final Parcelable.Creator<SignInResult> CREATOR = new Parcelable.Creator<SignInResult>() {
        @Override
        public SignInResult createFromParcel(Parcel source) {
            return new SignInResult(source);
        }

        @Override
        public SignInResult[] newArray(int size) {
            return new SignInResult[size];
        }
    };
}
