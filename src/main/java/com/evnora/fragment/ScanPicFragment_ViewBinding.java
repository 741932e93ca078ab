/*
 * Assigns the video player and the scale image view of ScanPicFragment from the inflated layout by
 * id, throwing when either is missing or has the wrong type, and sets both to null on unbind.
 */
package com.evnora.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MyJzvdStd;

public class ScanPicFragment_ViewBinding implements Unbinder {
  private ScanPicFragment target;

  @UiThread
  public ScanPicFragment_ViewBinding(ScanPicFragment target, View source) {
    this.target = target;

    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", MyJzvdStd.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SubsamplingScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanPicFragment target = this.target;
    // The first unbind drops the target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video = null;
    target.imageView = null;
  }
}
