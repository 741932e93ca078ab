// Stand-in for the Mapbox Android SDK's com.mapbox.mapboxsdk.maps.MapboxMap. Nothing is drawn (the
// SDK's native renderer isn't here); the map keeps what the app sets: style, camera, markers, lines
// and the click listener.
package com.mapbox.mapboxsdk.maps;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapboxMap {
    public interface OnMapClickListener {
        void onMapClick(@NonNull LatLng point);
    }

    private String styleUrl;
    private CameraPosition cameraPosition;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private OnMapClickListener onMapClickListener;

    MapboxMap() {
    }

    public void setStyleUrl(String styleUrl) {
        this.styleUrl = styleUrl;
    }

    public void moveCamera(CameraUpdate update) {
        if (update != null && update.getCameraPosition() != null) {
            cameraPosition = update.getCameraPosition();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = options.getMarker();
        if (!markers.contains(marker)) {
            markers.add(marker);
        }
        return marker;
    }

    public List<Marker> addMarkers(List<MarkerOptions> options) {
        List<Marker> added = new ArrayList<>();
        for (MarkerOptions o : options) {
            added.add(addMarker(o));
        }
        return added;
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = options.getPolyline();
        polylines.add(polyline);
        return polyline;
    }

    /** Takes every marker and line off the map. */
    public void clear() {
        markers.clear();
        polylines.clear();
    }

    /**
     * The listener is only kept and never called, since this map has no surface to tap; the SDK's
     * map calls it with the tapped point.
     */
    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }
}
