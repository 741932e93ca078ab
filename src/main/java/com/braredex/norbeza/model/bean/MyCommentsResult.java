/*
 * Response model whose data is a list of entries, each pairing a listing summary with a comment's
 * id, star, text, insert time and up count, nearly all held as strings.
 */
package com.braredex.norbeza.model.bean;

import com.google.gson.annotations.SerializedName;
import com.braredex.norbeza.model.BaseData;

import java.util.List;

public class MyCommentsResult extends BaseData {


    /**
     * No initialiser, so data is null when the key is missing; callers must check before
     * iterating.
     */
    public java.util.List<DataEntity> data;

    public static class DataEntity {

        public String id;
        public String comment_id;
        public String title;
        public String address;
        public String sign;
        public String typeid;
        public String housetype;
        public String renttype;
        public String roomstatus;
        public String minprice;
        public String lease_unit;
        public String price;
        public String currency_sign;
        public String schoolid;
        public String schoolname;
        public String distance;
        public String thumburl;
        public String brokeravatar;
        public String insert_time;
        public String star;
        public String comments;
        public String up_count;
        public String countryid;
        /**
         * Binds the JSON key abstract, a reserved word in Java, to abstractX.
         */
        @SerializedName("abstract")
        public String abstractX;
        public String title_en;
        public String typename;
        public java.util.List<HousetagEntity> housetag;

        public static class HousetagEntity {

            public String tag_color;
            public String tagname;
        }
    }
}
