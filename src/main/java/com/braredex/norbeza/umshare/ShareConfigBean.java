/*
 * Share panel configuration, bound by field name to the JSON keys in the sample above. It sets
 * which channels the panel shows, card details, the message to share, web page options, and the
 * event names to report. Nested classes follow the nested JSON objects.
 */
package com.braredex.norbeza.umshare;

import java.util.Map;

/**
 * 分享面板 配置参数
 */

public class ShareConfigBean {
    /**
     * share_config : {"qq":true,"qqzone":true,"wechat":true,"wechatline":true,"weibo":true,"whatsapp":true,"twitter":true,"facebook":true,"instagram":true,"line":true,"poster":true,"wework":true,"xhs":true,"uhomespro":true}
     * card_info : {"title":"耶诞鲜花卡","subTitle":"送出新年的祝福"}
     */

    public ShareChannelConfig share_config;
    public CardInfo card_info;
    /**
     * Keeps web event data as loose key/value pairs rather than a fixed class.
     */
    public Map<String, Object> web_event_data;
    public ShareMsg share_msg;
    /**
     * An int, not a boolean, so the JSON must send a number here.
     */
    public int share_hide_web;
    public WebConfig web_config;
    public String page_event_name;
    public String share_event_name;
    public String share_type_event_name;
    public String back_event_name;
    public String title;


    /**
     * One boolean per share channel, which stays false when its key is missing; shareUser is not
     * in the sample JSON.
     */
    public static class ShareChannelConfig {
        /**
         * qq : true
         * qqzone : true
         * wechat : true
         * wechatline : true
         * weibo : true
         * whatsapp : true
         * twitter : true
         * facebook : true
         * instagram : true
         * line : true
         * poster : true
         * wework : true
         * xhs : true
         * uhomespro : true
         */

        public boolean qq;
        public boolean qqzone;
        public boolean wechat;
        public boolean wechatline;
        public boolean weibo;
        public boolean whatsapp;
        public boolean twitter;
        public boolean facebook;
        public boolean instagram;
        public boolean line;
        public boolean poster;
        public boolean wework;
        public boolean xhs;
        public boolean uhomespro;
        public boolean shareUser;
    }

    /**
     * Card content; imageUrl, webUrl and schema do not appear in the sample JSON.
     */
    public static class CardInfo {
        /**
         * title : 耶诞鲜花卡
         * subTitle : 送出新年的祝福
         */

        public String imageUrl;
        public String title;
        public String subTitle;
        public String webUrl;
        public String schema;

    }

    /**
     * The message handed to a channel, with the mini-app id, page path and link plus a jump flag.
     */
    public static class ShareMsg {
        /**
         * title : 耶诞鲜花卡
         * mini_app_id : 4
         * path : pages/news/index.html?id=19&ac_channel=4&entry_type=7&type=1&time=20210930-09-30-17:35:00_switch://
         * desc :
         * jump : true
         */

        public String title;
        public String icon;
        public String mini_app_id;
        public String path;
        public String link;
        public String jumpTarget;
        public String desc;
        public boolean jump;
        public MinAppExt minApp_ext;
        /**
         * Unlike BaseShareBean.MinAppExt, it holds only top_image.
         */
        public static class MinAppExt {
            public String top_image;
        }
    }
    /**
     * Flags for the page actions refresh, copy and consult.
     */
    public static class WebConfig {
        public boolean refresh;
        public boolean copy;
        public boolean consult;
    }
}
