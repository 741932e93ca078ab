/*
 * Binds the views of a HouseListActivity layout into that activity's fields, and clears them
 * again. The two-argument constructor looks up each id under a root view and assigns the result to
 * the matching field on target. unbind nulls those same fields. The binding holds on to target
 * between the two calls, so each binding can be unbound only once.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.braredex.norbeza.R;

public class HouseListActivity_ViewBinding implements Unbinder {
  private HouseListActivity target;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the whole content view.
   * The activity's layout must already be set, or the first required lookup throws.
   */
  @UiThread
  public HouseListActivity_ViewBinding(HouseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseListActivity_ViewBinding(HouseListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type. The
    // quoted field text is what names the field in that error message.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.searchEdit, "field 'searchEdit'", TextView.class);
    target.topZixunBtn = Utils.findRequiredViewAsType(source, R.id.topZixunBtn, "field 'topZixunBtn'", ImageView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", LinearLayout.class);
    target.filterPaixun = Utils.findRequiredViewAsType(source, R.id.filterPaixun, "field 'filterPaixun'", TextView.class);
    target.filterPaixunImg = Utils.findRequiredViewAsType(source, R.id.filterPaixunImg, "field 'filterPaixunImg'", ImageView.class);
    target.sortingBtn = Utils.findRequiredViewAsType(source, R.id.sortingBtn, "field 'sortingBtn'", LinearLayout.class);
    target.filterBtn = Utils.findRequiredViewAsType(source, R.id.filterBtn, "field 'filterBtn'", LinearLayout.class);
    target.mapBtn = Utils.findRequiredViewAsType(source, R.id.mapBtn, "field 'mapBtn'", LinearLayout.class);
    // filterLayout is fetched as a plain View, so no type check is made for it.
    target.filterLayout = Utils.findRequiredView(source, R.id.filterLayout, "field 'filterLayout'");
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.mXRecyclerView, "field 'mXRecyclerView'", XRecyclerView.class);
  }

  /**
   * Clearing this.target before the fields means a second unbind call hits the null check and
   * throws, rather than repeating the work.
   */
  @Override
  @CallSuper
  public void unbind() {
    HouseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.searchEdit = null;
    target.topZixunBtn = null;
    target.bar = null;
    target.filterPaixun = null;
    target.filterPaixunImg = null;
    target.sortingBtn = null;
    target.filterBtn = null;
    target.mapBtn = null;
    target.filterLayout = null;
    target.noData = null;
    target.mXRecyclerView = null;
  }
}
