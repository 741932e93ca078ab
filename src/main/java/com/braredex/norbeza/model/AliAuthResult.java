/*
 * Wraps an error code, message and request id, plus a data object carrying a single string.
 */
package com.braredex.norbeza.model;

public class AliAuthResult {
    /**
     * error_code : 0
     * message :
     * request_id :
     */

    public DataBean data;
    public int error_code;
    public String message;
    public String request_id;


    public static class DataBean {

        public String string;
    }
}
