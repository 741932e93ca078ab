/*
 * Finds the activity's five bound views inside a root view and assigns them to its fields, then
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * root. Each lookup throws if the id is missing or the view has the wrong type. Unbind may run
 * once; a second call throws IllegalStateException.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.CanotSlidingViewpager;

public class FindRoommateNoHouseStepActivity_ViewBinding implements Unbinder {
  private FindRoommateNoHouseStepActivity target;

  @UiThread
  public FindRoommateNoHouseStepActivity_ViewBinding(FindRoommateNoHouseStepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindRoommateNoHouseStepActivity_ViewBinding(FindRoommateNoHouseStepActivity target,
      View source) {
    this.target = target;

    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.findRoommateTypePager = Utils.findRequiredViewAsType(source, R.id.find_roommate_type_pager, "field 'findRoommateTypePager'", CanotSlidingViewpager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRoommateNoHouseStepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call fails the null check above.
    this.target = null;

    target.view1 = null;
    target.view2 = null;
    target.findRoommateTypePager = null;
    target.title = null;
    target.backBtn = null;
  }
}
