/*
 * Holds the parsed order-list response, where FlightOrderResultDeserializer sets code, message and
 * returnurl and appends typed orders to data.orders.
 */
package com.braredex.norbeza.model.orderList;

import com.braredex.norbeza.model.BaseData;

import java.util.ArrayList;
import java.util.List;

public class FlightOrderResult extends BaseData {

    /**
     * Starts with an empty DataEntity and list, so callers get an empty list rather than null when
     * the response has no orders.
     */
    public DataEntity data = new DataEntity();

    public String returnurl;

    public static class DataEntity {
        public List<OrderEntity> orders = new ArrayList<>();
    }
}
