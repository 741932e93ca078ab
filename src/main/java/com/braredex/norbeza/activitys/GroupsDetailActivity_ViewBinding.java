/*
 * Wires the group-detail screen's widgets into GroupsDetailActivity's fields and later clears
 * them. The constructor looks up each view by resource id under a root view and stores it in a
 * field of the activity, and unbind nulls those same fields and lets go of the activity. A binding
 * therefore takes one constructor call followed by at most one successful unbind call, both on the
 * UI thread.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MyToggleButton;
import com.braredex.norbeza.views.ZZFrameLayout;

public class GroupsDetailActivity_ViewBinding implements Unbinder {
  private GroupsDetailActivity target;

  @UiThread
  public GroupsDetailActivity_ViewBinding(GroupsDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups below will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupsDetailActivity_ViewBinding(GroupsDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class, and uses the quoted field name in the message. The first failing lookup stops the
    // constructor, so fields bound before it stay assigned.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'mBackBtn'", ImageButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPreviewBtn = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'mPreviewBtn'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'mRightBtn'", ImageButton.class);
    target.mGvGroupsMenberData = Utils.findRequiredViewAsType(source, R.id.gv_groups_menber_data, "field 'mGvGroupsMenberData'", GridView.class);
    target.mTvAllGroupsNumbers = Utils.findRequiredViewAsType(source, R.id.tv_all_groups_numbers, "field 'mTvAllGroupsNumbers'", TextView.class);
    target.mTvQuitGroups = Utils.findRequiredViewAsType(source, R.id.tv_quit_groups, "field 'mTvQuitGroups'", TextView.class);
    target.mTvAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'mTvAnnouncement'", TextView.class);
    target.mZzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'", ZZFrameLayout.class);
    target.silentSwitch = Utils.findRequiredViewAsType(source, R.id.silent_switch, "field 'silentSwitch'", MyToggleButton.class);
    target.silentLayout = Utils.findRequiredViewAsType(source, R.id.silent_layout, "field 'silentLayout'", RelativeLayout.class);
    target.tvGroupNickName = Utils.findRequiredViewAsType(source, R.id.tv_group_nick_name, "field 'tvGroupNickName'", TextView.class);
    target.rlGroupName = Utils.findRequiredViewAsType(source, R.id.rl_group_name, "field 'rlGroupName'", RelativeLayout.class);
    target.rlGroupNotice = Utils.findRequiredViewAsType(source, R.id.rl_group_notice, "field 'rlGroupNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupsDetailActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind fail here rather than
    // repeat. Afterwards every view field listed below is null, so activity code that runs after
    // unbind must not touch them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.mTitle = null;
    target.mPreviewBtn = null;
    target.mRightBtn = null;
    target.mGvGroupsMenberData = null;
    target.mTvAllGroupsNumbers = null;
    target.mTvQuitGroups = null;
    target.mTvAnnouncement = null;
    target.mZzFrameLayout = null;
    target.silentSwitch = null;
    target.silentLayout = null;
    target.tvGroupNickName = null;
    target.rlGroupName = null;
    target.rlGroupNotice = null;
  }
}
