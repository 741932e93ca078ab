/*
 * Binds and releases the three child views of one member cell on the group-detail screen. The
 * constructor looks up each view by id in the inflated cell and stores it on the holder. unbind
 * later clears those fields again.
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

public class GroupsDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  private GroupsDetailActivity.ViewHolder target;

  @UiThread
  public GroupsDetailActivity$ViewHolder_ViewBinding(GroupsDetailActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.mImgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'mImgIcon'", MySimpleDraweeView.class);
    target.mTxtIcon = Utils.findRequiredViewAsType(source, R.id.txt_icon, "field 'mTxtIcon'", TextView.class);
    target.tvNorbeza = Utils.findRequiredViewAsType(source, R.id.tv_norbeza, "field 'tvNorbeza'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupsDetailActivity.ViewHolder target = this.target;
    // A second unbind finds target already nulled and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgIcon = null;
    target.mTxtIcon = null;
    target.tvNorbeza = null;
  }
}
