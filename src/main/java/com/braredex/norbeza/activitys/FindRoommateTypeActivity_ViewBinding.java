/*
 * Looks up the FindRoommateTypeActivity view fields by id under a root view and assigns them, then
 * clears them all on unbind. The constructor must run before the fields are used, and unbind works
 * only once.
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

public class FindRoommateTypeActivity_ViewBinding implements Unbinder {
  private FindRoommateTypeActivity target;

  @UiThread
  public FindRoommateTypeActivity_ViewBinding(FindRoommateTypeActivity target) {
    // The decor view of the activity window serves as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindRoommateTypeActivity_ViewBinding(FindRoommateTypeActivity target, View source) {
    this.target = target;

    // Every field uses a required lookup, so a missing id makes ButterKnife throw with the quoted
    // field name; mBottom is kept as a plain View.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvRoommateType = Utils.findRequiredViewAsType(source, R.id.tv_roommate_type, "field 'tvRoommateType'", TextView.class);
    target.tvRoomAddr = Utils.findRequiredViewAsType(source, R.id.tv_room_addr, "field 'tvRoomAddr'", TextView.class);
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    target.mBottom = Utils.findRequiredView(source, R.id.mBottom, "field 'mBottom'");
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRoommateTypeActivity target = this.target;
    // Clearing target before the fields means a repeated unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.tvRoommateType = null;
    target.tvRoomAddr = null;
    target.tvNextStep = null;
    target.mBottom = null;
    target.tvSchool = null;
  }
}
