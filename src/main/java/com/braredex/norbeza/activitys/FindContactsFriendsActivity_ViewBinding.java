/*
 * Binds ten views from FindContactsFriendsActivity's layout into that activity's fields, and later
 * clears them. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor assigns every field, and each lookup requires its id to be present with
 * the given type. unbind drops the target and nulls every field; it works only once, and a second
 * call throws IllegalStateException.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MyFixedListView;
import com.braredex.norbeza.views.MyScrollView;
import com.braredex.norbeza.views.ZZFrameLayout;

public class FindContactsFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind sets it to null and uses that null to
   * detect a repeated call.
   */
  private FindContactsFriendsActivity target;

  @UiThread
  public FindContactsFriendsActivity_ViewBinding(FindContactsFriendsActivity target) {
    // Searches from the whole decor view, so the activity's content view must already be set, or
    // the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindContactsFriendsActivity_ViewBinding(FindContactsFriendsActivity target,
      View source) {
    this.target = target;

    // The quoted string names the field in the error raised when this id is missing or its view
    // has another type, so each class here must match the layout.
    target.mTvContactFriendsNum = Utils.findRequiredViewAsType(source, R.id.tv_contact_friends_num, "field 'mTvContactFriendsNum'", TextView.class);
    target.mContactFriendsFocusAll = Utils.findRequiredViewAsType(source, R.id.contact_friends_focus_all, "field 'mContactFriendsFocusAll'", TextView.class);
    target.mContactFocusList = Utils.findRequiredViewAsType(source, R.id.contact_focus_list, "field 'mContactFocusList'", MyFixedListView.class);
    target.mContactInviteList = Utils.findRequiredViewAsType(source, R.id.contact_invite_list, "field 'mContactInviteList'", MyFixedListView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", MyScrollView.class);
    target.mZzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'", ZZFrameLayout.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'mBackBtn'", ImageButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'mRightBtn'", ImageButton.class);
    target.mPreviewBtn = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'mPreviewBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindContactsFriendsActivity target = this.target;
    // A local copy is kept before this.target is cleared, so the fields below can still be nulled
    // through it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContactFriendsNum = null;
    target.mContactFriendsFocusAll = null;
    target.mContactFocusList = null;
    target.mContactInviteList = null;
    target.mScrollView = null;
    target.mZzFrameLayout = null;
    target.mBackBtn = null;
    target.mTitle = null;
    target.mRightBtn = null;
    target.mPreviewBtn = null;
  }
}
