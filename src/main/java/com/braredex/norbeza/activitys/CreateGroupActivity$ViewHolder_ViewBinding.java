/*
 * Fills the four row views of a follow-list entry (picture, name, clickable row and tick image)
 * from the inflated row view into ViewHolder, and clears them on unbind. Every lookup is required,
 * so a layout that lacks any of these ids, or holds another view type under one, fails when it is
 * bound. target is nulled before the fields, so a second unbind throws instead of clearing twice.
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

public class CreateGroupActivity$ViewHolder_ViewBinding implements Unbinder {
  private CreateGroupActivity.ViewHolder target;

  @UiThread
  public CreateGroupActivity$ViewHolder_ViewBinding(CreateGroupActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.mPic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'mPic'", MySimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mLlFansItem = Utils.findRequiredViewAsType(source, R.id.ll_fans_item, "field 'mLlFansItem'", LinearLayout.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateGroupActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPic = null;
    target.mName = null;
    target.mLlFansItem = null;
    target.mIvSelect = null;
  }
}
