// Stand-in for the Mapbox Android SDK's com.mapbox.mapboxsdk.maps.MapView: the view that hosts a
// MapboxMap. Nothing is rendered (the SDK's native renderer isn't here). Once the view is created
// (onCreate), callers of getMapAsync get the map on the main thread; after onDestroy they don't.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final MapboxMap map = new MapboxMap();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private String accessToken;
    private boolean created;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        if (callback == null || destroyed) {
            return;
        }
        waiting.add(callback);
        if (created) {
            deliver();
        }
    }

    private void deliver() {
        handler.post(() -> {
            if (destroyed) {
                return;
            }
            List<OnMapReadyCallback> ready = new ArrayList<>(waiting);
            waiting.clear();
            for (OnMapReadyCallback c : ready) {
                c.onMapReady(map);
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        if (!waiting.isEmpty()) {
            deliver();
        }
    }

    /**
     * Does nothing, like onPause, onSaveInstanceState and onLowMemory; the SDK's MapView passes
     * these lifecycle calls on to its map and renderer.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        destroyed = true;
        waiting.clear();
        handler.removeCallbacksAndMessages(null);
    }
}
