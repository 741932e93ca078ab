/*
 * Declares its own message and error_code instead of extending BaseData; the payment parameters
 * sit under data as pay_param.key and method_param.
 */
package com.braredex.norbeza.model;

public class AlipayPayResult {

    public DataBean data;
    public String message;
    public int error_code;

    public static class DataBean {

        public PayParamBean pay_param;
        public String method_param;

        public static class PayParamBean {

            public String key;
        }
    }

}
