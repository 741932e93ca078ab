/*
 * Binds the views of the detail screen's layout into fields of MapDetailActivity and later clears
 * them. The constructor looks up each view by resource id under a root view, checks it against the
 * field's declared type and assigns it to the activity. The unbind method nulls those same fields
 * and may run only once. Build the binding after the layout is in place, and unbind before the
 * activity is dropped.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MyHorizontalScrollView;

public class MapDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; it becomes null after unbind, which marks the bindings as
   * cleared.
   */
  private MapDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or no required id is found and construction fails.
   */
  @UiThread
  public MapDetailActivity_ViewBinding(MapDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view holding the ids will do; each lookup searches only inside its subtree.
   */
  @UiThread
  public MapDetailActivity_ViewBinding(MapDetailActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws IllegalStateException, with the quoted field
    // name in its message, if the id is missing or the view is not of the given class.
    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'bridgeWebView'", BridgeWebView.class);
    // Each category from bus through leisure binds three views with the same id pattern: the iv_
    // ImageView, the tv_ TextView and the ll_ LinearLayout container. That makes eight groups of
    // three.
    target.ivTypeBus = Utils.findRequiredViewAsType(source, R.id.iv_type_bus, "field 'ivTypeBus'", ImageView.class);
    target.tvTypeBus = Utils.findRequiredViewAsType(source, R.id.tv_type_bus, "field 'tvTypeBus'", TextView.class);
    target.llTypeBus = Utils.findRequiredViewAsType(source, R.id.ll_type_bus, "field 'llTypeBus'", LinearLayout.class);
    target.ivTypeSubway = Utils.findRequiredViewAsType(source, R.id.iv_type_subway, "field 'ivTypeSubway'", ImageView.class);
    target.tvTypeSubway = Utils.findRequiredViewAsType(source, R.id.tv_type_subway, "field 'tvTypeSubway'", TextView.class);
    target.llTypeSubway = Utils.findRequiredViewAsType(source, R.id.ll_type_subway, "field 'llTypeSubway'", LinearLayout.class);
    target.ivTypeSchool = Utils.findRequiredViewAsType(source, R.id.iv_type_school, "field 'ivTypeSchool'", ImageView.class);
    target.tvTypeSchool = Utils.findRequiredViewAsType(source, R.id.tv_type_school, "field 'tvTypeSchool'", TextView.class);
    target.llTypeSchool = Utils.findRequiredViewAsType(source, R.id.ll_type_school, "field 'llTypeSchool'", LinearLayout.class);
    target.ivTypeHosipatol = Utils.findRequiredViewAsType(source, R.id.iv_type_hosipatol, "field 'ivTypeHosipatol'", ImageView.class);
    target.tvTypeHosipatol = Utils.findRequiredViewAsType(source, R.id.tv_type_hosipatol, "field 'tvTypeHosipatol'", TextView.class);
    target.llTypeHosipatol = Utils.findRequiredViewAsType(source, R.id.ll_type_hosipatol, "field 'llTypeHosipatol'", LinearLayout.class);
    target.ivTypeShopping = Utils.findRequiredViewAsType(source, R.id.iv_type_shopping, "field 'ivTypeShopping'", ImageView.class);
    target.tvTypeShopping = Utils.findRequiredViewAsType(source, R.id.tv_type_shopping, "field 'tvTypeShopping'", TextView.class);
    target.llTypeShopping = Utils.findRequiredViewAsType(source, R.id.ll_type_shopping, "field 'llTypeShopping'", LinearLayout.class);
    target.ivTypeFood = Utils.findRequiredViewAsType(source, R.id.iv_type_food, "field 'ivTypeFood'", ImageView.class);
    target.tvTypeFood = Utils.findRequiredViewAsType(source, R.id.tv_type_food, "field 'tvTypeFood'", TextView.class);
    target.llTypeFood = Utils.findRequiredViewAsType(source, R.id.ll_type_food, "field 'llTypeFood'", LinearLayout.class);
    target.ivTypeBank = Utils.findRequiredViewAsType(source, R.id.iv_type_bank, "field 'ivTypeBank'", ImageView.class);
    target.tvTypeBank = Utils.findRequiredViewAsType(source, R.id.tv_type_bank, "field 'tvTypeBank'", TextView.class);
    target.llTypeBank = Utils.findRequiredViewAsType(source, R.id.ll_type_bank, "field 'llTypeBank'", LinearLayout.class);
    target.ivTypeLeisure = Utils.findRequiredViewAsType(source, R.id.iv_type_leisure, "field 'ivTypeLeisure'", ImageView.class);
    target.tvTypeLeisure = Utils.findRequiredViewAsType(source, R.id.tv_type_leisure, "field 'tvTypeLeisure'", TextView.class);
    target.llTypeLeisure = Utils.findRequiredViewAsType(source, R.id.ll_type_leisure, "field 'llTypeLeisure'", LinearLayout.class);
    // The type check is against the project's own scroll view class, so the layout must declare
    // that class under this id.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyHorizontalScrollView.class);
    target.tvHouseLocation = Utils.findRequiredViewAsType(source, R.id.tv_house_location, "field 'tvHouseLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and cleared before any view field is reset, so a second call
    // hits the null check and throws instead of running again.
    MapDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so the activity holds no views from this
    // layout afterward. A field added to the constructor needs a matching line below.
    target.bridgeWebView = null;
    target.ivTypeBus = null;
    target.tvTypeBus = null;
    target.llTypeBus = null;
    target.ivTypeSubway = null;
    target.tvTypeSubway = null;
    target.llTypeSubway = null;
    target.ivTypeSchool = null;
    target.tvTypeSchool = null;
    target.llTypeSchool = null;
    target.ivTypeHosipatol = null;
    target.tvTypeHosipatol = null;
    target.llTypeHosipatol = null;
    target.ivTypeShopping = null;
    target.tvTypeShopping = null;
    target.llTypeShopping = null;
    target.ivTypeFood = null;
    target.tvTypeFood = null;
    target.llTypeFood = null;
    target.ivTypeBank = null;
    target.tvTypeBank = null;
    target.llTypeBank = null;
    target.ivTypeLeisure = null;
    target.tvTypeLeisure = null;
    target.llTypeLeisure = null;
    target.scrollView = null;
    target.tvHouseLocation = null;
  }
}
