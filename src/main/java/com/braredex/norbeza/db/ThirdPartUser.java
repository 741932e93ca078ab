/*
 * Holds a contact's id, name, note name, avatar URL, mute state and identity flag. Gson parses it
 * from JSON, and Android components pass it between them as a Parcelable. Gson accepts several
 * JSON key spellings for the id and the avatar. The nested ThirdPartUser1 carries the same data
 * under the userid, username and userAvatar names. writeToParcel and the Parcel constructor must
 * keep the same field order, and is_shut_up is not carried through a parcel.
 */
package com.braredex.norbeza.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ThirdPartUser implements Parcelable {
    /**
     * Gson reads the id from cust_id, id or userid, and writes it back as cust_id.
     */
    @SerializedName(value = "cust_id", alternate = {"id", "userid"})
    public String cust_id;

    public String username;
    public String memoname;
    @SerializedName(value = "profile_img_url", alternate = {"profileimgurl", "userAvatar"})
    public String profile_img_url;
    public String is_shut_up; // 该好友是否被禁言
    public int norbeza_identity_flag;//该好友是否是友友

    public int getNorbeza_identity_flag() {
        return norbeza_identity_flag;
    }

    public void setNorbeza_identity_flag(int norbeza_identity_flag) {
        this.norbeza_identity_flag = norbeza_identity_flag;
    }

    public ThirdPartUser() {

    }

    public String getMemoname() {
        return memoname;
    }

    public void setMemoname(String memoname) {
        this.memoname = memoname;
    }

    /**
     * No file descriptors are parceled, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, username, avatar, memo name, then flag. The Parcel constructor
        // reads in exactly this order, and reordering either side shifts every value into the
        // wrong field.
        dest.writeString(this.cust_id);
        dest.writeString(this.username);
        dest.writeString(this.profile_img_url);
        dest.writeString(this.memoname);
        dest.writeInt(norbeza_identity_flag);
    }

    public String getCust_id() {
        return cust_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public String getProfile_img_url() {
        return profile_img_url;
    }

    public void setProfile_img_url(String profile_img_url) {
        this.profile_img_url = profile_img_url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }


    /**
     * Used by CREATOR to rebuild a user from a parcel written by writeToParcel.
     */
    protected ThirdPartUser(Parcel in) {
        this.cust_id = in.readString();
        this.username = in.readString();
        this.profile_img_url = in.readString();
        this.memoname = in.readString();
        this.norbeza_identity_flag = in.readInt();
    }

    public ThirdPartUser(String cust_id, String username, String memoname, String profile_img_url, int norbeza_identity_flag) {
        this.cust_id = cust_id;
        this.username = username;
        this.memoname = memoname;
        this.profile_img_url = profile_img_url;
        this.norbeza_identity_flag = norbeza_identity_flag;
    }

    /**
     * Android's Parcelable mechanism looks up this static CREATOR field to rebuild single users
     * and arrays of them from a parcel.
     */
    public static final Creator<ThirdPartUser> CREATOR = new Creator<ThirdPartUser>() {
        @Override
        public ThirdPartUser createFromParcel(Parcel source) {
            return new ThirdPartUser(source);
        }

        @Override
        public ThirdPartUser[] newArray(int size) {
            return new ThirdPartUser[size];
        }
    };

    /**
     * The text includes the mute state but leaves out the identity flag.
     */
    @Override
    public String toString() {
        return "ThirdPartUser{" +
                "cust_id='" + cust_id + '\'' +
                ", username='" + username + '\'' +
                ", memoname='" + memoname + '\'' +
                ", profile_img_url='" + profile_img_url + '\'' +
                ", is_shut_up='" + is_shut_up + '\'' +
                '}';
    }

    static public class ThirdPartUser1 {
        public String userid;
        public String username;
        public String userAvatar;

        public ThirdPartUser1(String userid, String username, String userAvatar) {
            this.userAvatar = userAvatar;
            this.userid = userid;
            this.username = username;
        }

        @Override
        public String toString() {
            return "ThirdPartUser1{" +
                    "userid='" + userid + '\'' +
                    ", username='" + username + '\'' +
                    ", userAvatar='" + userAvatar + '\'' +
                    '}';
        }
    }
}
