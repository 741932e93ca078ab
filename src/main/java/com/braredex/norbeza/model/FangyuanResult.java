/*
 * Holds a list of listing records with text fields, int country, house type and status ids, and a
 * complete list of integers.
 */
package com.braredex.norbeza.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FangyuanResult extends BaseData{

    public List<DataEntity> data;

    public static class DataEntity {
        public String about;
        /**
         * The JSON key abstract is a Java keyword, so Gson's SerializedName maps it onto
         * abstractX. The mapping holds only while this annotation stays, whatever the field is
         * renamed to.
         */
        @SerializedName("abstract")
        public String abstractX;
        public String processstatus;
        public String title;
        public String updatetime;
        public String statusName;
        public String sku;
        public String thumburl;
        public String price;
        public int countryid;
        public int housetypeid;
        public String id;
        public String rid;
        public int status;
        public String housetype;
        public String cust_id;
        public String rent_status;

        public List<Integer> complete;

    }
}
