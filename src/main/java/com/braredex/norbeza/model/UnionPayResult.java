/*
 * Nests error_code and message with a DataBean that holds a method_param string and a PayParamBean
 * whose only field is key.
 */
package com.braredex.norbeza.model;

/**
 * 银联支付 返回结果 实体类
 */

public class UnionPayResult {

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
