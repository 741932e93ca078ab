/*
 * Wires the three row views of a list item onto a ViewHolder's fields by id, and clears them again
 * on unbind. The constructor looks up each view under the given root and fails if one is missing
 * or has the wrong type. unbind nulls the fields and may run only once.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;

public class SelectMyFocusUserActivity$InviteFriendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectMyFocusUserActivity.InviteFriendAdapter.ViewHolder target;

  @UiThread
  public SelectMyFocusUserActivity$InviteFriendAdapter$ViewHolder_ViewBinding(SelectMyFocusUserActivity.InviteFriendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mPic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'mPic'", MySimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mLlFansItem = Utils.findRequiredViewAsType(source, R.id.ll_fans_item, "field 'mLlFansItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectMyFocusUserActivity.InviteFriendAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the binding can't be released
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPic = null;
    target.mName = null;
    target.mLlFansItem = null;
  }
}
