/*
 * Looks up the follow_layout view of the list's header row and stores it in ViewHolder0, failing
 * if the view is missing or of another type; unbind nulls the field and target, so a second call
 * throws.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class CreateGroupActivity$ViewHolder0_ViewBinding implements Unbinder {
  private CreateGroupActivity.ViewHolder0 target;

  @UiThread
  public CreateGroupActivity$ViewHolder0_ViewBinding(CreateGroupActivity.ViewHolder0 target,
      View source) {
    this.target = target;

    target.followLayout = Utils.findRequiredViewAsType(source, R.id.follow_layout, "field 'followLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupActivity.ViewHolder0 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followLayout = null;
  }
}
