/*
 * Response with a code, a message and a data record holding rule text and an amount string.
 */
package com.braredex.norbeza.model;

public class RefundRule {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String rule;
        public String amount;
    }
}
