/*
 * Binds every @BindView field of FindFriendsActivity, twenty views in all, from its layout, and
 * later clears them. The one-argument constructor searches from the window's decor view, while the
 * two-argument constructor accepts any root view holding these ids. Each lookup requires its id to
 * be present with the given class. unbind works only once: it drops the target and nulls every
 * field, and a second call throws IllegalStateException.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MyGridView;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

public class FindFriendsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value here is how a repeated unbind is
   * detected.
   */
  private FindFriendsActivity target;

  @UiThread
  public FindFriendsActivity_ViewBinding(FindFriendsActivity target) {
    // The decor view is the search root, so the activity's content view must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindFriendsActivity_ViewBinding(FindFriendsActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error raised if this id is missing or its view is
    // not an ImageView. Every class below must match the activity's field type and the layout.
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.tvContactFriendsNum = Utils.findRequiredViewAsType(source, R.id.tv_contact_friends_num, "field 'tvContactFriendsNum'", TextView.class);
    // Binding this row lets FindFriendsActivity attach its click listener after a load and compare
    // clicked views against it by identity.
    target.rlContactsFriends = Utils.findRequiredViewAsType(source, R.id.rl_contacts_friends, "field 'rlContactsFriends'", RelativeLayout.class);
    target.friendPic1 = Utils.findRequiredViewAsType(source, R.id.friend_pic1, "field 'friendPic1'", MySimpleDraweeView.class);
    target.friendName1 = Utils.findRequiredViewAsType(source, R.id.friend_name1, "field 'friendName1'", TextView.class);
    target.friendGuanzhuBtn1 = Utils.findRequiredViewAsType(source, R.id.friend_guanzhu_btn1, "field 'friendGuanzhuBtn1'", Button.class);
    target.friendGridView1 = Utils.findRequiredViewAsType(source, R.id.friend_grid_view1, "field 'friendGridView1'", MyGridView.class);
    target.friendFrom1 = Utils.findRequiredViewAsType(source, R.id.friend_from1, "field 'friendFrom1'", TextView.class);
    target.llFriendItem1 = Utils.findRequiredViewAsType(source, R.id.ll_friend_item1, "field 'llFriendItem1'", LinearLayout.class);
    target.friendPic2 = Utils.findRequiredViewAsType(source, R.id.friend_pic2, "field 'friendPic2'", MySimpleDraweeView.class);
    target.friendName2 = Utils.findRequiredViewAsType(source, R.id.friend_name2, "field 'friendName2'", TextView.class);
    target.friendGuanzhuBtn2 = Utils.findRequiredViewAsType(source, R.id.friend_guanzhu_btn2, "field 'friendGuanzhuBtn2'", Button.class);
    target.friendGridView2 = Utils.findRequiredViewAsType(source, R.id.friend_grid_view2, "field 'friendGridView2'", MyGridView.class);
    target.friendFrom2 = Utils.findRequiredViewAsType(source, R.id.friend_from2, "field 'friendFrom2'", TextView.class);
    target.llFriendItem2 = Utils.findRequiredViewAsType(source, R.id.ll_friend_item2, "field 'llFriendItem2'", LinearLayout.class);
    target.zzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'zzFrameLayout'", ZZFrameLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", ImageButton.class);
    target.previewBtn = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'previewBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFriendsActivity target = this.target;
    // unbind is not idempotent: after the first call the target is gone, and any later call fails
    // here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the local copy taken before this.target was nulled. After this,
    // any use of these fields in FindFriendsActivity, such as a late network callback, sees null.
    target.image1 = null;
    target.tvContactFriendsNum = null;
    target.rlContactsFriends = null;
    target.friendPic1 = null;
    target.friendName1 = null;
    target.friendGuanzhuBtn1 = null;
    target.friendGridView1 = null;
    target.friendFrom1 = null;
    target.llFriendItem1 = null;
    target.friendPic2 = null;
    target.friendName2 = null;
    target.friendGuanzhuBtn2 = null;
    target.friendGridView2 = null;
    target.friendFrom2 = null;
    target.llFriendItem2 = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.rightBtn = null;
    target.previewBtn = null;
  }
}
