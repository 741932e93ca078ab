/*
 * Binds the watermark row holder's index and content text views by id, and clears them on unbind.
 */
package com.braredex.norbeza.utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class WaterMarkUtil$ViewHolder_ViewBinding implements Unbinder {
  private WaterMarkUtil.ViewHolder target;

  @UiThread
  public WaterMarkUtil$ViewHolder_ViewBinding(WaterMarkUtil.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a view of another type.
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaterMarkUtil.ViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_index = null;
    target.tv_content = null;
  }
}
