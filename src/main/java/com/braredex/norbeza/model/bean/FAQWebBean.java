package com.braredex.norbeza.model.bean;

/**
 * Holds two id strings and a web title string, with no behaviour.
 */
public class FAQWebBean {
    public String objectId;
    public String termId;
    public String webTitle;
}
