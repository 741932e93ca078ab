/*
 * Holds the six token fields and writes them to and reads them from a Parcel, so the token can
 * travel between Android components in an Intent or Bundle.
 */
package com.privotro.norbeza.wxapi;

import android.os.Parcel;
import android.os.Parcelable;

/***
 * 微信通过用户code获取的token
 */

public class WXAccessToken implements Parcelable {
    public String scope;
    public String unionid;
    public int expires_in;
    public String openid;
    public String refresh_token;
    public String access_token;

    public WXAccessToken() {
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. Changing the order or adding a
     * field in only one of the two methods puts every later value out of place.
     */
    protected WXAccessToken(Parcel in) {
        scope = in.readString();
        unionid = in.readString();
        expires_in = in.readInt();
        openid = in.readString();
        refresh_token = in.readString();
        access_token = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(scope);
        dest.writeString(unionid);
        dest.writeInt(expires_in);
        dest.writeString(openid);
        dest.writeString(refresh_token);
        dest.writeString(access_token);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This static CREATOR is what Android looks up to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<WXAccessToken> CREATOR = new Creator<WXAccessToken>() {
        @Override
        public WXAccessToken createFromParcel(Parcel in) {
            return new WXAccessToken(in);
        }

        @Override
        public WXAccessToken[] newArray(int size) {
            return new WXAccessToken[size];
        }
    };
}
