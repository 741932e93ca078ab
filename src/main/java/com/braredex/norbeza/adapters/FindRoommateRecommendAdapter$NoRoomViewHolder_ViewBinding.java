/*
 * Binds the twelve views of a room-seeker row to a NoRoomViewHolder, and unbind clears them again.
 * The views are the avatar, name, sex icon, age, school, budget, move-in and lease lines, the
 * sex-and-age badge, the clickable row and two spacers. onBindViewHolder relies on every field
 * being non-null, which holds from construction until unbind. Each id is required, so construction
 * fails at once if the row layout lacks one.
 */
package com.braredex.norbeza.adapters;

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

public class FindRoommateRecommendAdapter$NoRoomViewHolder_ViewBinding implements Unbinder {
  private FindRoommateRecommendAdapter.NoRoomViewHolder target;

  @UiThread
  public FindRoommateRecommendAdapter$NoRoomViewHolder_ViewBinding(
      FindRoommateRecommendAdapter.NoRoomViewHolder target, View source) {
    this.target = target;

    // The ids mix camelCase names such as userPic with snake_case names such as tv_my_buget, and
    // each must match the layout exactly.
    target.userPic = Utils.findRequiredViewAsType(source, R.id.userPic, "field 'userPic'", MySimpleDraweeView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.userSex, "field 'userSex'", ImageView.class);
    target.userAge = Utils.findRequiredViewAsType(source, R.id.userAge, "field 'userAge'", TextView.class);
    target.tvUserSchool = Utils.findRequiredViewAsType(source, R.id.tvUserSchool, "field 'tvUserSchool'", TextView.class);
    target.tvMyBuget = Utils.findRequiredViewAsType(source, R.id.tv_my_buget, "field 'tvMyBuget'", TextView.class);
    target.tvMoveinTime = Utils.findRequiredViewAsType(source, R.id.tv_movein_time, "field 'tvMoveinTime'", TextView.class);
    // userSexAndAge is the container whose background onBindViewHolder swaps by sex, so it is
    // typed as a LinearLayout rather than a bare View.
    target.userSexAndAge = Utils.findRequiredViewAsType(source, R.id.userSexAndAge, "field 'userSexAndAge'", LinearLayout.class);
    target.itemNoRoom = Utils.findRequiredViewAsType(source, R.id.item_no_room, "field 'itemNoRoom'", LinearLayout.class);
    target.tvRentTime = Utils.findRequiredViewAsType(source, R.id.tv_rent_time, "field 'tvRentTime'", TextView.class);
    target.left = Utils.findRequiredView(source, R.id.left, "field 'left'");
    target.right = Utils.findRequiredView(source, R.id.right, "field 'right'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRoommateRecommendAdapter.NoRoomViewHolder target = this.target;
    // Throws on a repeated call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPic = null;
    target.tvUserName = null;
    target.userSex = null;
    target.userAge = null;
    target.tvUserSchool = null;
    target.tvMyBuget = null;
    target.tvMoveinTime = null;
    target.userSexAndAge = null;
    target.itemNoRoom = null;
    target.tvRentTime = null;
    target.left = null;
    target.right = null;
  }
}
