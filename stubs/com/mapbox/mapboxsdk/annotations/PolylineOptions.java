// Stand-in for the Mapbox Android SDK's com.mapbox.mapboxsdk.annotations.PolylineOptions: the points,
// colour and width of a line to draw.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PolylineOptions {
    final List<LatLng> points = new ArrayList<>();
    int color = 0xff000000;
    float width = 10f;

    public PolylineOptions add(LatLng... more) {
        if (more != null) {
            Collections.addAll(points, more);
        }
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    public PolylineOptions width(float width) {
        this.width = width;
        return this;
    }

    /** The line these options describe. */
    public Polyline getPolyline() {
        return new Polyline(this);
    }
}
