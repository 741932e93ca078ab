/*
 * Extends BaseData with one data entry of nine strings, including a price and country names in two
 * languages, plus a returnurl next to data.
 */
package com.braredex.norbeza.model;

public class VisaCountryDetailResult  extends BaseData {
    public DataEntity data;
    public String returnurl;

    public static class DataEntity {

        public String price;
        public String business;
        public String travel;
        public String relative;
        public String countryZh;
        public String countryEn;
        public String expired;
        public String enterTimes;
        public String stayDays;
    }
}
