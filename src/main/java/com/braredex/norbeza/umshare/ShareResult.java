/*
 * Parsed share response whose message_info drives the share. It carries text, images, a poster,
 * mini-app card data and extra message text. The nested classes are non-static inner classes, so
 * each instance must be tied to an enclosing one.
 */
package com.braredex.norbeza.umshare;

import com.braredex.norbeza.model.PosterBean;
import com.braredex.norbeza.model.bean.GotoChatBean;

import java.util.List;

public class ShareResult {

    /**
     * type : 7
     */

    public String type;
    public MessageInfo message_info;
    public GotoChatBean.CardInfo card_info; // 与分享无关

    /**
     * nickName and original_title start as empty strings; promo and jump default to false.
     */
    public class MessageInfo {
        public String title;
        public String nickName = "";
        public String icon;
        public String link;
        public String desc;
        public String path;
        public MinAppExt minApp_ext;
        public String shareType;
        public String mini_app_id;
        public boolean promo;
        /**
         * Parsed extra message, while extMsg at the end holds it as a plain string.
         */
        public ExtMsg extMsgBean;
        public boolean jump = false;
        public String ref;
        public List<String> images;
        public String shareID;
        public String codeUrl;
        public String jumpTarget;
        /**
         * Poster data as the app's PosterBean model.
         */
        public PosterBean params;
        public OldTags old_tags;
        public String type;
        public String original_title = "";
        public String extMsg;

        /**
         * Mini-app card; is_screenshot starts true, so it stays on unless the JSON sets it.
         */
        public class MinAppExt {


            /**
             * title : 马上
             * min_price : $500000
             * lease_unit_formated : 两个月内
             * is_screenshot : true
             * house_title :
             * location :
             * is_hide_recommend : false
             * tags : [{"name_lang":"标签1","activity_time":"短信验证及身份认证取款流程","expire_time":"2021.04.30","color":"#FFBC00","sort":1},{"name_lang":"标签2","activity_time":"短信验证及身份认证取款流程","expire_time":"2021.04.30","color":"#0055ff","sort":2}]
             */

            public String title;
            public String min_price;
            public String lease_unit_formated;
            public String top_image;
            public boolean is_screenshot = true;
            public String house_title;
            public String location;
            public boolean is_hide_recommend;
            /**
             * Sortable new-style tags, while old_tags uses the OldTags shape.
             */
            public List<NewTags> tags;

            /**
             * Same shape as OldTags, plus sort and activity_time_ss.
             */
            public class NewTags {
                public String name_lang;
                public String activity_time;
                public String expire_time;
                public String activity_description_lang;
                public String activity_description_en;
                public String color;
                public int sort;
                public String activity_time_ss;
            }
        }

        /**
         * text is the prefix to show; splicing names the field it is joined with, "desc" in the
         * sample.
         */
        public class ExtMsg {
            /**
             * text : 您的好友
             * splicing : desc
             */

            public String text;
            public String splicing;
        }

        public class OldTags {
            public String name_lang;
            public String activity_time;
            public String expire_time;
            public String activity_description_lang;
            public String activity_description_en;
            public String color;
        }

    }
}
