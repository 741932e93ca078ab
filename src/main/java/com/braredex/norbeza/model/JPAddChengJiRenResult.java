/*
 * Returns a passId string inside data, plus a returnurl, beside the BaseData fields.
 */
package com.braredex.norbeza.model;

public class JPAddChengJiRenResult extends BaseData{

    public DataEntity data;
    public String returnurl;

    public static class DataEntity {
        public String passId;

    }
}
