/*
 * Binds the four @BindView fields of ScanImageViewActivity to views found in the activity's decor
 * view, or in a given root view, and clears them again on unbind. A missing or wrongly typed view
 * makes binding fail with an exception naming the field.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.HackyViewPager;

public class ScanImageViewActivity_ViewBinding implements Unbinder {

  private ScanImageViewActivity target;

  @UiThread
  public ScanImageViewActivity_ViewBinding(ScanImageViewActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanImageViewActivity_ViewBinding(ScanImageViewActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tvPicNum'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.vpPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'vpPager'", HackyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanImageViewActivity target = this.target;
    // unbind may run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvPicNum = null;
    target.ivDel = null;
    target.vpPager = null;
  }
}
