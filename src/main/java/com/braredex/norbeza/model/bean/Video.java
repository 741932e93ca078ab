package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Video implements Parcelable {

    public String video_url;
    public String title;
    public String thumb_url;
    public String description;
    public String duration;
    public List<TagsEntity> tags;
    public String hid;
    public String videoid;

    public Video() {
    }

    protected Video(Parcel in) {
        this.video_url = in.readString();
        this.title = in.readString();
        this.thumb_url = in.readString();
        this.description = in.readString();
        this.duration = in.readString();
        this.tags = in.createTypedArrayList(TagsEntity.CREATOR);
        this.hid = in.readString();
        this.videoid = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.video_url);
        dest.writeString(this.title);
        dest.writeString(this.thumb_url);
        dest.writeString(this.description);
        dest.writeString(this.duration);
        dest.writeTypedList(this.tags);
        dest.writeString(this.hid);
        dest.writeString(this.videoid);
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };
}
