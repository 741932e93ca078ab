/*
 * Holds an error code and a message plus a data object carrying one url.
 */
package com.braredex.norbeza.model;

public class GetWXCodeUrlResult {

    /**
     * error_code : 0
     * message :
     */

    public DataEntity data;
    public int error_code;
    public String message;

    public class DataEntity {

        public String url;

    }
}
