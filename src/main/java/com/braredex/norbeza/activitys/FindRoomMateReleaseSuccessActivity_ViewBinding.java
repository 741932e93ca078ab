/*
 * Butter Knife view binding for the release-success screen. The constructor looks up the five
 * required views and assigns them to the activity's fields. unbind() nulls those fields and can
 * run only once.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;

public class FindRoomMateReleaseSuccessActivity_ViewBinding implements Unbinder {
  private FindRoomMateReleaseSuccessActivity target;

  @UiThread
  public FindRoomMateReleaseSuccessActivity_ViewBinding(FindRoomMateReleaseSuccessActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindRoomMateReleaseSuccessActivity_ViewBinding(FindRoomMateReleaseSuccessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the quoted
    // field name appears in that error.
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvContinueImprove = Utils.findRequiredViewAsType(source, R.id.tv_continue_improve, "field 'tvContinueImprove'", TextView.class);
    target.ivHasRoom = Utils.findRequiredViewAsType(source, R.id.iv_has_room, "field 'ivHasRoom'", ImageView.class);
    target.userPic = Utils.findRequiredViewAsType(source, R.id.user_pic, "field 'userPic'", MySimpleDraweeView.class);
    target.rlNoRoom = Utils.findRequiredViewAsType(source, R.id.rl_no_room, "field 'rlNoRoom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRoomMateReleaseSuccessActivity target = this.target;
    // The first unbind clears target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComplete = null;
    target.tvContinueImprove = null;
    target.ivHasRoom = null;
    target.userPic = null;
    target.rlNoRoom = null;
  }
}
