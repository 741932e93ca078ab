/*
 * Response holder whose data nests one CityBean with ids, Chinese and English city and country
 * names, and a logo, all as strings.
 */
package com.braredex.norbeza.model;

public class RegionResult   {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public CityBean city;

        public static class CityBean {

            public String rid;
            public String cid;
            public String chinesecity;
            public String englishcity;
            public String chinesecountry;
            public String englishcountry;
            public String logo;
        }
    }

}
