/*
 * Parcelable label record of eight strings: tag name, activity time, three description variants,
 * expiry time, icon description and color. writeToParcel and the protected Parcel constructor must
 * keep the same field order, because a Parcel is read back by position, and CREATOR builds
 * instances and typed arrays from it.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 房源标签
 *
 */
public class HouseLable implements Parcelable {
    public String tagname; // 标签名
    public String activity_time; // 活动时间
    public String activity_description_lang; // 活动描述
    public String activity_description; // 活动描述
    public String activity_description_en; // 活动描述 英文
    public String expire_time; // 活动到期时间
    public String name_lang; // icon 的描述
    public String color; // 颜色渐变色

    /**
     * Declared because the Parcel constructor removes the implicit default one; it leaves every
     * field null.
     */
    public HouseLable() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire layout: tagname first, color last. A field added on one side only
        // shifts every later read.
        dest.writeString(this.tagname);
        dest.writeString(this.activity_time);
        dest.writeString(this.activity_description_lang);
        dest.writeString(this.activity_description);
        dest.writeString(this.activity_description_en);
        dest.writeString(this.expire_time);
        dest.writeString(this.name_lang);
        dest.writeString(this.color);
    }

    /**
     * Reads in exactly the order writeToParcel wrote, so a string written as null comes back null
     * in the same slot.
     */
    protected HouseLable(Parcel in) {
        this.tagname = in.readString();
        this.activity_time = in.readString();
        this.activity_description_lang = in.readString();
        this.activity_description = in.readString();
        this.activity_description_en = in.readString();
        this.expire_time = in.readString();
        this.name_lang = in.readString();
        this.color = in.readString();
    }

    /**
     * Static Creator through which Android rebuilds labels from a Parcel and allocates HouseLable
     * arrays.
     */
    public static final Creator<HouseLable> CREATOR = new Creator<HouseLable>() {
        @Override
        public HouseLable createFromParcel(Parcel source) {
            return new HouseLable(source);
        }

        @Override
        public HouseLable[] newArray(int size) {
            return new HouseLable[size];
        }
    };
}
