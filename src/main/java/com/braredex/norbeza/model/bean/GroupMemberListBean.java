/*
 * Group member record that can be passed through a Parcel. Its fields are public and also have
 * getters and setters, so both routes read and write the same state. The Parcel constructor and
 * writeToParcel handle the six fields in the same order.
 */
package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupMemberListBean implements Parcelable {

    public String cust_id;
    public String username;
    public String memoname;
    public String profileimgurl;
    /**
     * A String flag, unlike norbeza_identity_flag, which is an int.
     */
    public String is_shut_up;
    public int norbeza_identity_flag;

    public GroupMemberListBean() {
    }

    /**
     * Sets all six fields; the no-argument constructor leaves the strings null and
     * norbeza_identity_flag at 0.
     */
    public GroupMemberListBean(String cust_id, String username, String memoname, String profileimgurl, String is_shut_up, int norbeza_identity_flag) {
        this.cust_id = cust_id;
        this.username = username;
        this.memoname = memoname;
        this.profileimgurl = profileimgurl;
        this.is_shut_up = is_shut_up;
        this.norbeza_identity_flag = norbeza_identity_flag;
    }

    /**
     * Order must match writeToParcel: five strings in declaration order, then the int flag.
     * Reading in any other order shifts every later value.
     */
    protected GroupMemberListBean(Parcel in) {
        cust_id = in.readString();
        username = in.readString();
        memoname = in.readString();
        profileimgurl = in.readString();
        is_shut_up = in.readString();
        norbeza_identity_flag = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cust_id);
        dest.writeString(username);
        dest.writeString(memoname);
        dest.writeString(profileimgurl);
        // is_shut_up goes through writeString, so a null value survives the round trip as null.
        dest.writeString(is_shut_up);
        // Written as an int, so a member built with the no-argument constructor carries 0 here.
        dest.writeInt(norbeza_identity_flag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the platform to rebuild members, and typed arrays of them, from a Parcel.
     */
    public static final Creator<GroupMemberListBean> CREATOR = new Creator<GroupMemberListBean>() {
        @Override
        public GroupMemberListBean createFromParcel(Parcel in) {
            return new GroupMemberListBean(in);
        }

        @Override
        public GroupMemberListBean[] newArray(int size) {
            return new GroupMemberListBean[size];
        }
    };

    /**
     * The getters and setters only wrap the public fields and add no checks.
     */
    public String getCust_id() {
        return cust_id;
    }

    public void setCust_id(String cust_id) {
        this.cust_id = cust_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMemoname() {
        return memoname;
    }

    public void setMemoname(String memoname) {
        this.memoname = memoname;
    }

    public String getProfileimgurl() {
        return profileimgurl;
    }

    public void setProfileimgurl(String profileimgurl) {
        this.profileimgurl = profileimgurl;
    }

    public String getIs_shut_up() {
        return is_shut_up;
    }

    public void setIs_shut_up(String is_shut_up) {
        this.is_shut_up = is_shut_up;
    }

    public int getNorbeza_identity_flag() {
        return norbeza_identity_flag;
    }

    public void setNorbeza_identity_flag(int norbeza_identity_flag) {
        this.norbeza_identity_flag = norbeza_identity_flag;
    }
}
