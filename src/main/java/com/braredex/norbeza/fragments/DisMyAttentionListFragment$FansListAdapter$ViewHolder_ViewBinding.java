/*
 * Connects the fan row's ViewHolder fields to the views inside one inflated list row, and clears
 * them again on unbind. The constructor looks up each view by its resource id and casts it to the
 * field's type. ButterKnife.bind(holder, view) in the ViewHolder constructor finds this class by
 * name. unbind must come after construction and may run only once.
 */
package com.braredex.norbeza.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;

public class DisMyAttentionListFragment$FansListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DisMyAttentionListFragment.FansListAdapter.ViewHolder target;

  @UiThread
  public DisMyAttentionListFragment$FansListAdapter$ViewHolder_ViewBinding(DisMyAttentionListFragment.FansListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field (for example "field 'mPic'") if
    // the row layout lacks the id or holds a view of another type, so a layout change shows up as
    // soon as the row is bound.
    target.mPic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'mPic'", MySimpleDraweeView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.age, "field 'mAge'", TextView.class);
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
    DisMyAttentionListFragment.FansListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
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
