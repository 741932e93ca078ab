/*
 * Binds VideoWebviewActivity's video player and back image by id from a source view, by default
 * the window's decor view, and unbind nulls both fields. A second unbind call throws
 * IllegalStateException because the first one clears target.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MyJzvdStd;

public class VideoWebviewActivity_ViewBinding implements Unbinder {
  private VideoWebviewActivity target;

  @UiThread
  public VideoWebviewActivity_ViewBinding(VideoWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoWebviewActivity_ViewBinding(VideoWebviewActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or holds a view of a different type.
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", MyJzvdStd.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoWebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video = null;
    target.ivBack = null;
  }
}
