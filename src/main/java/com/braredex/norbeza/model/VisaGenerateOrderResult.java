/*
 * Extends BaseData. data holds the orderId, and returnurl sits beside it.
 */
package com.braredex.norbeza.model;

public class VisaGenerateOrderResult extends BaseData{

    public DataEntity data;
    public String returnurl;

    public static class DataEntity {

        public String orderId;
    }
}
