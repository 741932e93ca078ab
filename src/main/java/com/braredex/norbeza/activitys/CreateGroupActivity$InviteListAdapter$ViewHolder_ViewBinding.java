/*
 * Fills the picture and name fields of a selected-person strip row holder from its row view, and
 * clears them again on unbind. Each id must resolve to a view of the stated type or the lookup
 * fails. unbind works once per binding: a second call throws because target is already null.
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

public class CreateGroupActivity$InviteListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreateGroupActivity.InviteListAdapter.ViewHolder target;

  @UiThread
  public CreateGroupActivity$InviteListAdapter$ViewHolder_ViewBinding(CreateGroupActivity.InviteListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mInvitePic = Utils.findRequiredViewAsType(source, R.id.invite_pic, "field 'mInvitePic'", MySimpleDraweeView.class);
    target.mInviteName = Utils.findRequiredViewAsType(source, R.id.invite_name, "field 'mInviteName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupActivity.InviteListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInvitePic = null;
    target.mInviteName = null;
  }
}
