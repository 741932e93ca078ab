/*
 * Connects the activity's annotated view fields to the views found by ID, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches a given root. findRequiredViewAsType fails at binding time if an ID is missing or has
 * the wrong view type.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.braredex.norbeza.R;

public class LowPriceguaranteeWebViewActivity_ViewBinding implements Unbinder {
  private LowPriceguaranteeWebViewActivity target;

  @UiThread
  public LowPriceguaranteeWebViewActivity_ViewBinding(LowPriceguaranteeWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LowPriceguaranteeWebViewActivity_ViewBinding(LowPriceguaranteeWebViewActivity target,
      View source) {
    this.target = target;

    // The string names the field so that a failed lookup can report which binding broke.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", ImageButton.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind runs only once. The target is taken and cleared first, so a second call hits the null
    // check and throws IllegalStateException.
    LowPriceguaranteeWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means callbacks that check for null, such as the progress and title
    // handlers, stop touching the views.
    target.webView = null;
    target.progressBar = null;
    target.rightBtn = null;
    target.backBtn = null;
    target.mtitle = null;
  }
}
