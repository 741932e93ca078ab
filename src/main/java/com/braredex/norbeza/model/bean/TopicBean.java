/*
 * A topic id and its text content, made Parcelable so it can pass through a Parcel. writeToParcel
 * writes the id and then the content, and the Parcel constructor reads them back in that order.
 * CREATOR rebuilds instances and arrays from that constructor.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TopicBean implements Parcelable {

    public String topic_id;
    public String topic_content;

    public TopicBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is written first and the content second; the Parcel constructor depends on this
        // order.
        dest.writeString(this.topic_id);
        dest.writeString(this.topic_content);
    }

    protected TopicBean(Parcel in) {
        this.topic_id = in.readString();
        this.topic_content = in.readString();
    }

    /**
     * The static field must be named CREATOR so Android can find it when unparceling a TopicBean.
     */
    public static final Creator<TopicBean> CREATOR = new Creator<TopicBean>() {
        @Override
        public TopicBean createFromParcel(Parcel source) {
            return new TopicBean(source);
        }

        @Override
        public TopicBean[] newArray(int size) {
            return new TopicBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
