/*
 * Binds the three views of one age row, its label, its icon and its clickable container, onto a
 * RoommateAgeAdapter ViewHolder, and clears them again on unbind. Each lookup throws with the
 * quoted field name if the row layout lacks the id or holds another view class, and a second
 * unbind throws because the target reference is already null.
 */
package com.braredex.norbeza.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class FindRoommatePeopleInforFragmemt$RoommateAgeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindRoommatePeopleInforFragmemt.RoommateAgeAdapter.ViewHolder target;

  @UiThread
  public FindRoommatePeopleInforFragmemt$RoommateAgeAdapter$ViewHolder_ViewBinding(
      FindRoommatePeopleInforFragmemt.RoommateAgeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.ivAge = Utils.findRequiredViewAsType(source, R.id.iv_age, "field 'ivAge'", ImageView.class);
    target.rlAge = Utils.findRequiredViewAsType(source, R.id.rl_age, "field 'rlAge'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRoommatePeopleInforFragmemt.RoommateAgeAdapter.ViewHolder target = this.target;
    // Clearing this.target before the fields is what makes any later unbind stop at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAge = null;
    target.ivAge = null;
    target.rlAge = null;
  }
}
