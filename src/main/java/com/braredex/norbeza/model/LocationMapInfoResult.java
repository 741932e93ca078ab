/*
 * Response giving one city's code, Chinese and English names, first letter and region type, plus a
 * return url.
 */
package com.braredex.norbeza.model;

public class LocationMapInfoResult extends BaseData{

    public DataEntity data;
    public String returnurl;

    public static class DataEntity {

        public String citycode;
        public String citynameZh;
        public String citynameEn;
        public String firstLetter;
        public String regionType;
    }
}
