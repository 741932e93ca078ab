/*
 * Binds WXPayEntryActivity's icon and text views by resource id into its fields, and unbind nulls
 * them again. findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
package com.norbeza.pickup.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target, View source) {
    this.target = target;

    target.wxZhifuIcon = Utils.findRequiredViewAsType(source, R.id.wx_zhifu_icon, "field 'wxZhifuIcon'", ImageView.class);
    target.wxZhifuTxt = Utils.findRequiredViewAsType(source, R.id.wx_zhifu_txt, "field 'wxZhifuTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxZhifuIcon = null;
    target.wxZhifuTxt = null;
  }
}
