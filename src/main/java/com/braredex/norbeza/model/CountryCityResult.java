/*
 * Lists countries under data, each with its own cities and schools lists and with posx and posy
 * coordinates kept as Strings.
 */
package com.braredex.norbeza.model;

import com.braredex.norbeza.model.bean.City;
import com.braredex.norbeza.model.bean.School;

import java.util.List;

public class CountryCityResult extends BaseData {

    public List<DataEntity> data;

    public static class DataEntity {
        public String id;
        public String chinesecountry;
        public String chinesecountry_en;
        public String posx;
        public String posy;
        public List<City> cities;
        public List<School> schools;
    }
}
