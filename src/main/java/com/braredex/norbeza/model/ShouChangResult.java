/*
 * Reply wrapper listing items, each with ids, title, prices, address, broker fields and tags that
 * carry a name and a color.
 */
package com.braredex.norbeza.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShouChangResult extends BaseData {

    public List<DataEntity> data;

    public static class DataEntity {

        public String typeid;
        public String id;
        public String thumburl;
        public String brokeravatar;
        public String brokerid;
        public String title;
        public String sku;
        public String price;
        public String sign;
        public String housetype;
        /**
         * The JSON key abstract is a Java keyword, so Gson maps it onto abstractX through this
         * annotation; removing it leaves abstractX null.
         */
        @SerializedName("abstract")
        public String abstractX;
        public String roomstatus;
        public String distance;
        public String schoolname;
        public String address;
        public String minprice;
        public List<HousetagEntity> housetag;

        public static class HousetagEntity {

            public String tagname;
            public String tag_color;
        }
    }
}
