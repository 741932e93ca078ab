/*
 * Resolves the eight views of a has-room row and assigns them to a HasRoomViewHolder: the house
 * photo, city, title, price, the poster's avatar, the clickable row and two side spacers. unbind
 * nulls them again. Binding happens once, in the constructor on the UI thread, and unbind is
 * allowed only once.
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

public class FindRoommateRecommendAdapter$HasRoomViewHolder_ViewBinding implements Unbinder {
  private FindRoommateRecommendAdapter.HasRoomViewHolder target;

  @UiThread
  public FindRoommateRecommendAdapter$HasRoomViewHolder_ViewBinding(
      FindRoommateRecommendAdapter.HasRoomViewHolder target, View source) {
    this.target = target;

    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The avatar is looked up and cast to the app's own MySimpleDraweeView, so any other view type
    // under userPic fails the type check here.
    target.userPic = Utils.findRequiredViewAsType(source, R.id.userPic, "field 'userPic'", MySimpleDraweeView.class);
    target.itemHasRoom = Utils.findRequiredViewAsType(source, R.id.item_has_room, "field 'itemHasRoom'", LinearLayout.class);
    // left and right are kept as plain View, so no type check is made for the spacers.
    target.left = Utils.findRequiredView(source, R.id.left, "field 'left'");
    target.right = Utils.findRequiredView(source, R.id.right, "field 'right'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRoommateRecommendAdapter.HasRoomViewHolder target = this.target;
    // Because target is set to null before the fields are cleared, a repeated unbind throws at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
    target.tvCity = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.userPic = null;
    target.itemHasRoom = null;
    target.left = null;
    target.right = null;
  }
}
