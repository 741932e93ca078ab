/*
 * Flight list result: each flightList entry gives departure and arrival city names and codes,
 * times as strings, the flight number, the passenger surname and given name, and a mobile number.
 */
package com.braredex.norbeza.model;

import java.util.List;

/**
 * 我的航班
 */
public class MyHangbanResult extends BaseData {
    public DataEntity data;
    public String returnurl;

    public static class DataEntity {
        public List<FlightListEntity> flightList;

        public static class FlightListEntity {

            public String depCitycode;
            public String depCity;
            public String arrTime;
            public String flightNumber;
            public String surname;
            public String givenname;
            public String arrCitycode;
            public String arrCity;
            public String mobile;
            public String depTime;
        }
    }
}
