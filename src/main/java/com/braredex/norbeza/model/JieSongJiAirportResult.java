/*
 * Groups airport-pickup location entries into five lists: cityList, airportList, historyList,
 * currentList and commandList. All five use the one AirportListEntity type, so every list exposes
 * the same city, country, continent, airport, terminal and user fields. Latitude, longitude and
 * the GPS fields are strings that callers must parse before numeric use.
 */
package com.braredex.norbeza.model;

import java.util.List;

/**
 * 接送机  机场
 */
public class JieSongJiAirportResult extends BaseData {
    public DataEntity data;
    public String returnurl;

    public static class DataEntity {
        public List<AirportListEntity> cityList;
        public List<AirportListEntity> airportList;
        public List<AirportListEntity> historyList;
        public List<AirportListEntity> currentList;
        public List<AirportListEntity> commandList;

        /**
         * Carries deviceId and custId next to the place fields, so a single type serves both place
         * entries and user history entries.
         */
        public static class AirportListEntity {
            public String cityName;
            public String countryId;
            public String continentName;
            public String tmGpsPos;
            public String cityGps;
            public String terminalName;
            public String cityCode;
            public String id;
            public String countryPinyin;
            public String continentId;
            public String airportName;
            public String countryName;
            public String cityId;
            public String terminalIdx;
            public String airportCode;
            public String cityPinyin;
            public String telCode;
            public String hotcity;
            public String isoCode;
            public String latitude;
            public String longitude;
            public String deviceId;
            public String custId;
            public String termialGps;
        }

    }

}
