/*
 * Ad-style record passed between Android components as a Parcelable; almost every field is a
 * String, alongside a TagsEntity list and a long expiry timestamp. A Parcel carries no field
 * names, so writeToParcel and the protected Parcel constructor must handle the same fields in the
 * same order, and the static CREATOR rebuilds instances through that constructor. The inner
 * GuangGaoData follows the same write-then-read pattern for its two strings, while the outer data
 * field is a plain String. toString prints the string fields, tags and data for logging.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GuangGao implements Parcelable {
    // 唯一标示
    public String ad_id;
    // 广告链接地址 原生页面
    public String adlink;
    // 背景图片
    public String adpicture;
    // 标题
    public String title;
    public String title_en;
    public String housetype;
    // 广告类型
    public String linktype;
    // 广告为英文图片
    public String adpicture_en;
    // 广告内容logo图标
    public String icon_pic;
    // 备注
    public String remark;
    public String ads_type;
    public String order;
    public String access_type;
    public String access_content;
    public String share_link_url;
    public String theme_id;
    public String tag_ids;
    public String description;
    public String show_video;
    /**
     * Kept as text, so any numeric use needs parsing first.
     */
    public String duration; // 广告展示时长
    public String background_inteval;

    public String show_skip;

    /**
     * writeToParcel does not write event_name or backEventName, so a copy rebuilt from a Parcel
     * has both null.
     */
    public String event_name;
    public String backEventName;

    public List<TagsEntity> tags;

    public String data;

    /**
     * Parceled just before data but not printed by toString.
     */
    public long expired_at_ts;

    @Override
    public String toString() {
        return "GuangGao{" +
                "ad_id='" + ad_id + '\'' +
                ", adlink='" + adlink + '\'' +
                ", adpicture='" + adpicture + '\'' +
                ", title='" + title + '\'' +
                ", title_en='" + title_en + '\'' +
                ", housetype='" + housetype + '\'' +
                ", linktype='" + linktype + '\'' +
                ", adpicture_en='" + adpicture_en + '\'' +
                ", icon_pic='" + icon_pic + '\'' +
                ", remark='" + remark + '\'' +
                ", ads_type='" + ads_type + '\'' +
                ", order='" + order + '\'' +
                ", access_type='" + access_type + '\'' +
                ", access_content='" + access_content + '\'' +
                ", share_link_url='" + share_link_url + '\'' +
                ", theme_id='" + theme_id + '\'' +
                ", tag_ids='" + tag_ids + '\'' +
                ", description='" + description + '\'' +
                ", show_video='" + show_video + '\'' +
                ", duration='" + duration + '\'' +
                ", background_inteval='" + background_inteval + '\'' +
                ", show_skip='" + show_skip + '\'' +
                ", tags=" + tags +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so creating a GuangGaoData needs an enclosing GuangGao instance.
     */
    public class GuangGaoData implements Parcelable {
        public String path;

        public String mini_app_id;

        public GuangGaoData() {
        }

        @Override
        public String toString() {
            return "Data{" +
                    "path='" + path + '\'' +
                    ", mini_app_id='" + mini_app_id + '\'' +
                    '}';
        }

        public GuangGaoData(String path, String mini_app_id) {
            this.path = path;
            this.mini_app_id = mini_app_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // path goes first and mini_app_id second, the same order the Parcel constructor below
            // reads them back.
            dest.writeString(this.path);
            dest.writeString(this.mini_app_id);
        }

        /**
         * Reads in the write order above; a string written as null comes back null.
         */
        protected GuangGaoData(Parcel in) {
            this.path = in.readString();
            this.mini_app_id = in.readString();
        }

        /**
         * Declared as an instance field, so each GuangGaoData holds its own Creator, which calls
         * the Parcel constructor.
         */
        public final Parcelable.Creator<GuangGaoData> CREATOR = new Parcelable.Creator<GuangGaoData>() {
            @Override
            public GuangGaoData createFromParcel(Parcel source) {
                return new GuangGaoData(source);
            }

            @Override
            public GuangGaoData[] newArray(int size) {
                return new GuangGaoData[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in one fixed order that the Parcel constructor reads back position by
        // position; a new field must be added at the same place on both sides.
        dest.writeString(this.ad_id);
        dest.writeString(this.adlink);
        dest.writeString(this.adpicture);
        dest.writeString(this.title);
        dest.writeString(this.title_en);
        dest.writeString(this.housetype);
        dest.writeString(this.linktype);
        dest.writeString(this.adpicture_en);
        dest.writeString(this.icon_pic);
        dest.writeString(this.remark);
        dest.writeString(this.ads_type);
        dest.writeString(this.order);
        dest.writeString(this.access_type);
        dest.writeString(this.access_content);
        dest.writeString(this.share_link_url);
        dest.writeString(this.theme_id);
        dest.writeString(this.tag_ids);
        dest.writeString(this.description);
        dest.writeString(this.show_video);
        dest.writeString(this.duration);
        dest.writeString(this.background_inteval);
        dest.writeString(this.show_skip);
        // writeTypedList writes the size and then each TagsEntity through its own writeToParcel,
        // and createTypedArrayList reads it back with TagsEntity.CREATOR; a null list comes back
        // null.
        dest.writeTypedList(this.tags);
        // The long goes between the tag list and data; reading data before it would misread both
        // values.
        dest.writeLong(this.expired_at_ts);
        dest.writeString(this.data);
    }

    /**
     * The Parcel constructor removes the implicit default constructor, so this one is declared so
     * the class can still be built field by field.
     */
    public GuangGao() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them, ending with the tag list, the
     * long and data.
     */
    protected GuangGao(Parcel in) {
        this.ad_id = in.readString();
        this.adlink = in.readString();
        this.adpicture = in.readString();
        this.title = in.readString();
        this.title_en = in.readString();
        this.housetype = in.readString();
        this.linktype = in.readString();
        this.adpicture_en = in.readString();
        this.icon_pic = in.readString();
        this.remark = in.readString();
        this.ads_type = in.readString();
        this.order = in.readString();
        this.access_type = in.readString();
        this.access_content = in.readString();
        this.share_link_url = in.readString();
        this.theme_id = in.readString();
        this.tag_ids = in.readString();
        this.description = in.readString();
        this.show_video = in.readString();
        this.duration = in.readString();
        this.background_inteval = in.readString();
        this.show_skip = in.readString();
        this.tags = in.createTypedArrayList(TagsEntity.CREATOR);
        this.expired_at_ts = in.readLong();
        this.data = in.readString();
    }

    /**
     * Static Creator through which Android rebuilds a GuangGao from a Parcel or allocates a typed
     * array.
     */
    public static final Creator<GuangGao> CREATOR = new Creator<GuangGao>() {
        @Override
        public GuangGao createFromParcel(Parcel source) {
            return new GuangGao(source);
        }

        @Override
        public GuangGao[] newArray(int size) {
            return new GuangGao[size];
        }
    };
}
