/*
 * Plain response holder: a status code, a message and a data object carrying one int focus_status.
 */
package com.braredex.norbeza.model;

public class FocusAllResult {

    public DataEntity data;
    public int code;
    public String message;

    public static class DataEntity {
        public int focus_status;
    }
}
