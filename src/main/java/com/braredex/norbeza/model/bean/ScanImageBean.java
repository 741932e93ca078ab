/*
 * Holds an image url together with a title and a description.
 */
package com.braredex.norbeza.model.bean;

public class ScanImageBean {
    public String url;
    public String title;
    public String desc;
}
