/*
 * Plain response holder shaped like HotCityResult, except that each country entry carries a list
 * of School objects in hotschool. As there, code is an int at the top level and a String inside
 * each DataBean.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.School;

import java.util.List;

public class HotSchoolResult {
    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String code;
        public int ordeer_by;
        public String chineseCountry;
        public String englishCountry;
        public int countryid;
        public String sign;
        public String rentCycle;
        public String currency;
        public List<School> hotschool;

    }
}
