/*
 * Wraps one advisory order's detail under data, on top of whatever BaseData declares. DataBean
 * mixes order fields, house fields, the account holder's contact details and a second, separate
 * set of sf_user contact details.
 */
package com.braredex.norbeza.model;

public class AdvisoryDetailResult extends BaseData {

    public DataBean data;

    public static class DataBean {

        public String status;
        public String ordertype;
        public String orderid;
        public String typeid;
        public String cust_id;
        public String city_id;
        public String country_id;
        public String housename;
        public String housename_en;
        public String fromdate;
        /**
         * sex is the only int in DataBean; every other field arrives as a String, including
         * is_comments and budget, so callers convert them themselves.
         */
        public int sex;
        public String hid;
        public String createtime;
        public String thumburl;
        public String opp_sf_id;

        public String account_name;
        public String account_phone;
        public String account_email;
        public String account_wechat;
        public String school;
        public String school_id;
        public String country;
        public String address;
        public String sf_user_name;
        public String sf_user_phone;
        public String sf_user_profileimgurl;
        public String sf_user_wechat;
        public String status_desc;
        public String is_comments;
        public String first_comments;
        public String budget;
    }
}
