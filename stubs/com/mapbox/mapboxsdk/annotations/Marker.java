// Stand-in for the Mapbox Android SDK's com.mapbox.mapboxsdk.annotations.Marker: a marker on the map,
// made from MarkerOptions.
package com.mapbox.mapboxsdk.annotations;

public class Marker {
    private final MarkerOptions options;

    Marker(MarkerOptions options) {
        this.options = options;
    }
}
