/*
 * Maps a search history response. It declares its own code, message and returnurl fields rather
 * than extending BaseData, plus a list of past searches.
 */
package com.braredex.norbeza.model.bean;

import java.util.List;

public class JPSearchHistory {

    /**
     * code : 1
     * message : 您还从未在uhouzz查过机票
     * returnurl :
     * data : []
     */
    public int code;
    public String message;
    public String returnurl;
    /**
     * create_time : 2011-11-11 12:12:12
     * fromCityZh : 天津
     * fromCity : TSN
     * toCityZh : 伦敦
     * toCity : LDN
     */
    public List<DataEntity> data;

    public static class DataEntity {
        public String create_time;
        public String fromCityZh;
        public String fromCity;
        public String toCityZh;
        public String toCity;
        public String fromDate;
        public String retDate;
        public String fromRegionType;
        public String toRegionType;
        /**
         * minPrice and validate are ints, so missing values read as 0.
         */
        public int minPrice;
        public String arId;
        public int validate;

        /**
         * Prints only the creation time and the two Chinese city names.
         */
        @Override
        public String toString() {
            return "DataEntity{" +
                    "create_time='" + create_time + '\'' +
                    ", fromCityZh='" + fromCityZh + '\'' +
                    ", toCityZh='" + toCityZh + '\'' +
                    '}';
        }
    }
}
