/*
 * Copies three views from the activity's view tree into its fields by resource id, and sets them
 * back to null on unbind. The one-argument constructor searches the window's decor view. A missing
 * view, or one of another type, makes the constructor throw.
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

public class XiuGaiNiChengActivity_ViewBinding implements Unbinder {
  private XiuGaiNiChengActivity target;

  @UiThread
  public XiuGaiNiChengActivity_ViewBinding(XiuGaiNiChengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiuGaiNiChengActivity_ViewBinding(XiuGaiNiChengActivity target, View source) {
    this.target = target;

    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'mBackBtn'", ImageButton.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    // The field save is filled from R.id.previewBtn, so renaming that id in the layout breaks this
    // lookup.
    target.save = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XiuGaiNiChengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBtn = null;
    target.username = null;
    target.save = null;
  }
}
