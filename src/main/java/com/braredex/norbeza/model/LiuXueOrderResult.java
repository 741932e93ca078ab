/*
 * Reply wrapper listing orders. Each entry holds order and payment ids, amounts and currency
 * display fields, housing and landlord details, status strings, and a nested comments block with
 * three status strings. Almost every value stays a string as sent, so numeric amounts need parsing
 * before any arithmetic.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class LiuXueOrderResult extends BaseData {

    public List<DataEntity> data;

    public static class DataEntity {

        public String status;
        public String thumburl;
        public String orderid;
        public String school;
        public String payid;
        public String amount;
        public String ratio;
        public String currency_amount;
        public String currency_fee;
        public String currency_code;
        public String currency_sign;
        public String currency_desc;
        public String is_guarder;
        public String roomtitle;
        public String housename;
        public String distance;
        public String ordertype;
        public String is_comments;
        public String opp_sf_id;
        public String sf_user_profileimgurl;
        public String sf_user_name;
        public String city;
        public String country;
        public String fromdate;
        public String landlord_name;
        public String hid;
        /**
         * show_foreign_currency is an int, unlike the string flags around it, so it defaults to 0
         * when absent.
         */
        public int show_foreign_currency;
        public String sign;
        public String house_status;
        public String rent_status;
        public String typeid;
        public String sub_unpay_orderid;
        /**
         * comments is null when the reply has no comments object, so guard it before reading its
         * statuses.
         */
        public CommentsEntity comments;
        public String payrent_status;
        public String payrent_time_desc;
        public String payrent_desc;

        public String getThumburl() {
            return thumburl;
        }

        public static class CommentsEntity {

            public String house_comment_status;
            public String service_comment_status;
            public String share_status;
        }
    }
}
