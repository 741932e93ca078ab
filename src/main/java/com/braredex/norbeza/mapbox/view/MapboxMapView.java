/*
 * Declares a class whose only member is an empty public constructor.
 */
package com.braredex.norbeza.mapbox.view;

public class MapboxMapView {

    public MapboxMapView() {
    }
}
