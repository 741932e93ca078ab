/*
 * Wires the four layout views into VideoCameraFragment's fields when ButterKnife.bind runs, and
 * sets them back to null on unbind. The constructor runs on the UI thread with the inflated root,
 * and findRequiredViewAsType fails if an id is missing or has the wrong type.
 */
package com.evnora.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class VideoCameraFragment_ViewBinding implements Unbinder {
  private VideoCameraFragment target;

  @UiThread
  public VideoCameraFragment_ViewBinding(VideoCameraFragment target, View source) {
    this.target = target;

    target.tvPermissionContent = Utils.findRequiredViewAsType(source, R.id.tv_permission_content, "field 'tvPermissionContent'", TextView.class);
    target.tvPermission = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'tvPermission'", TextView.class);
    target.llPermission = Utils.findRequiredViewAsType(source, R.id.ll_permission, "field 'llPermission'", LinearLayout.class);
    target.rlCantainer = Utils.findRequiredViewAsType(source, R.id.rl_cantainer, "field 'rlCantainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCameraFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPermissionContent = null;
    target.tvPermission = null;
    target.llPermission = null;
    target.rlCantainer = null;
  }
}
