/*
 * Carries a has_order flag inside data, held as a string rather than a boolean.
 */
package com.braredex.norbeza.model;

public class HaveOrderResult extends BaseData{

    public DataEntity data;

    public static class DataEntity {
        public String has_order;
    }
}
