/*
 * Response wrapper extending BaseData whose data holds a city name and id, coordinates as doubles,
 * and a zipcode.
 */
package com.braredex.norbeza.model.bean;

import com.braredex.norbeza.model.BaseData;

public class RoommateHouseResult extends BaseData{

    public RoommateHouseResult.DataBean data;

    public static class DataBean {
        public String cityname;
        public String city_id;
        public double lat;
        public double lng;
        public String zipcode;
    }
}
