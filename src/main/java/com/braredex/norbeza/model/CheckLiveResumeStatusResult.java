/*
 * Holds error fields plus data with an is_send_resume flag and an enterprise position id.
 */
package com.braredex.norbeza.model;

public class CheckLiveResumeStatusResult {
    public DataEntity data;
    public int error_code;
    public String message;
    public String request_id;


    public static class DataEntity {
        public int is_send_resume;
        public String enterprise_position_id;
    }
}
