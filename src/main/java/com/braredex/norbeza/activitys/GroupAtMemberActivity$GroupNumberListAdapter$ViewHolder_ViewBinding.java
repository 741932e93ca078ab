/*
 * Copies the avatar and name views of one member row into a GroupAtMemberActivity list ViewHolder,
 * looking each up by id inside the row view. unbind later clears those fields again.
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

public class GroupAtMemberActivity$GroupNumberListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupAtMemberActivity.GroupNumberListAdapter.ViewHolder target;

  @UiThread
  public GroupAtMemberActivity$GroupNumberListAdapter$ViewHolder_ViewBinding(
      GroupAtMemberActivity.GroupNumberListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // type. The quoted field name is only used in that error message.
    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", MySimpleDraweeView.class);
    target.mTxtIcon = Utils.findRequiredViewAsType(source, R.id.txt_icon, "field 'mTxtIcon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAtMemberActivity.GroupNumberListAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds, because the target is set to null right after this check and
    // any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIcon = null;
    target.mTxtIcon = null;
  }
}
