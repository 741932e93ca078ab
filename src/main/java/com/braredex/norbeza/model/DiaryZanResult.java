/*
 * Returns one comment record under data with its thumb counts, a goldCoinNumber and a difftime
 * breakdown.
 */
package com.braredex.norbeza.model;

public class DiaryZanResult {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String id;
        public String cust_id;
        public String to_cust_id;
        public String diary_id;
        public String comment_content;
        public String create_time;
        public String gmt_time;
        public String username;
        public String profileimgurl;
        public String reply_user_name;
        public int thumbup_num;
        public int curr_thumbup;
        /**
         * goldCoinNumber is a String here, while DiaryPublishSuccessResult declares it as an int,
         * so code reading both must convert.
         */
        public String goldCoinNumber;
        public DifftimeBean difftime;

        public static class DifftimeBean {

            public int day;
            public int hour;
            public int min;
            public int sec;
        }
    }
}
