/*
 * Binds FindRoommateAddPhotoFragmemt's four view fields to the ids in its inflated layout and
 * clears them on unbind. Each lookup throws an exception naming the field if the id is missing or
 * the view has a different class. unbind may run only once: the second call finds no target and
 * throws IllegalStateException.
 */
package com.braredex.norbeza.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class FindRoommateAddPhotoFragmemt_ViewBinding implements Unbinder {
  private FindRoommateAddPhotoFragmemt target;

  @UiThread
  public FindRoommateAddPhotoFragmemt_ViewBinding(FindRoommateAddPhotoFragmemt target,
      View source) {
    this.target = target;

    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    target.flAddPhoto = Utils.findRequiredViewAsType(source, R.id.fl_add_photo, "field 'flAddPhoto'", FrameLayout.class);
    target.tvPhotoNum = Utils.findRequiredViewAsType(source, R.id.tv_photo_num, "field 'tvPhotoNum'", TextView.class);
    target.ivDefault = Utils.findRequiredViewAsType(source, R.id.iv_default, "field 'ivDefault'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRoommateAddPhotoFragmemt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference lets the fragment be collected and makes the check above
    // reject any repeat call.
    this.target = null;

    target.tvNextStep = null;
    target.flAddPhoto = null;
    target.tvPhotoNum = null;
    target.ivDefault = null;
  }
}
