/*
 * Groups two summaries under one data object, a diary and a nest, each pairing an info record with
 * an unread count, and the nest also has a total count. The two InfoBean classes are distinct
 * nested types with overlapping fields, so code must name the right outer class. The nest version
 * adds title, price and currency strings. is_delete is a string in both, not a boolean.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class DiaryNestInfoResult {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public DiaryBean diary;
        public NestBean nest;

        public static class DiaryBean {
            public InfoBean info;
            public int noReadNum;

            public static class InfoBean {
                public String create_time;
                public String cust_id;
                public String diary_content;
                public String id;
                public String is_delete;
                public String update_time;
                public List<String> img_url_list;
            }
        }

        public static class NestBean {
            public InfoBean info;
            public int noReadNum;
            public int countNum;

            public static class InfoBean {
                public String create_time;
                public String cust_id;
                public String id;
                public String is_delete;
                public String nest_content;
                public String nest_currency;
                public String nest_price;
                public String nest_title;
                public String update_time;
                public List<String> img_url_list;
            }
        }
    }
}
