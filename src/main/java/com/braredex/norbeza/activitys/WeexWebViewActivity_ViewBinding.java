/*
 * Binds the title view, web view and progress bar from the activity's layout into its fields, and
 * clears them on unbind. Each lookup is required, so if an id is missing from the layout Butter
 * Knife fails during binding rather than leaving the field null.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.braredex.norbeza.R;

public class WeexWebViewActivity_ViewBinding implements Unbinder {
  private WeexWebViewActivity target;

  @UiThread
  public WeexWebViewActivity_ViewBinding(WeexWebViewActivity target) {
    // The window's decor view is the lookup root, so the layout must already be set by the time
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeexWebViewActivity_ViewBinding(WeexWebViewActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeexWebViewActivity target = this.target;
    // A binding can be unbound only once; a second call throws IllegalStateException, and the
    // target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.mtitle = null;
  }
}
