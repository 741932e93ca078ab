/*
 * Gson model whose data array holds entries of string fields, including a price, status, distance
 * and thumbnail URL per entry.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class ApartmentListResult extends BaseData {

    public List<DataEntity> data;

    public static class DataEntity {

        public String sign;
        public String minprice;
        public String title;
        public String schoolname;
        public String distance;
        public String roomstatus;
        public String thumburl;
        public String id;
    }
}
