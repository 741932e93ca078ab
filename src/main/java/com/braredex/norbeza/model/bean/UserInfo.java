/*
 * Holds a user's profile as public fields with no logic, plus two nested holder types for
 * promotion info and favourites, and a toString that joins most fields into one debug string.
 * Unlike the neighbouring beans it implements neither Parcelable nor Serializable, so it cannot be
 * placed in a Bundle or Intent extra as an object. Callers fill and read the fields directly.
 */
package com.braredex.norbeza.model.bean;

import java.util.List;

public class UserInfo {

    /**
     * Most fields, flags such as is_auth or is_robot included, are strings, so checks against them
     * must compare strings; the int fields hold 0 when never set.
     */
    public String id;
    public String username;
    public String name;
    public String email;
    public String city;
    public String sex;
    public String phonenumber;
    public String phonenumberconfirmed;
    public String emailconfirmed;
    public String profileimgurl;
    public String nation_id;
    public String introduction;
    public String address;
    public String school;
    public String birthday;
    public String countrycode;
    public String country;
    public String is_auth;
    public String can_find;
    public String mark;
    public String identity;
    public String is_shut_up;
    public String is_robot;
    public String user_feature;
    public String phone;
    public String nickname;
    public String identity_color;
    public String identity_desc;
    public String tag;

    public PromotionInfoEntity promotionInfo;    // 推广信息
    public int nameEditFlag;                    // 1：可编辑姓名
    public String bankOfChinaHint;
    public String bankOfChinaFlag;              // 中行标识

    public int perfectProgress;                 //  资料完善进度（100）

    public int creditAuthorized;                // 是否信用卡认证
    /**
     * Reference fields such as favouriteList, labels and promotionInfo stay null unless assigned,
     * so callers must check them before iterating or reading members.
     */
    public List<FavouriteListEntity> favouriteList;

    public String school_id;                    // 学校

    public String rid;                          // 角色ID

    public List<String> labels;

    public int username_flag;
    public int profileimgurl_flag;

    public int is_overseas_ip;

    public String my_activity_num;

    public int is_publish_roommate;//是否发布过合租

    public String type; // 当前身份（如 1、2、3），切换身份时写入

    @Override
    public String toString() {
        return "UserInfo{" +
                "id='" + id + '\'' +
                ", username='" + username + '\'' +
                ", name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", city='" + city + '\'' +
                ", sex='" + sex + '\'' +
                ", phonenumber='" + phonenumber + '\'' +
                ", phonenumberconfirmed='" + phonenumberconfirmed + '\'' +
                ", emailconfirmed='" + emailconfirmed + '\'' +
                ", profileimgurl='" + profileimgurl + '\'' +
                ", nation_id='" + nation_id + '\'' +
                ", introduction='" + introduction + '\'' +
                ", address='" + address + '\'' +
                ", school='" + school + '\'' +
                ", birthday='" + birthday + '\'' +
                ", countrycode='" + countrycode + '\'' +
                ", country='" + country + '\'' +
                ", is_auth='" + is_auth + '\'' +
                ", can_find='" + can_find + '\'' +
                ", mark='" + mark + '\'' +
                ", identity='" + identity + '\'' +
                ", is_shut_up='" + is_shut_up + '\'' +
                ", is_robot='" + is_robot + '\'' +
                ", user_feature='" + user_feature + '\'' +
                ", phone='" + phone + '\'' +
                ", nickname='" + nickname + '\'' +
                ", identity_color='" + identity_color + '\'' +
                ", identity_desc='" + identity_desc + '\'' +
                ", tag='" + tag + '\'' +
                ", promotionInfo=" + promotionInfo +
                ", nameEditFlag=" + nameEditFlag +
                ", bankOfChinaHint='" + bankOfChinaHint + '\'' +
                ", bankOfChinaFlag='" + bankOfChinaFlag + '\'' +
                ", perfectProgress=" + perfectProgress +
                ", creditAuthorized=" + creditAuthorized +
                ", favouriteList=" + favouriteList +
                ", school_id='" + school_id + '\'' +
                ", rid='" + rid + '\'' +
                ", labels=" + labels +
                ", username_flag=" + username_flag +
                ", profileimgurl_flag=" + profileimgurl_flag +
                '}';
    }

    /**
     * Holds the title and url pair referenced by promotionInfo.
     */
    public static class PromotionInfoEntity {

        public String title;
        public String url;

    }

    /**
     * One element of favouriteList, wrapping a single string.
     */
    public static class FavouriteListEntity {

        public String favourite;

    }
}
