/*
 * Fills GroupsViewHolder's seven view fields from the row by id and type, and clears them again in
 * unbind. Utils.findRequiredViewAsType throws when a view is missing or has another type, and the
 * quoted field name goes into that error message. unbind may run only once, because a second call
 * finds target already null and throws IllegalStateException.
 */
package com.braredex.norbeza.adapters.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GroupsViewHolder_ViewBinding implements Unbinder {
  /**
   * Doubles as the "already bound" flag; it becomes null once unbind runs.
   */
  private GroupsViewHolder target;

  @UiThread
  public GroupsViewHolder_ViewBinding(GroupsViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", MySimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.announcement = Utils.findRequiredViewAsType(source, R.id.announcement, "field 'announcement'", TextView.class);
    target.groupLabelLayout = Utils.findRequiredViewAsType(source, R.id.group_label_layout, "field 'groupLabelLayout'", TagFlowLayout.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
    target.tvMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_member_num, "field 'tvMemberNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any further unbind call fails fast.
    this.target = null;

    // Dropping these references stops the holder from keeping the row's views alive after
    // unbinding.
    target.title = null;
    target.pic = null;
    target.name = null;
    target.announcement = null;
    target.groupLabelLayout = null;
    target.item = null;
    target.tvMemberNum = null;
  }
}
