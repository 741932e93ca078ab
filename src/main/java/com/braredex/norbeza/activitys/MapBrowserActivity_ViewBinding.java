/*
 * Connects MapBrowserActivity's send, mapView and locationView fields to the views found by ID,
 * and clears them on unbind. The constructor without a root searches the window's decor view. Any
 * missing ID or wrong view type fails while binding.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class MapBrowserActivity_ViewBinding implements Unbinder {
  private MapBrowserActivity target;

  @UiThread
  public MapBrowserActivity_ViewBinding(MapBrowserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapBrowserActivity_ViewBinding(MapBrowserActivity target, View source) {
    this.target = target;

    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", WebView.class);
    target.locationView = Utils.findRequiredViewAsType(source, R.id.locationView, "field 'locationView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapBrowserActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException, so each binding
    // can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.send = null;
    target.mapView = null;
    target.locationView = null;
  }
}
