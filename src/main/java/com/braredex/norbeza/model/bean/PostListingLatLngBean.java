/*
 * Holds a listing position as two coordinate Strings, which need parsing before any numeric use.
 */
package com.braredex.norbeza.model.bean;

public class PostListingLatLngBean {
    public String posx; //经度
    public String posy; //纬度
}
