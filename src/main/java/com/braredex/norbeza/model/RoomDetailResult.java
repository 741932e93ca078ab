/*
 * Response holder for one posting and its comments: data carries a NestBean, a totalRows count and
 * a list of CommentListBean entries, each comment with its own nest_id and cust_id.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class RoomDetailResult {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public NestBean nest;
        /**
         * totalRows is sent separately from commentList, so it is not derived from the list's size
         * and need not match it.
         */
        public int totalRows;
        public List<CommentListBean> commentList;

        public static class NestBean {

            public String id;
            public String nest_title;
            public String nest_content;
            public String reportingstatus;
            public String nest_price;
            public String nest_currency;
            public String school_name;
            public String cust_id;
            public String create_time;
            public String username;
            public String profileimgurl;
            /**
             * Like-related values are ints here and in CommentListBean, while most ids and times
             * are strings.
             */
            public int curr_thumbup;
            public int thumbup_num;
            public int comment_num;
            public String gmt_time;
            public List<String> img_url_list;
        }

        public static class CommentListBean {

            public String id;
            public String nest_id;
            public String cust_id;
            public String comment_content;
            public String username;
            public String profileimgurl;
            public String create_time;
            public DifftimeBean difftime;
            public String gmt_time;
            public int curr_thumbup;
            public int thumbup_num;

            /**
             * Holds a time difference split into sec, min, hour and day ints. The object only
             * stores the parts; choosing which one to display is up to the code that reads it.
             */
            public static class DifftimeBean {

                public int sec;
                public int min;
                public int hour;
                public int day;
            }
        }
    }
}
