/*
 * Connects the avatar and name views of one selected-invitee chip to its ViewHolder, and releases
 * them in unbind. Each view is found by id inside the chip's root view, and a missing or wrongly
 * typed view fails with a message naming the field. Because target is nulled on the first unbind,
 * a second call throws IllegalStateException.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;

public class InviteToGroupActivity$InviteListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InviteToGroupActivity.InviteListAdapter.ViewHolder target;

  @UiThread
  public InviteToGroupActivity$InviteListAdapter$ViewHolder_ViewBinding(
      InviteToGroupActivity.InviteListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mInvitePic = Utils.findRequiredViewAsType(source, R.id.invite_pic, "field 'mInvitePic'", MySimpleDraweeView.class);
    target.mInviteName = Utils.findRequiredViewAsType(source, R.id.invite_name, "field 'mInviteName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteToGroupActivity.InviteListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInvitePic = null;
    target.mInviteName = null;
  }
}
