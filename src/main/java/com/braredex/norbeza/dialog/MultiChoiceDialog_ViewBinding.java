/*
 * Butter Knife binding for MultiChoiceDialog. It finds linearLayout1 under the given view, which
 * is the dialog window's decor view by default, and stores it on the dialog. unbind clears the
 * field.
 */
package com.braredex.norbeza.dialog;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class MultiChoiceDialog_ViewBinding implements Unbinder {
  private MultiChoiceDialog target;

  @UiThread
  public MultiChoiceDialog_ViewBinding(MultiChoiceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiChoiceDialog_ViewBinding(MultiChoiceDialog target, View source) {
    this.target = target;

    // The lookup throws if the layout lacks linearLayout1 or if it is not a LinearLayout.
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultiChoiceDialog target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout1 = null;
  }
}
