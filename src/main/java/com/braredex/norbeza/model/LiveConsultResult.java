/*
 * Holds error fields plus data with a tcg_id and a consult status code.
 */
package com.braredex.norbeza.model;

public class LiveConsultResult {

    public DataEntity data;
    public int error_code;
    public String message;
    public String request_id;


    public class DataEntity {
        public String tcg_id;
        public int consult_status; //  0：正常；  1：咨询过，咨询时间没有过期
    }
}
