/*
 * Connects the activity's nine view fields to their views by looking up each R.id under a root
 * view. The one-argument constructor uses the window's decor view as that root. unbind sets every
 * field back to null and then drops the target reference. Calling unbind again after that throws
 * IllegalStateException.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;

public class FindRoommatePerfectInforActivity_ViewBinding implements Unbinder {
  private FindRoommatePerfectInforActivity target;

  @UiThread
  public FindRoommatePerfectInforActivity_ViewBinding(FindRoommatePerfectInforActivity target) {
    // Uses the decor view as root, so the activity's content view must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindRoommatePerfectInforActivity_ViewBinding(FindRoommatePerfectInforActivity target, View source) {
    this.target = target;

    // Each lookup is a required view of the stated type. The quoted field name is the label used
    // if the lookup fails.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", MySimpleDraweeView.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    target.rlSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rl_select_photo, "field 'rlSelectPhoto'", RelativeLayout.class);
    target.etInputNickname = Utils.findRequiredViewAsType(source, R.id.et_input_nickname, "field 'etInputNickname'", EditText.class);
    target.ivBoy = Utils.findRequiredViewAsType(source, R.id.iv_boy, "field 'ivBoy'", ImageView.class);
    target.tvBoy = Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'tvBoy'", TextView.class);
    target.ivGirl = Utils.findRequiredViewAsType(source, R.id.iv_girl, "field 'ivGirl'", ImageView.class);
    target.tvGirl = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'tvGirl'", TextView.class);
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FindRoommatePerfectInforActivity target = this.target;
    // Because target is cleared at the end, this check makes a second unbind fail instead of
    // quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPic = null;
    target.llPhoto = null;
    target.rlSelectPhoto = null;
    target.etInputNickname = null;
    target.ivBoy = null;
    target.tvBoy = null;
    target.ivGirl = null;
    target.tvGirl = null;
    target.tvNextStep = null;

    this.target = null;
  }
}
