// Stand-in for the Mapbox Android SDK's com.mapbox.mapboxsdk.camera.CameraUpdate: a move of the
// camera to a position.
package com.mapbox.mapboxsdk.camera;

public final class CameraUpdate {
    private final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }

    public CameraPosition getCameraPosition() {
        return position;
    }
}
