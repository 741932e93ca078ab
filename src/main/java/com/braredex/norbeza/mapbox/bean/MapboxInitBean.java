/*
 * Holds a map center plus house and school coordinates and icons, with a flag for each.
 */
package com.braredex.norbeza.mapbox.bean;

public class MapboxInitBean {
    public double centerLat;
    public double centerLng;
    public double houseLat;
    public double houseLng;
    public String houseIcon;
    public String schoolIcon;
    public double schoolLat;
    public double schoolLng;
    public boolean isHouse;
    public boolean isSchool;
}
