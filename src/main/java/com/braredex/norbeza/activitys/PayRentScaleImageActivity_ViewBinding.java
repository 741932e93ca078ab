/*
 * Finds the title, scaling image and description views of PayRentScaleImageActivity by id and
 * stores them in its fields; unbind clears them again.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.TouchScaleImage;

public class PayRentScaleImageActivity_ViewBinding implements Unbinder {
  private PayRentScaleImageActivity target;

  @UiThread
  public PayRentScaleImageActivity_ViewBinding(PayRentScaleImageActivity target) {
    // Searches from the window's decor view, so the title view is found wherever it sits in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayRentScaleImageActivity_ViewBinding(PayRentScaleImageActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.touchScaleImage = Utils.findRequiredViewAsType(source, R.id.touchScaleImage, "field 'touchScaleImage'", TouchScaleImage.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayRentScaleImageActivity target = this.target;
    // A second call finds the target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.touchScaleImage = null;
    target.tvDescribe = null;
  }
}
