/*
 * Holds a city name with its latitude, longitude and an isNeedUpdate flag.
 */
package com.braredex.norbeza.model;

public class CityLocationResult {

    public String city;
    public double latitude;
    public double longitude;
    public boolean isNeedUpdate;
}
