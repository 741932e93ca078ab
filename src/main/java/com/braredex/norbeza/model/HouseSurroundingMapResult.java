/*
 * Response holding nearby places, each with an int distance, latitude and longitude doubles, names
 * and a list of type strings.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class HouseSurroundingMapResult extends BaseData {

    public List<DataBean> data;

    public static class DataBean {
        public int distance;
        public double lng;
        public double lat;
        public String name;
        public String place_id;
        public String vicinity;
        public List<String> types;


    }
}
