/*
 * Returns an orderId string inside data, plus a returnurl, next to the BaseData fields.
 */
package com.braredex.norbeza.model;

public class InsuranceOrderCommitResult extends BaseData{


    public DataEntity data;
    public String returnurl;

    public static class DataEntity {
        public String orderId;
    }
}
