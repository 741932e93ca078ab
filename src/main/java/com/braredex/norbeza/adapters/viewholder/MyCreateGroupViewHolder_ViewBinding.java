/*
 * Fills MyCreateGroupViewHolder's five view fields from the row by id and required type, throwing
 * if any view is missing or mismatched. unbind nulls them all and can succeed only once, because
 * target is cleared first.
 */
package com.braredex.norbeza.adapters.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;

public class MyCreateGroupViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null marks the bindings as cleared.
   */
  private MyCreateGroupViewHolder target;

  @UiThread
  public MyCreateGroupViewHolder_ViewBinding(MyCreateGroupViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", MySimpleDraweeView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.lastContentGroup = Utils.findRequiredViewAsType(source, R.id.last_content_group, "field 'lastContentGroup'", TextView.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCreateGroupViewHolder target = this.target;
    // A second unbind call lands here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder outlive its views without keeping them alive.
    target.title = null;
    target.pic = null;
    target.name = null;
    target.lastContentGroup = null;
    target.item = null;
  }
}
