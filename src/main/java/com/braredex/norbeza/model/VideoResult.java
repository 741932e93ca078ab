/*
 * Response holder in which only VideoBean is Parcelable, so a single video record can be handed
 * between Android components while the outer wrappers cannot. VideoBean writes its eleven string
 * fields in a fixed order, and its Parcel constructor reads them back in that same order. CREATOR
 * connects the two for unparceling.
 */
package com.braredex.norbeza.model;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoResult {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public VideoBean video;

        public static class VideoBean implements Parcelable {

            public String id;
            public String title;
            public String source;
            public String position;
            public String link_url;
            public String share_link_url;
            public String logo;
            public String status;
            public String create_time;
            public String update_time;
            public String duration;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Every field is a String written with writeString, which accepts null, so an
                // unset field reads back as null.
                dest.writeString(this.id);
                dest.writeString(this.title);
                dest.writeString(this.source);
                dest.writeString(this.position);
                dest.writeString(this.link_url);
                dest.writeString(this.share_link_url);
                dest.writeString(this.logo);
                dest.writeString(this.status);
                dest.writeString(this.create_time);
                dest.writeString(this.update_time);
                dest.writeString(this.duration);
            }

            public VideoBean() {
            }

            /**
             * Reads the eleven strings in the order writeToParcel wrote them. All fields share one
             * type, so swapping two lines on either side would quietly exchange values instead of
             * failing.
             */
            protected VideoBean(Parcel in) {
                this.id = in.readString();
                this.title = in.readString();
                this.source = in.readString();
                this.position = in.readString();
                this.link_url = in.readString();
                this.share_link_url = in.readString();
                this.logo = in.readString();
                this.status = in.readString();
                this.create_time = in.readString();
                this.update_time = in.readString();
                this.duration = in.readString();
            }

            /**
             * Android finds this static CREATOR to rebuild VideoBean objects, both single items
             * and arrays through newArray.
             */
            public static final Parcelable.Creator<VideoBean> CREATOR = new Parcelable.Creator<VideoBean>() {
                @Override
                public VideoBean createFromParcel(Parcel source) {
                    return new VideoBean(source);
                }

                @Override
                public VideoBean[] newArray(int size) {
                    return new VideoBean[size];
                }
            };
        }
    }
}
