/*
 * Holds a waypoint's coordinates together with its country id, school id and type.
 */
package com.braredex.norbeza.map.bean;

/**
 * 途经的经纬度
 */
public class ToLatLng {
    public String country_id;
    public String school_id;
    public double lat;
    public double lng;
    public String type;
}
