/*
 * Holds a page of diary entries under data. Each entry has its content, a list of image URLs, int
 * counters for comments, thumbs-up and reports, creation time strings, and a difftime object that
 * splits a time span into separate day, hour, minute and second ints rather than one total.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class DiaryListResult extends BaseData{

    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;


        public static class ListBean {
            public int comment_num;
            public String create_time;
            public int curr_thumbup;
            public String diary_content;
            public DifftimeBean difftime;
            public String gmt_time;
            public String id;
            public int reporting_num;
            public int thumbup_num;
            public List<String> img_url_list;

            public static class DifftimeBean {
                public int day;
                public int hour;
                public int min;
                public int sec;
            }
        }
    }
}
