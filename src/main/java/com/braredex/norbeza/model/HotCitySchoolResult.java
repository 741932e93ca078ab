/*
 * Holds hot cities and hot schools as two lists inside one data object.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.City;
import com.braredex.norbeza.model.bean.School;

import java.util.ArrayList;
import java.util.List;

public class HotCitySchoolResult extends BaseData {

    public DataEntity data;


    public static class DataEntity {
        /**
         * Both lists start empty rather than null when an instance is constructed. Anything that
         * assigns the fields can still replace them.
         */
        public List<City> hotCities = new ArrayList<>();
        public List<School> hotSchools = new ArrayList<>();
    }
}
