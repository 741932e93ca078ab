/*
 * Fills the view fields of one FansListActivity list-row holder from a single inflated row view
 * and clears them again on unbind. There is only the two-argument constructor, because the source
 * is the row view passed to ButterKnife.bind in ViewHolder's constructor, not an activity window.
 * The adapter creates a holder only for a newly inflated row and then reuses it through the view
 * tag, so each holder is bound once.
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

public class FansListActivity$FansListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FansListActivity.FansListAdapter.ViewHolder target;

  @UiThread
  public FansListActivity$FansListAdapter$ViewHolder_ViewBinding(FansListActivity.FansListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mPic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'mPic'", MySimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.age, "field 'mAge'", TextView.class);
    // The row layout must declare a TextView or a subclass under group_label_layout, otherwise
    // this lookup throws while the row is being bound.
    target.mNorbezaIdentity = Utils.findRequiredViewAsType(source, R.id.group_label_layout, "field 'mNorbezaIdentity'", TextView.class);
    target.mAgeLayout = Utils.findRequiredViewAsType(source, R.id.ageLayout, "field 'mAgeLayout'", LinearLayout.class);
    target.mLlFansItem = Utils.findRequiredViewAsType(source, R.id.ll_fans_item, "field 'mLlFansItem'", LinearLayout.class);
    target.mSchool = Utils.findRequiredViewAsType(source, R.id.school, "field 'mSchool'", TextView.class);
    target.mTvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'mTvFansNum'", TextView.class);
    target.mTvGuanzhu = Utils.findRequiredViewAsType(source, R.id.tv_guanzhu, "field 'mTvGuanzhu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansListActivity.FansListAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a repeated unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPic = null;
    target.mName = null;
    target.mAge = null;
    target.mNorbezaIdentity = null;
    target.mAgeLayout = null;
    target.mLlFansItem = null;
    target.mSchool = null;
    target.mTvFansNum = null;
    target.mTvGuanzhu = null;
  }
}
