/*
 * Holds one latitude and longitude pair; NeighborhoodBean keeps a list of these as boundary
 * points.
 */
package com.braredex.norbeza.map.bean;

public class LatLngBean {
    public double lat;
    public double lng;
}
