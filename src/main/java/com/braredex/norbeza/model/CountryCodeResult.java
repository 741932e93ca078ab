/*
 * Holds error fields and a data object carrying one integer country_code, read as a number rather
 * than a string.
 */
package com.braredex.norbeza.model;

//区号
public class CountryCodeResult {

    /**
     * data : {"country_code":65}
     * error_code : 0
     * message :
     * request_id :
     */

    public DataBean data;
    public int error_code;
    public String message;
    public String request_id;

    public static class DataBean {
        /**
         * country_code : 65
         */
        public int country_code;
    }
}
