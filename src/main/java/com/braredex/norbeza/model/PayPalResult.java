/*
 * Holds an error_code (not a code field), a message, and data with method_param text and a
 * pay_param holding one key string.
 */
package com.braredex.norbeza.model;

public class PayPalResult {

    public int error_code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String method_param;
        public PayParamBean pay_param;

        public static class PayParamBean {

            public String key;

        }
    }
}
