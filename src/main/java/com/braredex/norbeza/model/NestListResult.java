/*
 * Extends BaseData with a list of entries under data.list. Each entry holds ids, title, content,
 * price and currency as text, counters for thumbs-up, comments and reports, a status, image data
 * and an elapsed time.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class NestListResult extends BaseData{

    public DataBean data;

    public static class DataBean {
        public List<ListBean> list;

        public static class ListBean {

            public String id;
            public String location;
            public String nest_title;
            public String nest_content;
            public String nest_price;
            public String nest_currency;
            public String lease_unit;
            public String hid;
            public String cust_id;
            public int curr_thumbup;
            public int thumbup_num;
            public int comment_num;
            public int status;
            public String create_time;
            public int source_flag;
            public String gmt_time;
            /**
             * img_size keeps width and height as Strings, so parse them before any numeric use.
             */
            public ImgSizeBean img_size;
            public DifftimeBean difftime;
            public int reporting_num;
            /**
             * img_url_list and img_size_list are separate lists; nothing here keeps them the same
             * length or pairs their entries by index.
             */
            public List<String> img_url_list;
            public List<String> img_size_list;

            public static class ImgSizeBean {

                public String width;
                public String height;

            }

            /**
             * This DifftimeBean is a different type from the same-named class in NestJuBaoResult,
             * even though the fields match.
             */
            public static class DifftimeBean {

                public int day;
                public int hour;
                public int min;
                public int sec;

            }
        }
    }
}
