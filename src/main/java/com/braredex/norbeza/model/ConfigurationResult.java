/*
 * Holds a code, a message and a data object whose one field is a mapbox_access_token string.
 */
package com.braredex.norbeza.model;

public class ConfigurationResult {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String mapbox_access_token;
    }
}
