/*
 * Carries a response whose data holds a single string key, with message and code.
 */
package com.braredex.norbeza.model;

public class WorldPayResult {
    public String message;
    public DataBean data;
    public int code;

    public static class DataBean {
        public String key;
    }
}
