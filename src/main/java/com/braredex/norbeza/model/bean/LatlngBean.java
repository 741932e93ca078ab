package com.braredex.norbeza.model.bean;

/**
 * Holds latitude and longitude as strings, which must be parsed before any math, plus an icon
 * string.
 */
public class LatlngBean {
    public String lat;
    public String lng;
    public String icon;
}
