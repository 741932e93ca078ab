/*
 * One subtitle track option: display text, locale, url, and a selection flag that starts as false.
 */
package com.braredex.norbeza.model.bean;

public class SubTitleBean {
    public  boolean select = false;

    public String text;
    public String locale;
    public String url;
}
