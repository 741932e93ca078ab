/*
 * City-list result. data carries currentList as one CurrentListEntity object, plus cityList and
 * historyList, which are lists of the same type. So all three share one field set of city,
 * country, continent, airport, terminal and coordinate strings.
 */
package com.braredex.norbeza.model;

import java.util.List;

/**
 * 接送机  城市列表
 */
public class JieSongJiCityResult extends BaseData {
    public DataEntity data;
    public String returnurl;
    
    public static class DataEntity {
        /**
         * A single object, not a list, unlike the field of the same name in
         * JieSongJiAirportResult.
         */
        public CurrentListEntity currentList;
        public List<CurrentListEntity> cityList;
        /**
         * Typed with CurrentListEntity, so its entries have the same fields as cityList entries.
         */
        public List<CurrentListEntity> historyList;
        
        /**
         * Pairs city and airport codes with deviceId and custId, which CurrentListEntity does not
         * have.
         */
        public static class HistoryListEntity {
            public String cityName;
            public String latitude;
            public String cityId;
            public String longitude;
            public String terminalName;
            public String cityCode;
            public String deviceId;
            public String custId;
            public String airportCode;
        }
    
        /**
         * Coordinates (latitude, longitude, cityGps, tmGpsPos) are strings and must be parsed
         * before any numeric use.
         */
        public static class CurrentListEntity {
            public String airportCode;
            public String cityName;
            public String cityPinyin;
            public String telCode;
            public String hotcity;
            public String cityGps;
            public String countryId;
            public String countryName;
            public String continentName;
            public String tmGpsPos;
            public String terminalName;
            public String cityCode;
            public String id;
            public String isoCode;
            public String countryPinyin;
            public String continentId;
            public String airportName;
            public String cityId;
            public String terminalIdx;
            public String latitude;
            public String longitude;
        }
    }
}
