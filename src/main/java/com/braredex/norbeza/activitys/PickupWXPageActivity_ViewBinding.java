/*
 * Sets PickupWXPageActivity's allView to the FrameLayout with id R.id.allView. By default it
 * searches the window's decor view, or else a given root view, and fails if the view is missing or
 * has a different type. unbind clears both the field and the binding.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class PickupWXPageActivity_ViewBinding implements Unbinder {
  private PickupWXPageActivity target;

  @UiThread
  public PickupWXPageActivity_ViewBinding(PickupWXPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickupWXPageActivity_ViewBinding(PickupWXPageActivity target, View source) {
    this.target = target;

    target.allView = Utils.findRequiredViewAsType(source, R.id.allView, "field 'allView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickupWXPageActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allView = null;
  }
}
