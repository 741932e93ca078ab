/*
 * Holds one WeChat user's profile as public fields with matching getters and setters, and makes it
 * Parcelable so it can travel in intents or bundles. writeToParcel and the Parcel constructor must
 * write and read the fields in the same order. privilege is never written, so an instance rebuilt
 * from a parcel has privilege null.
 */
package com.norbeza.pickup.wxapi;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WXUserInfo implements Parcelable {

    /**
     * 一个用户在公众平台的唯一ID
     */
    public String unionId;

    /**
     * 头像 String
     */
    public String headImgUrl;
    /**
     * 国家 String
     */
    public String country;
    /**
     * 省份 String
     */
    public String province;

    /**
     * 普通用户的标识 String
     */
    public String openId;

    /**
     * 城市
     */
    public String city;
    /**
     * 用户特权信息 List
     */
    public List<?> privilege;
    /**
     * 语言 String
     */
    public String language;
    /**
     * 性别
     */
    public int sex;

    /**
     * 普通用户昵称 String
     */
    public String nickname;


    /**
     * Leaves every String and the list null and sex at 0 until the fields are set.
     */
    public WXUserInfo(){

    }

    public String getUnionId() {
        return unionId;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getOpenId() {
        return openId;
    }

    public String getCity() {
        return city;
    }

    public List<?> getPrivilege() {
        return privilege;
    }

    public String getLanguage() {
        return language;
    }

    public int getSex() {
        return sex;
    }

    public String getNickname() {
        return nickname;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPrivilege(List<?> privilege) {
        this.privilege = privilege;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is sex first, then openId, nickname, language, city, province, country,
        // headImgUrl and unionId. Any change here must be made identically in the Parcel
        // constructor.
        dest.writeInt(this.sex);
        dest.writeString(this.openId);
        dest.writeString(this.nickname);
        dest.writeString(this.language);
        dest.writeString(this.city);
        dest.writeString(this.province);
        dest.writeString(this.country);
        dest.writeString(this.headImgUrl);
        dest.writeString(this.unionId);
    }

    /**
     * Reads the values in exactly the writeToParcel order. A mismatch would put strings into the
     * wrong fields or shift the int read.
     */
    protected WXUserInfo(Parcel in) {
        this.sex = in.readInt();
        this.openId = in.readString();
        this.nickname = in.readString();
        this.language = in.readString();
        this.city = in.readString();
        this.province = in.readString();
        this.country = in.readString();
        this.headImgUrl = in.readString();
        this.unionId = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel.
     */
    public static final Creator<WXUserInfo> CREATOR = new Creator<WXUserInfo>() {
        @Override
        public WXUserInfo createFromParcel(Parcel source) {
            return new WXUserInfo(source);
        }

        @Override
        public WXUserInfo[] newArray(int size) {
            // Returns an array of the requested size with every element null.
            return new WXUserInfo[size];
        }
    };
}
