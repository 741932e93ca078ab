/*
 * Fills the three view fields of PublishLiveApplyFragment from the inflated layout by id, throwing
 * if a view is missing or has another type, and clears them again on unbind. The constructor and
 * unbind pair up: unbind may run only once, since its first call drops the target reference.
 */
package com.evnora.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class PublishLiveApplyFragment_ViewBinding implements Unbinder {
  private PublishLiveApplyFragment target;

  @UiThread
  public PublishLiveApplyFragment_ViewBinding(PublishLiveApplyFragment target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.rlCantainer = Utils.findRequiredViewAsType(source, R.id.rl_cantainer, "field 'rlCantainer'", RelativeLayout.class);
    target.shortVideoStartCertification = Utils.findRequiredViewAsType(source, R.id.short_video_start_certification, "field 'shortVideoStartCertification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishLiveApplyFragment target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.rlCantainer = null;
    target.shortVideoStartCertification = null;
  }
}
