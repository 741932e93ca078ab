/*
 * Holds a car price response: a data object with a list of car options, each carrying a title,
 * seats, type, an int price and fees, luggage text, child-seat and pickup flags, distance and
 * estimated time. A returnurl string sits beside the fields inherited from BaseData.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class CarPriceResult extends BaseData{

    public DataEntity data;
    public String returnurl;

    public static class DataEntity {
        public List<CarsEntity> cars;

        public static class CarsEntity {
            public String catTitle;
            public String seatNumber;
            public String vehicleType;
            public int price;
            public String priceMark;
            public int pickupFee;
            public String luggageDesc ;
            public String luggageNumber;
            public boolean isMustChildSeat;
            public boolean isSupportPickup;
            public int childSeatFee;
            public boolean isSupportChildSeat;
            public String distance;
            public String estTime;

        }
    }
}
