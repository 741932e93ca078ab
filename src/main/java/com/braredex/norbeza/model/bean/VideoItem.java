/*
 * Describes one media entry, a video or not according to is_video, and carries it through Parcel.
 * writeToParcel emits every field in declaration order, the protected constructor reads them back
 * in that order, and CREATOR builds instances from a parcel. toString lists all fields for
 * logging.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VideoItem implements Parcelable {

    // 视频/图片ID
    public int video_id;
    // 标题
    public String title_lang;
    // 副标题
    public String sub_title_lang;
    // 内容
    public String content_lang;
    // 缩略图URL
    public String thumb_url;
    // 播放URL
    public String video_url;
    // 播放时长
    public int duration;
    // 视频大小
    public int filesize;
    // 点赞数量
    public int praise_num;
    // 分享数量
    public int share_num;
    // 作者头像
    public String publisher_logo;
    // 位置信息
    public String location;
    // 排序优先级
    public int sort;
    // 视频类型
    public int type;
    // 发布时间
    public String created_at;
    // 是否为视频
    public boolean is_video;
    // 是否已点赞
    public boolean is_praise;
    // 缩略图列表
    public List<String> images;

    @Override
    public String toString() {
        return "VideoItem{" +
                "video_id=" + video_id +
                ", title_lang='" + title_lang + '\'' +
                ", sub_title_lang='" + sub_title_lang + '\'' +
                ", content_lang='" + content_lang + '\'' +
                ", thumb_url='" + thumb_url + '\'' +
                ", video_url='" + video_url + '\'' +
                ", duration=" + duration +
                ", filesize=" + filesize +
                ", praise_num=" + praise_num +
                ", share_num=" + share_num +
                ", publisher_logo='" + publisher_logo + '\'' +
                ", location='" + location + '\'' +
                ", sort=" + sort +
                ", type=" + type +
                ", created_at='" + created_at + '\'' +
                ", is_video=" + is_video +
                ", is_praise=" + is_praise +
                ", images=" + images +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.video_id);
        dest.writeString(this.title_lang);
        dest.writeString(this.sub_title_lang);
        dest.writeString(this.content_lang);
        dest.writeString(this.thumb_url);
        dest.writeString(this.video_url);
        dest.writeInt(this.duration);
        dest.writeInt(this.filesize);
        dest.writeInt(this.praise_num);
        dest.writeInt(this.share_num);
        dest.writeString(this.publisher_logo);
        dest.writeString(this.location);
        dest.writeInt(this.sort);
        dest.writeInt(this.type);
        dest.writeString(this.created_at);
        // Booleans are written as one byte each, 1 for true and 0 for false, because the
        // constructor decodes them with readByte() != 0; for example is_video true and is_praise
        // false write bytes 1 then 0.
        dest.writeByte(this.is_video ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_praise ? (byte) 1 : (byte) 0);
        // The string list goes last; a null list is written as a marker for which
        // createStringArrayList returns null, so images can still be null after a round trip.
        dest.writeStringList(this.images);
    }

    /**
     * Leaves every int at 0, both booleans false and every reference null until assigned.
     */
    public VideoItem() {
    }

    protected VideoItem(Parcel in) {
        this.video_id = in.readInt();
        this.title_lang = in.readString();
        this.sub_title_lang = in.readString();
        this.content_lang = in.readString();
        this.thumb_url = in.readString();
        this.video_url = in.readString();
        this.duration = in.readInt();
        this.filesize = in.readInt();
        this.praise_num = in.readInt();
        this.share_num = in.readInt();
        this.publisher_logo = in.readString();
        this.location = in.readString();
        this.sort = in.readInt();
        this.type = in.readInt();
        this.created_at = in.readString();
        // Any nonzero byte reads as true, so only 0 maps to false.
        this.is_video = in.readByte() != 0;
        this.is_praise = in.readByte() != 0;
        this.images = in.createStringArrayList();
    }

    public static final Creator<VideoItem> CREATOR = new Creator<VideoItem>() {
        @Override
        public VideoItem createFromParcel(Parcel source) {
            return new VideoItem(source);
        }

        @Override
        public VideoItem[] newArray(int size) {
            return new VideoItem[size];
        }
    };
}
