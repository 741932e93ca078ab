/*
 * Holds a list of countries, each with an int countryID, English and Chinese names, and moneyUnit
 * and moneyUnitTxt strings.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class CountryListResult {

    public List<DataBean> data;

    public static class DataBean {
        public int countryID;
        public String countryEName;
        public String moneyUnit;
        public String moneyUnitTxt;
        public String countryCName;


    }
}
