/*
 * Butter Knife binding for MapNavigationDialog. It finds the dialog's nine views by id under a
 * source view and assigns them to the dialog's package-visible fields. unbind sets them back to
 * null.
 */
package com.braredex.norbeza.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class MapNavigationDialog_ViewBinding implements Unbinder {
  private MapNavigationDialog target;

  @UiThread
  public MapNavigationDialog_ViewBinding(MapNavigationDialog target) {
    // The one-argument form searches the dialog window's decor view, which is what
    // ButterKnife.bind(dialog) passes. The window must already hold the content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapNavigationDialog_ViewBinding(MapNavigationDialog target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is missing or the view has another
    // type, so the layout must contain all nine views.
    target.tvBaiduMap = Utils.findRequiredViewAsType(source, R.id.tv_baidu_map, "field 'tvBaiduMap'", TextView.class);
    target.tvGaodeMap = Utils.findRequiredViewAsType(source, R.id.tv_gaode_map, "field 'tvGaodeMap'", TextView.class);
    target.tvGoogleMap = Utils.findRequiredViewAsType(source, R.id.tv_google_map, "field 'tvGoogleMap'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.llCopyAddr = Utils.findRequiredViewAsType(source, R.id.ll_copy_addr, "field 'llCopyAddr'", LinearLayout.class);
    target.llCopyGps = Utils.findRequiredViewAsType(source, R.id.ll_copy_gps, "field 'llCopyGps'", LinearLayout.class);
    target.llBaiduMap = Utils.findRequiredViewAsType(source, R.id.ll_baidu_map, "field 'llBaiduMap'", LinearLayout.class);
    target.llGaodeMap = Utils.findRequiredViewAsType(source, R.id.ll_gaode_map, "field 'llGaodeMap'", LinearLayout.class);
    target.llGoogleMap = Utils.findRequiredViewAsType(source, R.id.ll_google_map, "field 'llGoogleMap'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapNavigationDialog target = this.target;
    // Unbinding twice throws. The target is cleared first, so the binding no longer refers to the
    // dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the dialog must not touch its views after unbind.
    target.tvBaiduMap = null;
    target.tvGaodeMap = null;
    target.tvGoogleMap = null;
    target.tvCancel = null;
    target.llCopyAddr = null;
    target.llCopyGps = null;
    target.llBaiduMap = null;
    target.llGaodeMap = null;
    target.llGoogleMap = null;
  }
}
