/*
 * Looks up the tab layout and the pager for DisMyFindRoommateActivity and assigns them to its
 * bound fields, failing during binding if either id is missing or has the wrong type. unbind
 * clears both fields and may run only once.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.braredex.norbeza.R;

public class DisMyFindRoommateActivity_ViewBinding implements Unbinder {
  private DisMyFindRoommateActivity target;

  @UiThread
  public DisMyFindRoommateActivity_ViewBinding(DisMyFindRoommateActivity target) {
    // Uses the activity's window decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisMyFindRoommateActivity_ViewBinding(DisMyFindRoommateActivity target, View source) {
    this.target = target;

    target.groupTypeTabs = Utils.findRequiredViewAsType(source, R.id.group_type_tabs, "field 'groupTypeTabs'", CommonTabLayout.class);
    target.groupTypePager = Utils.findRequiredViewAsType(source, R.id.group_type_pager, "field 'groupTypePager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisMyFindRoommateActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupTypeTabs = null;
    target.groupTypePager = null;
  }
}
