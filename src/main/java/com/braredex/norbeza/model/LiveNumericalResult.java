/*
 * Holds error fields plus data with a customer id and its like, collect, follow and follower
 * counts.
 */
package com.braredex.norbeza.model;

public class LiveNumericalResult {

    public DataEntity data;
    public int error_code;
    public String message;
    public String request_id;


    public static class DataEntity {
        public String cust_id;
        public int like_cnt;
        public int collect_cnt;
        public int follow_cnt;
        public int follower_cnt;
    }
}
