/*
 * Models a user-profile response: message, code and a DataBean holding profile fields, a block of
 * verification flags, favourites and group memberships. Only the nested MyInterestGroup is
 * Parcelable, so a group can be passed through an Android Parcel while the surrounding DataBean
 * cannot. MyInterestGroup's constructor and writeToParcel form a pair that must read and write the
 * same fields in the same order.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.braredex.norbeza.model.bean.TagsEntity;

import java.util.List;

public class UserInfoPageResult  {
    public String message;
    public DataBean data;
    public int code;

    public static class DataBean {
        public String memoname;
        public String profileimgurl;
        public String id;
        public String name;
        public String username;
        public String sex;
        public int age;
        public String identity;
        public String identity_desc;
        public String phonenumberconfirmed;
        public String emailconfirmed;
        public VerifyInfoBean verifyInfo;

        public int perfectProgress;
        public String country;
        public String city;
        public String school;
        public String is_auth;
        public int creditAuthorized;
        public String focuser_num;
        public String follower_num;
        public String constellation;
        public int focus_status;
        public int user_focus_status;
        public String birthday;
        public String createtime;
        public String mark;
        public int robotFlag;
        public String country_of_city;
        public String tag;
        public List<FavouriteListBean> favouriteList;
        public List<MyInterestGroup> groups;

        public static class FavouriteListBean {
            public String  favourite;
        }

        /**
         * Seven int flags; nothing in this class interprets their values.
         */
        public static class VerifyInfoBean {
                public int nameFlag;
                public int identityFlag;
                public int facebookFlag;
                public int emailFlag;

                public int wxFlag;
                public int wbFlag;
                public int phoneFlag;
            }

        /**
         * Group entry that can cross a Parcel; its only constructor takes a Parcel, so outside its
         * package and subclasses an instance comes only from CREATOR.
         */
        public static class MyInterestGroup implements Parcelable {
            public String group_id;
            public String rid;
            public String name;
            public String announcement;//群公告
            public String country_id;
            public String school_id;
            public String tag_ids;
            public String profileimgurl;
            public String conv_id;
            public int in_group_flag;

            /**
             * Reads fields in the exact order writeToParcel writes them, not in declaration order:
             * rid is declared second but read fifth, after country_id. A new field must sit at the
             * same position in both methods, or every later read gets the wrong value.
             */
            protected MyInterestGroup(Parcel in) {
                group_id = in.readString();
                name = in.readString();
                profileimgurl = in.readString();
                country_id = in.readString();
                rid = in.readString();
                school_id = in.readString();
                tag_ids = in.readString();
                announcement = in.readString();
                conv_id = in.readString();
                cust_num = in.readString();
                // Rebuilds the list with TagsEntity.CREATOR, which pairs with writeTypedList
                // below; that call writes the elements' own data but no per-element class name.
                tags = in.createTypedArrayList(TagsEntity.CREATOR);
                in_group_flag = in.readInt();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(group_id);
                dest.writeString(name);
                dest.writeString(profileimgurl);
                dest.writeString(country_id);
                dest.writeString(rid);
                dest.writeString(school_id);
                dest.writeString(tag_ids);
                dest.writeString(announcement);
                dest.writeString(conv_id);
                dest.writeString(cust_num);
                dest.writeTypedList(tags);
                dest.writeInt(in_group_flag);
            }

            /**
             * Returns 0, declaring that the parcelled contents hold no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android finds this field by the name CREATOR when unparceling, so it must stay
             * public, static and named exactly so.
             */
            public static final Creator<MyInterestGroup> CREATOR = new Creator<MyInterestGroup>() {
                @Override
                public MyInterestGroup createFromParcel(Parcel in) {
                    return new MyInterestGroup(in);
                }

                @Override
                public MyInterestGroup[] newArray(int size) {
                    return new MyInterestGroup[size];
                }
            };

            /**
             * cust_num and tags are declared after CREATOR but are still parcelled, as the tenth
             * and eleventh values, between conv_id and in_group_flag.
             */
            public String cust_num;
            public List<TagsEntity> tags;
        }
    }
}
