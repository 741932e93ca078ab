/*
 * Reports a focus_status int under data, with its own code and message.
 */
package com.braredex.norbeza.model;

public class AttentionResult {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public int focus_status;

    }

}
