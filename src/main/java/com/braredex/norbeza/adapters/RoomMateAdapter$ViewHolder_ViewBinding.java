/*
 * Finds the icon view of a RoomMateAdapter.ViewHolder by id and checks its type, then clears it
 * again on unbind. unbind may run only once; a second call throws.
 */
package com.braredex.norbeza.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;

public class RoomMateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoomMateAdapter.ViewHolder target;

  @UiThread
  public RoomMateAdapter$ViewHolder_ViewBinding(RoomMateAdapter.ViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", MySimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomMateAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
  }
}
