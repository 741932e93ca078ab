/*
 * Returns one comment record under data with its author, times and a difftime breakdown.
 */
package com.braredex.norbeza.model;

public class DiaryJuBaoResult {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String id;
        public String cust_id;
        public String diary_id;
        /**
         * comment_content is typed Object, so it holds whatever the parser produced for that key,
         * and callers must check its type before use.
         */
        public Object comment_content;
        public String create_time;
        public String gmt_time;
        public String username;
        public String profileimgurl;
        public DifftimeBean difftime;

        public static class DifftimeBean {

            public int day;
            public int hour;
            public int min;
            public int sec;
        }
    }
}
