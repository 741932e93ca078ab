/*
 * ButterKnife binding that fills TransparentActivity.viewAlpha from its layout and nulls it on
 * unbind; a second unbind throws.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class TransparentActivity_ViewBinding implements Unbinder {
  private TransparentActivity target;

  @UiThread
  public TransparentActivity_ViewBinding(TransparentActivity target) {
    // The decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransparentActivity_ViewBinding(TransparentActivity target, View source) {
    this.target = target;

    // findRequiredView throws if viewAlpha is missing; no type check is needed since the field is
    // a plain View.
    target.viewAlpha = Utils.findRequiredView(source, R.id.viewAlpha, "field 'viewAlpha'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TransparentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewAlpha = null;
  }
}
