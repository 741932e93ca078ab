/*
 * Plain response holder: code, message and a list of per-country entries. Each entry has country
 * names, currency, sign, rentCycle, an int ordeer_by and a list of City objects in hotcity. code
 * is an int at the top level but a String inside each DataBean.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.City;

import java.util.List;

public class HotCityResult {
    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String code;
        public int ordeer_by;
        public int countryid;
        public String chineseCountry;
        public String englishCountry;
        public String currency;
        public String sign;
        public String rentCycle;
        public List<City> hotcity;
    }
}
