/*
 * Copies the seven views of the member-picker screen into GroupAtMemberActivity's fields by id,
 * and clears them on unbind.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

public class GroupAtMemberActivity_ViewBinding implements Unbinder {
  private GroupAtMemberActivity target;

  @UiThread
  public GroupAtMemberActivity_ViewBinding(GroupAtMemberActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAtMemberActivity_ViewBinding(GroupAtMemberActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type. The layout must
    // therefore contain all seven ids before any field is assigned.
    target.mEtSearchGroupsNumber = Utils.findRequiredViewAsType(source, R.id.et_search_groups_number, "field 'mEtSearchGroupsNumber'", EditText.class);
    target.mLvGroupsNumber = Utils.findRequiredViewAsType(source, R.id.lv_groups_number, "field 'mLvGroupsNumber'", ListView.class);
    target.mZzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'", ZZFrameLayout.class);
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'mBackBtn'", ImageButton.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mPreviewBtn = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'mPreviewBtn'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'mRightBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAtMemberActivity target = this.target;
    // Only the first unbind succeeds, because the target is nulled right after this check and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearchGroupsNumber = null;
    target.mLvGroupsNumber = null;
    target.mZzFrameLayout = null;
    target.mBackBtn = null;
    target.mTitle = null;
    target.mPreviewBtn = null;
    target.mRightBtn = null;
  }
}
