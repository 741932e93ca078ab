/*
 * Response holder with a status code, a message and a list of coupon entries, each DataBean made
 * of string fields plus an int isexpire.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class PayCouponResult   {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String couponid;
        public String name;
        public String expiredate;
        public String price;
        public String imgurl;
        public String title;
        public String title_en;
        public String discount;
        public int isexpire;
        public String status;
        public String send_coupon_ids;
        public String applyid;
        public String coupontype;
    }
}
