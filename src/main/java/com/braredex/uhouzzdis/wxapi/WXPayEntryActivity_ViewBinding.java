/*
 * Connects WXPayEntryActivity's icon and text fields to their views via ButterKnife and releases
 * them on unbind. Constructing with only the activity searches its decor view, while the second
 * constructor accepts any root view.
 */
package com.braredex.uhouzzdis.wxapi;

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
    // The decor view is the search root, so the layout must already be inflated into the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is not in the tree, and casts the view
    // it finds to the given class.
    target.wxZhifuIcon = Utils.findRequiredViewAsType(source, R.id.wx_zhifu_icon, "field 'wxZhifuIcon'", ImageView.class);
    target.wxZhifuTxt = Utils.findRequiredViewAsType(source, R.id.wx_zhifu_txt, "field 'wxZhifuTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // Because the first unbind clears target, a second unbind throws; after that check the fields
    // are nulled so the activity drops its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxZhifuIcon = null;
    target.wxZhifuTxt = null;
  }
}
