/*
 * Binds the single bridge web view of the map screen to its field and clears it on unbind. The
 * lookup throws if the layout lacks a BridgeWebView with that id, and a second unbind throws
 * instead of clearing again.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.braredex.norbeza.R;

public class DisAroundMapActivity_ViewBinding implements Unbinder {
  private DisAroundMapActivity target;

  @UiThread
  public DisAroundMapActivity_ViewBinding(DisAroundMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisAroundMapActivity_ViewBinding(DisAroundMapActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DisAroundMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
