/*
 * Fills the view fields of one list-row holder from the row's inflated view, and clears them again
 * on unbind. The constructor looks up nine views by id. Each lookup fails at once if the id is
 * absent or the view has a different type, with the quoted field name in the message. unbind nulls
 * the same nine fields and forgets the holder, so it can succeed only once per binding.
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

public class GuanZhuListActivity$FansListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GuanZhuListActivity.FansListAdapter.ViewHolder target;

  /**
   * The holder must be built from a view inflated from a layout that contains every id below, or
   * construction throws.
   */
  @UiThread
  public GuanZhuListActivity$FansListAdapter$ViewHolder_ViewBinding(GuanZhuListActivity.FansListAdapter.ViewHolder target,
      View source) {
    this.target = target;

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
    GuanZhuListActivity.FansListAdapter.ViewHolder target = this.target;
    // A second unbind hits this check because the reference was cleared on the first call. This
    // makes double unbinding an error rather than a silent no-op.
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
