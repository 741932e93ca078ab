/*
 * Result with its own int code and message. DataBean shares its comment fields with
 * NestDetailResult.CommentListBean and adds goldCoinNumber as a string. Its DifftimeBean, with
 * day, hour, min and sec ints, is a separate type from the one in NestDetailResult, so the two are
 * not interchangeable.
 */
package com.braredex.norbeza.model;

public class NestZanResult {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String nest_id;
        public String cust_id;
        public String profileimgurl;
        public String comment_content;
        public String gmt_time;
        public String id;
        /**
         * thumbup_num and curr_thumbup are ints, as in CommentListBean.
         */
        public int thumbup_num;
        public int curr_thumbup;
        public String username;
        public DifftimeBean difftime;
        public String create_time;
        public String goldCoinNumber;

        public static class DifftimeBean {

            public int day;
            public int hour;
            public int min;
            public int sec;
        }
    }
}
