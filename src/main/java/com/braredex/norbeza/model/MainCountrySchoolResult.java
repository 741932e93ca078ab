/*
 * Main-page lists of cities and schools. Entries of both types share Chinese and English country
 * and city names, rid, countryid, housecount and the posx and posy coordinates, all kept as
 * strings.
 */
package com.braredex.norbeza.model;

import java.util.List;

/**
 * 主页 -- 国家城市列表
 */
public class MainCountrySchoolResult extends BaseData {
    public DataEntity data;

    public static class DataEntity {
        public List<CityEntity> city;
        public List<SchoolEntity> school;

        /**
         * Identified by id, with imgjson kept as one string rather than a list.
         */
        public static class SchoolEntity {
            public String chinesecountry;
            public String chinesecity;
            public String englishname;
            public String chinesename;
            public String imgjson;
            public String rid;
            public String id;
            /**
             * A count kept as a string. Parse it before comparing, because as text "10" sorts
             * before "9".
             */
            public String housecount;
            public String posx;
            public String posy;
            public String countryid;
            public String englishcity;
            public String englishcountry;
        }

        /**
         * Identified by cid rather than id, and adds a logo and Chinese and English state names.
         */
        public static class CityEntity {
            public String chinesecountry;
            public String chinesecity;
            public String logo;
            public String rid;
            public String cid;
            public String housecount;
            public String posx;
            public String posy;
            public String countryid;
            public String chinesestate;
            public String englishstate;
            public String englishcity;
            public String englishcountry;
        }
    }
}
