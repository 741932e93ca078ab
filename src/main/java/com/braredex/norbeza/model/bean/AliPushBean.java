/*
 * Plain holder of three public string fields, with no behaviour of its own.
 */
package com.braredex.norbeza.model.bean;

public class AliPushBean {
    public String adlink;
    public String web_schema;
    public String schema;

}
