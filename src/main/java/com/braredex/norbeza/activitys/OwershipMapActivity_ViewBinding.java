/*
 * Looks up eight views of OwershipMapActivity by resource id and writes them into the activity's
 * fields, then unbind sets those same eight fields back to null. All lookups happen during
 * construction, and unbind may run only once after that.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.braredex.norbeza.R;
import com.braredex.norbeza.views.CustomViewPager;

public class OwershipMapActivity_ViewBinding implements Unbinder {
  private OwershipMapActivity target;

  /**
   * The one-argument form searches from the window's decor view, so the activity's layout must
   * already be set, or the first required lookup throws.
   */
  @UiThread
  public OwershipMapActivity_ViewBinding(OwershipMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OwershipMapActivity_ViewBinding(OwershipMapActivity target, View source) {
    this.target = target;

    // Lookups run in order and stop at the first failure. If hotCityGridView's id were missing,
    // the seven earlier fields would already be assigned when the exception leaves the
    // constructor.
    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.bridgeWebView, "field 'bridgeWebView'", BridgeWebView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llCountryCity = Utils.findRequiredViewAsType(source, R.id.ll_country_city, "field 'llCountryCity'", LinearLayout.class);
    target.hotCountryGridView = Utils.findRequiredViewAsType(source, R.id.hotCountryGridView, "field 'hotCountryGridView'", GridView.class);
    target.hotCityGridView = Utils.findRequiredViewAsType(source, R.id.hotCityGridView, "field 'hotCityGridView'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the reference to a local and clearing this.target before nulling the views means a
    // second call finds null and throws instead of clearing again.
    OwershipMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bridgeWebView = null;
    target.mViewPager = null;
    target.backBtn = null;
    target.title = null;
    target.ivArrow = null;
    target.llCountryCity = null;
    target.hotCountryGridView = null;
    target.hotCityGridView = null;
  }
}
