/*
 * Models one video-comment response on top of BaseData: commenter and reply details, a thumb-up
 * count and a nested DifftimeBean of four int parts.
 */
package com.braredex.norbeza.model;

public class VideoCommentResult extends BaseData {

    public DataBean data;

    public static class DataBean {

        public DifftimeBean difftime;
        public String gmt_time;
        public int curr_thumbup;
        /**
         * to_cust_id is typed Object, so it holds whatever value the parser produces and must be
         * checked before casting.
         */
        public Object to_cust_id;
        public String cust_id;
        public String video_id;
        public String username;
        public String id;
        public String profileimgurl;
        public String create_time;
        public String reply_user_name;
        public String comment_content;

        public static class DifftimeBean {
            public int day;
            public int sec;
            public int min;
            public int hour;

        }
    }
}
