/*
 * Connects NotificationSwitchActivity's view fields to views found by id under a root view, and
 * clears them again in unbind. The one-argument constructor uses the activity window's decor view
 * as the root, so it must run after the activity's layout is set. Every lookup is required, and
 * the quoted field description names the field in the error raised when a view is missing or of
 * another type.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MyToggleButton;

public class NotificationSwitchActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields; it is null once unbinding has happened.
   */
  private NotificationSwitchActivity target;

  @UiThread
  public NotificationSwitchActivity_ViewBinding(NotificationSwitchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationSwitchActivity_ViewBinding(NotificationSwitchActivity target, View source) {
    // Fields are filled in declaration order, so a failed lookup stops the constructor partway and
    // leaves the earlier fields set.
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", ImageButton.class);
    target.previewBtn = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'previewBtn'", TextView.class);
    target.allMsgSwitch = Utils.findRequiredViewAsType(source, R.id.all_msg_switch, "field 'allMsgSwitch'", MyToggleButton.class);
    target.jingxuanSwitch = Utils.findRequiredViewAsType(source, R.id.jingxuan_switch, "field 'jingxuanSwitch'", MyToggleButton.class);
    target.uLikeSwitch = Utils.findRequiredViewAsType(source, R.id.u_like_switch, "field 'uLikeSwitch'", MyToggleButton.class);
    target.roommateSwitch = Utils.findRequiredViewAsType(source, R.id.roommate_switch, "field 'roommateSwitch'", MyToggleButton.class);
    target.inviteGroupSwitch = Utils.findRequiredViewAsType(source, R.id.invite_group_switch, "field 'inviteGroupSwitch'", MyToggleButton.class);
    target.llAllchildSwitch = Utils.findRequiredViewAsType(source, R.id.ll_allchild_switch, "field 'llAllchildSwitch'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSwitchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.rightBtn = null;
    target.previewBtn = null;
    target.allMsgSwitch = null;
    target.jingxuanSwitch = null;
    target.uLikeSwitch = null;
    target.roommateSwitch = null;
    target.inviteGroupSwitch = null;
    target.llAllchildSwitch = null;
  }
}
