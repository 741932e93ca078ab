/*
 * Binds the icon, more and longPic views of a Picture9Adapter cell to its ViewHolder by id and
 * clears them in unbind, which throws if called a second time.
 */
package com.braredex.norbeza.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;

public class Picture9Adapter$ViewHolder_ViewBinding implements Unbinder {
  private Picture9Adapter.ViewHolder target;

  @UiThread
  public Picture9Adapter$ViewHolder_ViewBinding(Picture9Adapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the cell layout lacks the id or the view has a different
    // type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", MySimpleDraweeView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
    target.longPic = Utils.findRequiredViewAsType(source, R.id.long_pic, "field 'longPic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Picture9Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.more = null;
    target.longPic = null;
  }
}
