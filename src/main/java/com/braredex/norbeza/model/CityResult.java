/*
 * Groups countries and hot cities under data, with its own code and message.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.City;
import com.braredex.norbeza.model.bean.Country;

import java.util.ArrayList;
import java.util.List;

public class CityResult {

    public int code;
    public DataBean data;
    public String message;

    public static class DataBean {
        public List<Country> list;
        /**
         * hotcity starts as an empty list rather than null, while list has no default and stays
         * null until it is assigned.
         */
        public List<City> hotcity = new ArrayList<>();
    }


}
