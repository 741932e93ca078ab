/*
 * Fills CooperationActivity's four view fields from a view tree and clears them again on unbind.
 * The one-argument constructor searches the window's decor view. findRequiredViewAsType looks up
 * each id and casts the view to the given class. unbind nulls the stored target, so a second call
 * throws IllegalStateException.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MyViewPager;

public class CooperationActivity_ViewBinding implements Unbinder {
  private CooperationActivity target;

  @UiThread
  public CooperationActivity_ViewBinding(CooperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CooperationActivity_ViewBinding(CooperationActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is absent from the
    // source view.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MyViewPager.class);
    target.tab1MainPageLayout = Utils.findRequiredViewAsType(source, R.id.tab1MainPageLayout, "field 'tab1MainPageLayout'", RelativeLayout.class);
    target.tab2ShopDetailLayout = Utils.findRequiredViewAsType(source, R.id.tab2ShopDetailLayout, "field 'tab2ShopDetailLayout'", RelativeLayout.class);
    target.tab4MeLayout = Utils.findRequiredViewAsType(source, R.id.tab4MeLayout, "field 'tab4MeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CooperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
    target.viewPager = null;
    target.tab1MainPageLayout = null;
    target.tab2ShopDetailLayout = null;
    target.tab4MeLayout = null;
  }
}
