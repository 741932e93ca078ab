// Stand-in for the old Mapbox Android SDK's com.mapbox.mapboxsdk.overlay.Marker: a marker with a
// title, description, point and icon, meant for one MapView.
package com.mapbox.mapboxsdk.overlay;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.views.MapView;

public class Marker {
    private final MapView mapView;
    private final String title;
    private final String description;
    private final LatLng point;
    private Icon icon;

    public Marker(MapView mapView, String title, String description, LatLng point) {
        this.mapView = mapView;
        this.title = title;
        this.description = description;
        this.point = point;
    }

    public Marker setIcon(Icon icon) {
        this.icon = icon;
        return this;
    }
}
