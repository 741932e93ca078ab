package com.braredex.norbeza.model.bean;

/**
 * Holds a title, an address, double coordinates, a path and an int action type.
 */
public class NavigationBean {
    public String title;
    public String address;
    public double lng;
    public double lat;
    public String path;
    public int actionType;
}
