/*
 * Fills the single pager field of a MyHouseAdapter.HouseAdHolder from a row view and later
 * releases it. The constructor binds it; unbind may run once afterwards.
 */
package com.braredex.norbeza.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.AutoScrollViewPager;

public class MyHouseAdapter$HouseAdHolder_ViewBinding implements Unbinder {
  private MyHouseAdapter.HouseAdHolder target;

  @UiThread
  public MyHouseAdapter$HouseAdHolder_ViewBinding(MyHouseAdapter.HouseAdHolder target, View source) {
    this.target = target;

    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", AutoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHouseAdapter.HouseAdHolder target = this.target;
    // A second unbind finds target null and throws. target is nulled before the field is released,
    // so the guard holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
  }
}
