/*
 * Connects GuanzhuInfoSetActivity's three annotated view fields to views in its layout by resource
 * id, and clears them again on unbind. The one-argument constructor uses the window's decor view
 * as the lookup root. unbind may run only once.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class GuanzhuInfoSetActivity_ViewBinding implements Unbinder {
  private GuanzhuInfoSetActivity target;

  @UiThread
  public GuanzhuInfoSetActivity_ViewBinding(GuanzhuInfoSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanzhuInfoSetActivity_ViewBinding(GuanzhuInfoSetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an IllegalStateException naming the field if the id is
    // missing or the view has the wrong type.
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'mBackBtn'", ImageButton.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.save = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuanzhuInfoSetActivity target = this.target;
    // A second unbind throws here, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.username = null;
    target.save = null;
  }
}
