/*
 * Binds the avatar and name views of one member row, and clears them again. Unbinding sets both
 * fields to null, and a second unbind throws IllegalStateException.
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

public class GroupMembersListActivity$GroupNumberListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupMembersListActivity.GroupNumberListAdapter.ViewHolder target;

  @UiThread
  public GroupMembersListActivity$GroupNumberListAdapter$ViewHolder_ViewBinding(GroupMembersListActivity.GroupNumberListAdapter.ViewHolder target,
      View source) {
    // The source is the row view passed in by the caller, so both ids are resolved within that row
    // only.
    this.target = target;

    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", MySimpleDraweeView.class);
    target.mTxtIcon = Utils.findRequiredViewAsType(source, R.id.txt_icon, "field 'mTxtIcon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMembersListActivity.GroupNumberListAdapter.ViewHolder target = this.target;
    // Stops a second unbind after the target has been dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIcon = null;
    target.mTxtIcon = null;
  }
}
