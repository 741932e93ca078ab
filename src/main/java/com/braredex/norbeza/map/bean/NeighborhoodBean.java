/*
 * Stores one neighborhood record: its id and unique name, plus bbox and polygons kept as raw
 * strings behind getters and setters. The public list of LatLngBean points is a separate field.
 * Nothing in this class fills it from polygons, so the list is set independently.
 */
package com.braredex.norbeza.map.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 围栏
 */
public class NeighborhoodBean {

    private String bbox;

    private int neighborhood_id;

    private String neighborhood_unique_name;

    private String polygons;

    /**
     * Starts as an empty list, so callers can add points without a null check; no setter touches
     * it.
     */
    public List<LatLngBean> list = new ArrayList<LatLngBean>();

    public String getBbox() {
        return this.bbox;
    }

    public int getNeighborhood_id() {
        return this.neighborhood_id;
    }

    public String getNeighborhood_unique_name() {
        return this.neighborhood_unique_name;
    }

    public String getPolygons() {
        return this.polygons;
    }

    public void setBbox(String bbox) {
        this.bbox = bbox;
    }

    public void setNeighborhood_id(int neighborhood_id) {
        this.neighborhood_id = neighborhood_id;
    }

    public void setNeighborhood_unique_name(String neighborhood_unique_name) {
        this.neighborhood_unique_name = neighborhood_unique_name;
    }

    public void setPolygons(String polygons) {
        this.polygons = polygons;
    }
}
