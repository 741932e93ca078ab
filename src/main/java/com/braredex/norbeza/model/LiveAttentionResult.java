/*
 * Holds error fields plus data with a conversation id and two customer ids.
 */
package com.braredex.norbeza.model;

public class LiveAttentionResult {

    public DataBean data;
    public int error_code;
    public String message;
    public String request_id;


    public static class DataBean {


        public String conv_id;
        public int cust_id;
        public int follow_cust_id;
    }
}
