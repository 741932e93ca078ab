package com.braredex.norbeza.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginUserInfo implements Parcelable {

    public String access_token;
    public String nickname;
    public String openid;
    public String url;
    public String provider;

    public LoginUserInfo() {
    }

    protected LoginUserInfo(Parcel in) {
        this.access_token = in.readString();
        this.nickname = in.readString();
        this.openid = in.readString();
        this.url = in.readString();
        this.provider = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.access_token);
        dest.writeString(this.nickname);
        dest.writeString(this.openid);
        dest.writeString(this.url);
        dest.writeString(this.provider);
    }

    public static final Creator<LoginUserInfo> CREATOR = new Creator<LoginUserInfo>() {
        @Override
        public LoginUserInfo createFromParcel(Parcel source) {
            return new LoginUserInfo(source);
        }

        @Override
        public LoginUserInfo[] newArray(int size) {
            return new LoginUserInfo[size];
        }
    };
}
