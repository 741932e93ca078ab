/*
 * Carries a single int status inside data, next to the BaseData fields.
 */
package com.braredex.norbeza.model;

public class IsApplayResult extends BaseData{


    public DataEntity data;

    public static class DataEntity {
        public int status;
    }
}
