/*
 * Binds PickupMainActivity's view fields in the Butter Knife style. The constructor looks up the
 * poster container and the root frame by id in the given view and assigns them; unbind clears
 * them. The one-argument form searches the window's decor view, and a missing view or a wrong type
 * makes the lookup throw.
 */
package com.braredex.pickup.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class PickupMainActivity_ViewBinding implements Unbinder {
  private PickupMainActivity target;

  @UiThread
  public PickupMainActivity_ViewBinding(PickupMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickupMainActivity_ViewBinding(PickupMainActivity target, View source) {
    this.target = target;

    target.posterContainer = Utils.findRequiredViewAsType(source, R.id.poster_container, "field 'posterContainer'", LinearLayout.class);
    target.allView = Utils.findRequiredViewAsType(source, R.id.allView, "field 'allView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickupMainActivity target = this.target;
    // target is nulled on the first call, so a second unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posterContainer = null;
    target.allView = null;
  }
}
