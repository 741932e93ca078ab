/*
 * Looks up DebugActivity's nine view fields by id in a source view and assigns them, then clears
 * them all on unbind. The one-argument constructor uses the window's decor view as the source, so
 * the content view must already be set. Each lookup fails with an error naming the field if the id
 * is missing or the view has a different class. unbind nulls the stored target first, so calling
 * it twice throws IllegalStateException.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

/**
 * ButterKnife 生成的绑定类。
 */
public class DebugActivity_ViewBinding implements Unbinder {
  private DebugActivity target;

  @UiThread
  public DebugActivity_ViewBinding(DebugActivity target) {
    // Delegates to the two-argument constructor with the decor view, which contains the whole
    // layout set from getLayoudId.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DebugActivity_ViewBinding(DebugActivity target, View source) {
    this.target = target;

    target.rlTest = Utils.findRequiredViewAsType(source, R.id.rl_test, "field 'rlTest'", RelativeLayout.class);
    target.rlStatistc = Utils.findRequiredViewAsType(source, R.id.rl_statistc, "field 'rlStatistc'", RelativeLayout.class);
    target.statistcBtn = Utils.findRequiredViewAsType(source, R.id.statistc_btn, "field 'statistcBtn'", Switch.class);
    target.rlUserid = Utils.findRequiredViewAsType(source, R.id.rl_userid, "field 'rlUserid'", RelativeLayout.class);
    target.tvUserid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tvUserid'", TextView.class);
    target.rlPushtoken = Utils.findRequiredViewAsType(source, R.id.rl_pushtoken, "field 'rlPushtoken'", RelativeLayout.class);
    target.tvPushtoken = Utils.findRequiredViewAsType(source, R.id.tv_pushtoken, "field 'tvPushtoken'", TextView.class);
    target.tvDebugTime = Utils.findRequiredViewAsType(source, R.id.tv_debug_time, "field 'tvDebugTime'", TextView.class);
    target.rlTotest = Utils.findRequiredViewAsType(source, R.id.rl_to_test, "field 'rlTotest'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugActivity target = this.target;
    // This check is what makes a repeated unbind fail instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's bound fields are null, so any later use of them must come
    // after a new binding.
    target.rlTest = null;
    target.rlStatistc = null;
    target.statistcBtn = null;
    target.rlUserid = null;
    target.tvUserid = null;
    target.rlPushtoken = null;
    target.tvPushtoken = null;
    target.tvDebugTime = null;
    target.rlTotest = null;
  }
}
