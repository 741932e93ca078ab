/*
 * Connects the view fields of FindRoommateStepActivity to views in its layout by id and clears
 * them again on unbind. The constructor looks each view up under a root view, and unbind drops the
 * target and nulls every field it set.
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

public class FindRoommateStepActivity_ViewBinding implements Unbinder {
  private FindRoommateStepActivity target;

  @UiThread
  public FindRoommateStepActivity_ViewBinding(FindRoommateStepActivity target) {
    // Uses the activity window's decor view as the root, so all ids are searched in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindRoommateStepActivity_ViewBinding(FindRoommateStepActivity target, View source) {
    this.target = target;

    // Each lookup is a required one: ButterKnife throws if the id is missing, and the quoted text
    // names the field in that error.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.findRoommateTypePager = Utils.findRequiredViewAsType(source, R.id.find_roommate_type_pager, "field 'findRoommateTypePager'", CanotSlidingViewpager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", ImageButton.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRoommateStepActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the activity holding no references to its views after unbind.
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.view6 = null;
    target.findRoommateTypePager = null;
    target.title = null;
    target.rightBtn = null;
    target.backBtn = null;
  }
}
