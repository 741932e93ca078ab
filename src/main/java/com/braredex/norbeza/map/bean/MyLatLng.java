/*
 * Carries one point with flags saying whether it is a house or a school, plus its identifying text
 * fields.
 */
package com.braredex.norbeza.map.bean;

/**
 * 当前定位的经纬度
 */
public class MyLatLng {
    public double lat;
    public double lng;
    public boolean isHouse;
    public boolean isSchool;
    public String type;
    public String title;
    public String house_id;
    public String address;
    public String country_id;
    public String last_path;
}
