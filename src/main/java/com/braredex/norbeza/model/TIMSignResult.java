/*
 * Status fields plus a DataBean holding one sign string.
 */
package com.braredex.norbeza.model;

public class TIMSignResult {

    /**
     * Declared before the fields, which Java allows; data prints in the default Object form
     * because DataBean has no toString.
     */
    @Override
    public String toString() {
        return "TIMSignResult{" +
                "error_code=" + error_code +
                ", message='" + message + '\'' +
                ", request_id='" + request_id + '\'' +
                ", data=" + data +
                '}';
    }

    public int error_code;
    public String message;
    public String request_id;
    public DataBean data;

    public static class DataBean {
        public String sign;
    }
}
