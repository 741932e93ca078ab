/*
 * Extends BaseData instead of implementing IEvent, and adds a returnurl string and a list of
 * DataEntity rows. Each row holds string fields for the order id, cities, flight type and dates,
 * plus an int orderStatus.
 */
package com.braredex.norbeza.events;

import com.braredex.norbeza.model.BaseData;

import java.util.List;

public class JPValidBuyInsuranceOrderList extends BaseData {

    public String returnurl;

    public List<DataEntity> data;

    public static class DataEntity {
        public String orderId;
        public String fromCity;
        public String toCity;
        public String flightType;
        public String goFromDate;
        public String retFromDate;
        public int orderStatus;
    }
}
