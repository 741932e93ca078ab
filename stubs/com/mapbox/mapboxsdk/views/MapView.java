// Stand-in for the old Mapbox Android SDK's com.mapbox.mapboxsdk.views.MapView: a map view. Nothing is
// rendered here; the view keeps what the app sets (markers, centre, zoom).
package com.mapbox.mapboxsdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.overlay.Marker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class MapView extends FrameLayout {
    private final List<Marker> markers = new ArrayList<>();
    private LatLng center;
    private float zoom;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Marker addMarker(Marker marker) {
        markers.add(marker);
        return marker;
    }

    public void removeMarkers(Collection<Marker> toRemove) {
        if (toRemove != null) {
            markers.removeAll(toRemove);
        }
    }

    public MapView setCenter(LatLng center) {
        this.center = center;
        return this;
    }

    public MapView setZoom(float zoom) {
        this.zoom = zoom;
        return this;
    }
}
