/*
 * Payment response with code, a data block holding a key, returnurl and message.
 */
package com.braredex.norbeza.model.bean;

public class PaypalResult {

    /**
     * code : 200
     * data : {"key":"xxx"}
     * returnurl : 1111111111111
     */

    public int code;
    public DataEntity data;
    public String returnurl;
    public String message;

    public static class DataEntity {

        /**
         * key : xxx
         */

        public String key;

    }
}
