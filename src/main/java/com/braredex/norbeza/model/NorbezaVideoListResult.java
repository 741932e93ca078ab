/*
 * Plain holder classes with public fields only. data is a list of video summaries. Each summary
 * carries its values as Strings, including price and duration, plus a tags list of TagsBean
 * entries that pair a tag name with a colour string. No methods are declared, so nothing here
 * checks or converts these values.
 */
package com.braredex.norbeza.model;

import java.util.List;

/**
 * NorbezaVideo 首页
 */

public class NorbezaVideoListResult extends BaseData {

    public List<DataBean> data;

    public static class DataBean {

        public String videoid;
        public String title;
        public String description;
        public String duration;
        public String logo;
        public String hid;
        public String rid;
        public String city;
        public String price;
        public String lease_unit;
        public String link_url;
        public String share_link_url;
        public String sign;
        public String country_id;
        public String typeid;
        public String roomstatus;
        public String origin_price;
        public String tag_ids;
        public List<TagsBean> tags;

        public static class TagsBean {

            public String tagname;
            public String tag_color;
        }
    }
}
