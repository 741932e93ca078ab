/*
 * Models a city list response. The outer object adds a return url to a DataEntity. DataEntity
 * holds a region type, a list of hot cities, and a CitysEntity with twenty-six lists of entries
 * under the field names A to Z. Each city Entity carries codes, English and Chinese names, a first
 * letter and a region type, all as strings. The outer and DataEntity fields are public and also
 * have plain getters and setters, and both ways of access touch the same field.
 */
package com.braredex.norbeza.model;

import java.util.ArrayList;
import java.util.List;

public class JPCityResult  extends BaseData {
    public DataEntity data;
    public String returnurl;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getReturnurl() {
        return returnurl;
    }

    public void setReturnurl(String returnurl) {
        this.returnurl = returnurl;
    }

    /**
     * regionType is an int here but a String in Entity, so comparing the two needs a conversion.
     */
    public static class DataEntity {
        public CitysEntity citys;
        public int regionType;
        /**
         * Starts as an empty ArrayList, so a new object returns an empty list, not null, from
         * getHotcityList. setHotcityList can still replace it with null.
         */
        public List<Entity> hotcityList = new ArrayList<>();
        public CitysEntity getCitys() {
            return citys;
        }

        public void setCitys(CitysEntity citys) {
            this.citys = citys;
        }

        public int getRegionType() {
            return regionType;
        }

        public void setRegionType(int regionType) {
            this.regionType = regionType;
        }

        public List<Entity> getHotcityList() {
            return hotcityList;
        }

        /**
         * Stores the caller's list reference itself, not a copy, so later changes the caller makes
         * to that list show through.
         */
        public void setHotcityList(List<Entity> hotcityList) {
            this.hotcityList = hotcityList;
        }

        public static class Entity {
             public String citycode;
             public String citynameEn;
             public String citynameZh;
             public String countryCode;
             public String countrynameZh;
             public String firstLetter;
             public String regionType;

        }

        /**
         * Each of the twenty-six lists starts empty and mutable. None of them has accessors, so
         * callers reach them as fields.
         */
        public static class CitysEntity {
            public List<Entity> A = new ArrayList<>();
            public List<Entity> B = new ArrayList<>();
            public List<Entity> C = new ArrayList<>();
            public List<Entity> D = new ArrayList<>();
            public List<Entity> E = new ArrayList<>();
            public List<Entity> F = new ArrayList<>();
            public List<Entity> G = new ArrayList<>();
            public List<Entity> H = new ArrayList<>();
            public List<Entity> I = new ArrayList<>();
            public List<Entity> J = new ArrayList<>();
            public List<Entity> K = new ArrayList<>();
            public List<Entity> L = new ArrayList<>();
            public List<Entity> M = new ArrayList<>();
            public List<Entity> N = new ArrayList<>();
            public List<Entity> O = new ArrayList<>();
            public List<Entity> P = new ArrayList<>();
            public List<Entity> Q = new ArrayList<>();
            public List<Entity> R = new ArrayList<>();
            public List<Entity> S = new ArrayList<>();
            public List<Entity> T = new ArrayList<>();
            public List<Entity> U = new ArrayList<>();
            public List<Entity> V = new ArrayList<>();
            public List<Entity> W = new ArrayList<>();
            public List<Entity> X = new ArrayList<>();
            public List<Entity> Y = new ArrayList<>();
            public List<Entity> Z = new ArrayList<>();

        }
    }
}
