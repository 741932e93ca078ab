/*
 * Binds the activity's six annotated view fields by looking up each id under a root view, and sets
 * them back to null on unbind.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class MapSearchHouseActivity_ViewBinding implements Unbinder {
  private MapSearchHouseActivity target;

  @UiThread
  public MapSearchHouseActivity_ViewBinding(MapSearchHouseActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSearchHouseActivity_ViewBinding(MapSearchHouseActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or belongs
    // to another view type.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", WebView.class);
    target.tvResearch = Utils.findRequiredViewAsType(source, R.id.tv_research, "field 'tvResearch'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.filterBtn = Utils.findRequiredViewAsType(source, R.id.filterBtn, "field 'filterBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSearchHouseActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity no longer refers to its views after unbind.
    target.mapView = null;
    target.tvResearch = null;
    target.mViewPager = null;
    target.backBtn = null;
    target.title = null;
    target.filterBtn = null;
  }
}
