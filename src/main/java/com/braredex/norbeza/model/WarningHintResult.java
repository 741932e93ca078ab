/*
 * Carries a response whose data holds one int, risk_warning_flag, alongside message and code.
 */
package com.braredex.norbeza.model;

public class WarningHintResult {
    public String message;
    public DataBean data;
    public int code;

    public static class DataBean {
        public int risk_warning_flag;
    }
}
