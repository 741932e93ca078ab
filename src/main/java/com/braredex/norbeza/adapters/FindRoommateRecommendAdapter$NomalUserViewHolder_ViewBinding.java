/*
 * Binds the ten views of a plain user row to a NomalUserViewHolder, including the follow button
 * tv_attention, and clears them again in unbind. The holder's constructor creates this binding
 * through ButterKnife.bind, after which onBindViewHolder can fill the fields. Once unbind runs the
 * fields are null, and a second unbind throws.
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

public class FindRoommateRecommendAdapter$NomalUserViewHolder_ViewBinding implements Unbinder {
  private FindRoommateRecommendAdapter.NomalUserViewHolder target;

  @UiThread
  public FindRoommateRecommendAdapter$NomalUserViewHolder_ViewBinding(
      FindRoommateRecommendAdapter.NomalUserViewHolder target, View source) {
    this.target = target;

    target.userPic = Utils.findRequiredViewAsType(source, R.id.userPic, "field 'userPic'", MySimpleDraweeView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.userSex, "field 'userSex'", ImageView.class);
    target.userAge = Utils.findRequiredViewAsType(source, R.id.userAge, "field 'userAge'", TextView.class);
    target.userSexAndAge = Utils.findRequiredViewAsType(source, R.id.userSexAndAge, "field 'userSexAndAge'", LinearLayout.class);
    target.tvUserSchool = Utils.findRequiredViewAsType(source, R.id.tvUserSchool, "field 'tvUserSchool'", TextView.class);
    // tvAttention is the follow button, and onBindViewHolder changes its text, tag and enabled
    // state on every bind.
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.itemNomalUser = Utils.findRequiredViewAsType(source, R.id.item_nomal_user, "field 'itemNomalUser'", LinearLayout.class);
    target.left = Utils.findRequiredView(source, R.id.left, "field 'left'");
    target.right = Utils.findRequiredView(source, R.id.right, "field 'right'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRoommateRecommendAdapter.NomalUserViewHolder target = this.target;
    // A null target here means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPic = null;
    target.tvUserName = null;
    target.userSex = null;
    target.userAge = null;
    target.userSexAndAge = null;
    target.tvUserSchool = null;
    target.tvAttention = null;
    target.itemNomalUser = null;
    target.left = null;
    target.right = null;
  }
}
