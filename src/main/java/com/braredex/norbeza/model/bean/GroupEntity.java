/*
 * Describes a group as a Parcelable, so an instance can be flattened into a Parcel and rebuilt by
 * CREATOR. writeToParcel and the Parcel constructor must handle the same fields in the same order.
 * Although in_group_flag is declared among the server fields, it travels last. Besides the server
 * fields, the class carries client-side state: isJoin, postionType and title.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GroupEntity implements Parcelable {

    /**
     * Values for postionType; new instances start at middle.
     */
    public static final int first = 0;
    public static final int middle = 1;
    public static final int end = 2;

    /**
     * group_id : 1057
     * name : czhzhzk
     * profileimgurl : sfg
     * country_id : 404
     * rid : 1a4c59d6209cc92402c662443b6bd2c6
     * school_id : czhzhzk,
     * tag_ids : 1,4,
     * announcement : czhzhzkzk
     * conv_id : -1132411102,
     * cust_num : 4
     */

    public String group_id;
    public String name;
    public String profileimgurl;
    public String country_id;
    public String rid;
    public String school_id;
    public String tag_ids;
    public String announcement;
    public String conv_id;
    public String cust_num;
    public int in_group_flag;
    public List<HouseLable> tags;

    public boolean isJoin = false; //true is join on group
    public int postionType = middle;
    public String title = "";


    public GroupEntity() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must be added at
     * the same position in both, or every later field is read from the wrong bytes.
     */
    protected GroupEntity(Parcel in) {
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
        // Rebuilds the list with HouseLable.CREATOR; a null list written by writeTypedList comes
        // back as null.
        tags = in.createTypedArrayList(HouseLable.CREATOR);
        // isJoin travels as one byte, 1 for true and 0 for false; any non-zero byte reads as true.
        isJoin = in.readByte() != 0;
        postionType = in.readInt();
        title = in.readString();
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
        dest.writeByte((byte) (isJoin ? 1 : 0));
        dest.writeInt(postionType);
        dest.writeString(title);
        dest.writeInt(in_group_flag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GroupEntity> CREATOR = new Creator<GroupEntity>() {
        @Override
        public GroupEntity createFromParcel(Parcel in) {
            return new GroupEntity(in);
        }

        @Override
        public GroupEntity[] newArray(int size) {
            return new GroupEntity[size];
        }
    };
}
