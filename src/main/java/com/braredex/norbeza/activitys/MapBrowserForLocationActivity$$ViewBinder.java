/*
 * Looks up the confirm text, the map view and the address text by id and casts each to its field's
 * declared type; a missing view fails the lookup with a message naming the field, and unbind nulls
 * all three fields.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class MapBrowserForLocationActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.MapBrowserForLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.send, "field 'send'");
    target.send = finder.castView(view, R.id.send, "field 'send'");
    view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.locationView, "field 'locationView'");
    target.locationView = finder.castView(view, R.id.locationView, "field 'locationView'");
  }

  @Override public void unbind(T target) {
    target.send = null;
    target.mapView = null;
    target.locationView = null;
  }
}
