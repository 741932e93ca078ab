/*
 * Holds conversation, customer and order ids, profile text, scene, link, time and title strings, a
 * pickup flag and an optional nested CardInfo. CardInfo pins each JSON key with Gson
 * @SerializedName, so renaming a Java field does not change the key it reads. Both classes
 * override toString for logging, each printing only part of its fields.
 */
package com.braredex.norbeza.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class GotoChatBean {
    public String conv_id;
    public String gender;
    public String nickname;
    public String avatar;
    public String cust_id;
    public String order_id;
    public String username;
    public String scene;
    public String subTitle;
    public String link;
    public String time;
    public String title;
    /**
     * Primitive boolean, so it is false whenever it is not set.
     */
    public boolean is_pickup;
    public CardInfo card_info;
    public String source;

    @Override
    public String toString() {
        return "GotoChatBean{" +
                "conv_id='" + conv_id + '\'' +
                ", gender='" + gender + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", cust_id='" + cust_id + '\'' +
                ", order_id='" + order_id + '\'' +
                ", username='" + username + '\'' +
                ", scene='" + scene + '\'' +
                ", subTitle='" + subTitle + '\'' +
                ", link='" + link + '\'' +
                ", time='" + time + '\'' +
                ", title='" + title + '\'' +
                ", card_info=" + card_info +
                ", source=" + source +
                '}';
    }

    /**
     * Serializable, so a CardInfo can be put whole into an Intent extra or Bundle; the outer
     * GotoChatBean does not implement it.
     */
    public static class CardInfo implements Serializable {
        @SerializedName("subTitle")
        public String subTitle;
        @SerializedName("imageUrl")
        public String imageUrl;
        @SerializedName("title")
        public String title;
        @SerializedName("desc")
        public String desc;
        @SerializedName("schema")
        public String schema;
        /**
         * The Java name differs from the JSON key: Gson reads and writes the webUrl key into
         * houseUrl.
         */
        @SerializedName("webUrl")
        public String houseUrl;
        @SerializedName("sendType")
        public String sendType;
        @SerializedName("sendtext")
        public String sendtext;
        @SerializedName("sendTextType")
        public String sendTextType;
        @SerializedName("headerSchema")
        public String headerSchema;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("avatar")
        public String avatar;
        /**
         * cacheDuration and type are primitive ints, so they stay 0 when their keys are absent.
         */
        @SerializedName("cacheDuration")
        public int cacheDuration;
        @SerializedName("type")
        public int type;
        @SerializedName("sendImageList")
        public ArrayList<String> sendImageList;

        /**
         * Starts false; Gson keeps this initial value because it can build CardInfo through the
         * implicit no-arg constructor.
         */
        @SerializedName("fixHeader")
        public boolean fixHeader = false;

        @Override
        public String toString() {
            // sendType, sendTextType, nickname, avatar, cacheDuration and type are not printed
            // here.
            return "CardInfo{" +
                    "subTitle='" + subTitle + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", title='" + title + '\'' +
                    ", desc='" + desc + '\'' +
                    ", schema='" + schema + '\'' +
                    ", houseUrl='" + houseUrl + '\'' +
                    ", sendtext='" + sendtext + '\'' +
                    ", sendImageList=" + sendImageList +
                    ", headerSchema='" + headerSchema + '\'' +
                    ", fixHeader=" + fixHeader +
                    '}';
        }
    }
}
