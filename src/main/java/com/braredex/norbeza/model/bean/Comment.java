/*
 * Parcelable holder for one comment: username, inserttime, star, comments text and profileimgurl,
 * all strings. DJQ_kcbm_item embeds it and writes it through writeValue.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Comment implements Parcelable {

    public String username;
    public String inserttime;
    public String star;
    public String comments;
    public String profileimgurl;

    public Comment() {
    }

    /**
     * Reads the five strings in writeToParcel's order; a null field written earlier reads back as
     * null.
     */
    protected Comment(Parcel in) {
        this.username = in.readString();
        this.inserttime = in.readString();
        this.star = in.readString();
        this.comments = in.readString();
        this.profileimgurl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.username);
        dest.writeString(this.inserttime);
        dest.writeString(this.star);
        dest.writeString(this.comments);
        dest.writeString(this.profileimgurl);
    }

    /**
     * Public static final and named CREATOR so Android can find it when unparcelling.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel source) {
            return new Comment(source);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };
}
