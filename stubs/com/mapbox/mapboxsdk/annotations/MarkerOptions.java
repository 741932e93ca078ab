// Stand-in for the Mapbox Android SDK's com.mapbox.mapboxsdk.annotations.MarkerOptions: what a marker
// shows and where. Each options object stands for one Marker (getMarker), which MapboxMap.addMarker
// puts on the map.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class MarkerOptions {
    private LatLng position;
    private Icon icon;
    private String title;
    private String snippet;
    private final Marker marker = new Marker(this);

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(Icon icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public Marker getMarker() {
        return marker;
    }
}
