/*
 * Looks up the required allView FrameLayout under the decor view or a given root and assigns it to
 * the activity; unbind nulls it again.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class AuthPickupLoginActivity_ViewBinding implements Unbinder {
  private AuthPickupLoginActivity target;

  @UiThread
  public AuthPickupLoginActivity_ViewBinding(AuthPickupLoginActivity target) {
    // Searches the window's decor view, so the activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthPickupLoginActivity_ViewBinding(AuthPickupLoginActivity target, View source) {
    this.target = target;

    target.allView = Utils.findRequiredViewAsType(source, R.id.allView, "field 'allView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthPickupLoginActivity target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind throws instead of
    // running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allView = null;
  }
}
