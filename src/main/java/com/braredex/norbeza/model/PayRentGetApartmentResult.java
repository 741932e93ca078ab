/*
 * Holds a code, a message and entries with the same five String fields as
 * PayRentSearchApartmentResult.DataBean, though this class is not Parcelable.
 */
package com.braredex.norbeza.model;

import java.util.List;

public class PayRentGetApartmentResult {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String hid;
        public String bid;
        public String title;
        public String country_id;
        public String sign;

    }
}
