/*
 * Holds a code, a message and one data record with ids, a username and profile image url, times as
 * text, a gold coin count and an elapsed time split into day, hour, min and sec.
 */
package com.braredex.norbeza.model;

public class NestJuBaoResult {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String id;
        public String nest_id;
        public String cust_id;
        public String profileimgurl;
        public String username;
        public DifftimeBean difftime;
        /**
         * comment_content is typed Object, so check its runtime type before casting.
         */
        public Object comment_content;
        public String create_time;
        public int goldCoinNumber;
        public String gmt_time;

        public static class DifftimeBean {

            public int day;
            public int hour;
            public int min;
            public int sec;

        }
    }
}
