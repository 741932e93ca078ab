/*
 * Looks up the four views FindRoommateCheckBigImageActivity uses by layout id, checks their types
 * and assigns them to its fields; unbind clears them again. The one-argument constructor searches
 * the activity window's decor view, so the activity's layout must already be set.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.HackyViewPager;

public class FindRoommateCheckBigImageActivity_ViewBinding implements Unbinder {
  private FindRoommateCheckBigImageActivity target;

  @UiThread
  public FindRoommateCheckBigImageActivity_ViewBinding(FindRoommateCheckBigImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindRoommateCheckBigImageActivity_ViewBinding(FindRoommateCheckBigImageActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'mTvPicNum'", TextView.class);
    target.mIvDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'mIvDel'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mViewPager'", HackyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRoommateCheckBigImageActivity target = this.target;
    // A second unbind fails here instead of passing silently; the reference is dropped before the
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvPicNum = null;
    target.mIvDel = null;
    target.mViewPager = null;
  }
}
