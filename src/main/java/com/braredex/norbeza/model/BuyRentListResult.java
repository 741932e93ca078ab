/*
 * Gson model whose data array holds entries of string fields, including price, house type,
 * abstract text and broker details.
 */
package com.braredex.norbeza.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BuyRentListResult extends BaseData {

    public List<DataEntity> data;

    public static class DataEntity {

        public String sign;
        public String price;
        public String title;
        public String housetype;
        /**
         * abstract is a Java keyword, so the field is named abstractX and mapped back to the JSON
         * key abstract.
         */
        @SerializedName("abstract")
        public String abstractX;
        public String thumburl;
        public String brokeravatar;
        public String brokerid;
        public String id;
    }
}
