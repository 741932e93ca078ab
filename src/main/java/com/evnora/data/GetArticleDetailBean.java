/*
 * Maps the JSON reply for one article's detail. Gson fills the error_code, message and request_id
 * envelope and the nested data object by the keys in @SerializedName. ArticleDetailBean in turn
 * holds the poster as Customer, the media list as Media items, the place as Place and the tag as
 * TopicInfo. Every field is public and mutable and nothing is validated, so checking error_code
 * and null parts falls to the reader. The toString methods chain downward, so printing the outer
 * bean prints the whole tree. ArticleIdBean is a separate one-field holder for an article_id key.
 */
package com.evnora.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public class GetArticleDetailBean {


    /**
     * An absent error_code key leaves 0, the int default, so a missing code and a sent 0 look
     * alike.
     */
    @SerializedName("error_code")
    public int     error_code;
    @SerializedName("message")
    public String  message;
    @SerializedName("request_id")
    public String  request_id;
    /**
     * Null when the reply has no data key or sends null, so check it before reading any detail.
     */
    @SerializedName("data")
    public ArticleDetailBean data;

    /**
     * Every scalar here is typed String, counts and sizes included. Gson stores a JSON number as
     * text, so a look_cnt of 120 arrives as "120" and must be parsed before any arithmetic.
     */
    @Keep
    public static class  ArticleDetailBean{


        @SerializedName("item_id")
        public String        item_id;              //文章ID
        /**
         * The type codes are compared as text, so a check must test "1", not the int 1.
         */
        @SerializedName("article_type")
        public String        article_type;        //0：视频；1：图片；3：文本
        @SerializedName("service_type")
        public String        service_type        ;    //以类型区分，0：其他；1：二手市场；
        @SerializedName("topic_id")
        public String        topic_id;            //话题ID
        @SerializedName("cate_id")
        public String        cate_id;             //栏目
        @SerializedName("title")
        public String        title;               //文章标题
        @SerializedName("title_i18nid")
        public String        title_i18nid        ;
        @SerializedName("cover_url")
        public String        cover_url;            //封面图片url
        /**
         * cust_id also appears inside customer; nothing here keeps the two in step.
         */
        @SerializedName("cust_id")
        public String        cust_id;              //发表发Id
        @SerializedName("look_cnt")
        public String        look_cnt;             //浏览量，人数
        @SerializedName("collect_cnt")
        public String        collect_cnt ;          //收藏数量，人数
        @SerializedName("like_cnt")
        public String        like_cnt;               //喜欢数量，人数
        @SerializedName("description")
        public String        description  ;            //描述
        @SerializedName("description_i18nid")
        public String        description_i18nid  ;
        @SerializedName("release_at")
        public String        release_at;           //发布时间
        @SerializedName("updated_at")
        public String        updated_at ;           //更新时间
        @SerializedName("status")
        public String        status ;               //文章状态
        /**
         * cover_hw, cover_width and cover_height are separate strings; nothing here derives the
         * ratio from the width and height.
         */
        @SerializedName("cover_hw")
        public String        cover_hw ;            //封面图象 宽高比
        @SerializedName("cover_width")
        public String        cover_width;
        @SerializedName("cover_height")
        public String        cover_height;
        @SerializedName("cate_name")
        public String        cate_name;
        @SerializedName("customer")
        public Customer      customer    ;           //发表人详细信息
        /**
         * is_me is a string flag, and Customer has its own is_me; the two are read independently.
         */
        @SerializedName("is_me")
        public String        is_me;
        /**
         * Null, not empty, when the key is absent; each element is a Media whose fields start with
         * defaults.
         */
        @SerializedName("media")
        public ArrayList<Media> media ;
        @SerializedName("place")
        public Place         place;               //地址详细信息
        @SerializedName("topic_info")
        public TopicInfo     topic_info;          //标签详细信息


        /**
         * Quotes each string field and prints nested objects through their own toString, so a null
         * value shows as null and media shows as a bracketed list of Media entries.
         */
        @Override
        public String toString() {
            return "ArticleDetailBean{" +
                    "item_id='" + item_id + '\'' +
                    ", article_type='" + article_type + '\'' +
                    ", service_type='" + service_type + '\'' +
                    ", topic_id='" + topic_id + '\'' +
                    ", cate_id='" + cate_id + '\'' +
                    ", title='" + title + '\'' +
                    ", title_i18nid='" + title_i18nid + '\'' +
                    ", cover_url='" + cover_url + '\'' +
                    ", cust_id='" + cust_id + '\'' +
                    ", look_cnt='" + look_cnt + '\'' +
                    ", collect_cnt='" + collect_cnt + '\'' +
                    ", like_cnt='" + like_cnt + '\'' +
                    ", description='" + description + '\'' +
                    ", description_i18nid='" + description_i18nid + '\'' +
                    ", release_at='" + release_at + '\'' +
                    ", updated_at='" + updated_at + '\'' +
                    ", status='" + status + '\'' +
                    ", cover_hw='" + cover_hw + '\'' +
                    ", cover_width='" + cover_width + '\'' +
                    ", cover_height='" + cover_height + '\'' +
                    ", cate_name='" + cate_name + '\'' +
                    ", customer=" + customer +
                    ", is_me='" + is_me + '\'' +
                    ", media=" + media +
                    ", place=" + place +
                    ", topic_info=" + topic_info +
                    '}';
        }


    }

    /**
     * A standalone one-field holder keyed on article_id, not item_id as in ArticleDetailBean.
     */
    public static class  ArticleIdBean{
        @SerializedName("article_id")
        public String        article_id;              //文章ID

        @Override
        public String toString() {
            return "ArticleIdBean{" +
                    "article_id='" + article_id + '\'' +
                    '}';
        }
    }

    public static  class Customer{

        @SerializedName("customer_name")
        public String        customer_name;
        @SerializedName("picture")
        public String        picture;
        @SerializedName("background")
        public String        background;
        @SerializedName("gender")
        public String        gender     ;
        @SerializedName("introduce")
        public String        introduce ;
        @SerializedName("cust_id")
        public String        cust_id ;
        @SerializedName("constellation")
        public String        constellation;
        @SerializedName("verified")
        public String        verified;
        @SerializedName("verified_title")
        public String        verified_title;
        @SerializedName("school_name")
        public String        school_name;
        @SerializedName("city_name")
        public String        city_name;
        @SerializedName("is_show_conv")
        public String        is_show_conv;
        @SerializedName("is_me")
        public String        is_me;
        @SerializedName("conv_id")
        public String        conv_id;

        @Override
        public String toString() {
            return "Customer{" +
                    "customer_name='" + customer_name + '\'' +
                    ", picture='" + picture + '\'' +
                    ", background='" + background + '\'' +
                    ", gender='" + gender + '\'' +
                    ", introduce='" + introduce + '\'' +
                    ", cust_id='" + cust_id + '\'' +
                    ", constellation='" + constellation + '\'' +
                    ", verified='" + verified + '\'' +
                    ", verified_title='" + verified_title + '\'' +
                    ", school_name='" + school_name + '\'' +
                    ", city_name='" + city_name + '\'' +
                    ", is_show_conv='" + is_show_conv + '\'' +
                    ", is_me='" + is_me + '\'' +
                    ", conv_id='" + conv_id + '\'' +
                    '}';
        }
    }

    /**
     * The initial values stay when a key is missing, because Gson builds the object with its
     * no-argument constructor. Absent URLs therefore read as empty strings, and an absent duration
     * reads as 0.
     */
    public static  class Media{
        @SerializedName("image_url")
        public String        image_url = "";
        @SerializedName("url")
        public String        url = "";
        @SerializedName("video_id")
        public String        video_id = "";
        @SerializedName("template_id")
        public String        template_id = "";
        @SerializedName("duration")
        public long     duration = 0;
        @SerializedName("template_name")
        public String    template_name = "";

        /**
         * Wraps duration in quotes like the strings, although it is a long.
         */
        @Override
        public String toString() {
            return "Media{" +
                    "image_url='" + image_url + '\'' +
                    ", url='" + url + '\'' +
                    ", video_id='" + video_id + '\'' +
                    ", template_id='" + template_id + '\'' +
                    ", duration='" + duration + '\'' +
                    ", template_name='" + template_name + '\'' +
                    '}';
        }
    }

    /**
     * lat and lng are strings, so a map position needs them parsed to numbers first; a malformed
     * value fails only at that later parse.
     */
    public static  class Place{

        @SerializedName("name")
        public String        name;
        @SerializedName("address")
        public String        address;
        @SerializedName("lat")
        public String        lat;
        @SerializedName("lng")
        public String        lng ;

        @Override
        public String toString() {
            return "Place{" +
                    "name='" + name + '\'' +
                    ", address='" + address + '\'' +
                    ", lat='" + lat + '\'' +
                    ", lng='" + lng + '\'' +
                    '}';
        }
    }

    /**
     * topic_id here and ArticleDetailBean.topic_id come from different keys in the tree, and no
     * code links them.
     */
    public static  class TopicInfo{

        @SerializedName("topic_id")
        public String        topic_id;
        @SerializedName("title")
        public String        title;
        @SerializedName("type_id")
        public String        type_id ;

        @Override
        public String toString() {
            return "TopicInfo{" +
                    "topic_id='" + topic_id + '\'' +
                    ", title='" + title + '\'' +
                    ", type_id='" + type_id + '\'' +
                    '}';
        }
    }

    /**
     * Ends with data, whose toString expands the whole detail tree.
     */
    @Override
    public String toString() {
        return "GetArticleDetailBean{" +
                "error_code=" + error_code +
                ", message='" + message + '\'' +
                ", request_id='" + request_id + '\'' +
                ", data=" + data +
                '}';
    }


}
