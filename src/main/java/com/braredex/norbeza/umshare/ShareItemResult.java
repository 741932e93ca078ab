/*
 * Parsed share response. A message_info carries the title, link, path, icon and promo flag, plus
 * poster and mini-app data, poster parameters and per-channel statistics. type sits at the top
 * level, and MessageInfoBean has a type of its own. Public nested classes follow the nested JSON
 * objects.
 */
package com.braredex.norbeza.umshare;

import com.braredex.norbeza.model.bean.HouseLable;

import java.util.List;

public class ShareItemResult {

    /**
     * type : 1
     */

    public MessageInfoBean message_info;
    public String type;

    /**
     * These accessors only read and write the fields.
     */
    public MessageInfoBean getMessage_info() {
        return message_info;
    }

    public String getType() {
        return type;
    }

    public void setMessage_info(MessageInfoBean message_info) {
        this.message_info = message_info;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Core message fields are private and read through getters, while the poster and mini-app
     * parts are public fields.
     */
    public static class MessageInfoBean {
        /**
         * title : 颜色与策略
         * path : pages/news/index.html?id=1&ac_channel=4&entry_type=2
         * promo : false
         */
        public boolean shareHouse = false;
        private String title;
        private String link;
        private String desc;
        private String path;
        private String icon;
        /**
         * Boxed Boolean, so it is null when the JSON omits promo, and unboxing getPromo() into a
         * boolean would throw.
         */
        private Boolean promo;
        private String type;

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }

        public String getLink() {
            return link;
        }

        public String getPath() {
            return path;
        }

        public Boolean getPromo() {
            return promo;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setPromo(Boolean promo) {
            this.promo = promo;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Poster content: QR code, images, location, price, user title, tags and reasons.
         */
        public Params params;

        public PosterInfo poster_info;
        /**
         * Poster layout data, which overlaps with Params and adds wxcodeParams for the mini-app
         * code.
         */
        public static class PosterInfo {
            public String location;
            public String title;
            public String thumburl;
            public String qrcodeurl;
            public String cashbackTitle;
            public String priceDesc;
            public List<String> recommend_reason;
            public List<HouseLable> housetag;
            public XcodeParams wxcodeParams;

            /**
             * A non-static inner class, so each instance needs an enclosing PosterInfo; every
             * field, width included, is a string.
             */
            public class XcodeParams {
                public String wxapp_id;
                public String path;
                public String share_id;
                public String invite_code;
                public String width;
                public String origin;
                public String house_id;

            }
        }
        /**
         * Values for the moments and the chat share.
         */
        public ShareStatistic share_statistics;

        public static class ShareStatistic {
            public String share_moments;
            public String share_wechat;
        }
        public MinAppExtBean minApp_ext;

        /**
         * Mini-app card data: title, price, lease unit, image and old-style tags.
         */
        public static class MinAppExtBean {
            public String title;
            /**
             * 价格 ，租金费用单位
             */
            public String min_price;
            public String lease_unit_formated;
            /**
             * 图片，
             */
            public String top_image;

            public List<OldTagsBean> old_tags;

            /**
             * One tag with a display name and a color string such as "#ffffff".
             */
            public static class OldTagsBean {
                /**
                 * name_lang : aaa
                 * color : #ffffff
                 */

                public String name_lang;
                public String color;


            }
        }

        /**
         * Every field is public, and the price is kept as a string.
         */
        public static class Params {
            /**
             * 标题
             */
            public String title;

            public String qrcode;
            public String qrcodeIntro;
            public String qrcodeurl;

            public String headimg;
            public String thumburl;
            /**
             * location : 深圳,前海 | United 2
             * price : 1608
             * leaseUnit : 两个月内
             * priceDesc : 入住费用
             * userTitle : You
             * cashbackTitle :
             * amount :
             * sign :
             */
            public String location;
            public String price;
            public String leaseUnit;
            public String priceDesc;
            public String userTitle;
            public String cashbackTitle;
            /**
             * An int, unlike the string fields around it.
             */
            public int amount;
            public String currentLanguage;
            public String sign;
            public String type;//分享房源只会 1  社区 是2

            // 房产带有的标签
            public List<HouseLable> housetag;
            /**
             * Plain strings, while housetag uses the HouseLable model.
             */
            public List<String> recommend_reason;
        }
    }

}
