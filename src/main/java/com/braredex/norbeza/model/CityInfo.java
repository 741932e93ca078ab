/*
 * Describes one city under data: its country, state, names in English and Chinese, coordinates,
 * sort and timezone, all kept as Strings, so numeric use needs parsing.
 */
package com.braredex.norbeza.model;

public class CityInfo extends BaseData {

    public DataEntity data;
    /**
     * returnurl sits at the top level beside data, not inside DataEntity, so it is read from the
     * result itself.
     */
    public String returnurl;

    public static class DataEntity {
        public String belongtocountry;
        public String belongtostate;
        public String citycode;
        public String citynameEn;
        public String citynameZh;
        public String countryCode;
        public String countrynameZh;
        public String countrysHotcitys;
        public String createTime;
        public String dimX;
        public String dimY;
        public String firstLetter;
        public String hotcity;
        public String id;
        public String pinyinLabel;
        public String regionType;
        public String shortcode;
        public String sort;
        public String timezone;
        public String updateTime;
        public String uriCode;
        public String validate;

    }
}
