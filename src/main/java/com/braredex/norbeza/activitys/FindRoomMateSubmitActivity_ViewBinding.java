/*
 * Butter Knife binding for the submit screen. It finds the submit button and the conditions list,
 * either from the window's decor view or from a given source view, and assigns them to the
 * activity. unbind() nulls both fields and throws if it is called twice.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class FindRoomMateSubmitActivity_ViewBinding implements Unbinder {
  private FindRoomMateSubmitActivity target;

  @UiThread
  public FindRoomMateSubmitActivity_ViewBinding(FindRoomMateSubmitActivity target) {
    // Uses the decor view, so the layout must be inflated before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindRoomMateSubmitActivity_ViewBinding(FindRoomMateSubmitActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup fail, naming the field in the
    // error.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.lvSubmitCondition = Utils.findRequiredViewAsType(source, R.id.lv_submit_condition, "field 'lvSubmitCondition'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRoomMateSubmitActivity target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.lvSubmitCondition = null;
  }
}
