/*
 * Connects the four views of one friend-list row to the fields of its ViewHolder, then releases
 * them when unbind is called. The constructor finds each view by id inside the row's root view.
 * The field name is passed so that a missing view, or one of the wrong type, fails with a message
 * naming that field. unbind sets the same four fields back to null.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;

public class InviteToGroupActivity$InviteFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteToGroupActivity.InviteFriendAdapter.ViewHolder target;

  @UiThread
  public InviteToGroupActivity$InviteFriendAdapter$ViewHolder_ViewBinding(
      InviteToGroupActivity.InviteFriendAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mPic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'mPic'", MySimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mLlFansItem = Utils.findRequiredViewAsType(source, R.id.ll_fans_item, "field 'mLlFansItem'", LinearLayout.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteToGroupActivity.InviteFriendAdapter.ViewHolder target = this.target;
    // target is cleared before the fields are nulled, so a second unbind on this binding throws
    // here instead of touching a holder that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPic = null;
    target.mName = null;
    target.mLlFansItem = null;
    target.mIvSelect = null;
  }
}
