/*
 * Fills ADDetailActivity's annotated view fields by looking up each id under either the window's
 * decor view or a given root view. A missing id or a view of the wrong type fails with an error
 * that names the field. unbind nulls the same fields and may run only once.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.braredex.norbeza.R;

public class ADDetailActivity_ViewBinding implements Unbinder {
  private ADDetailActivity target;

  @UiThread
  public ADDetailActivity_ViewBinding(ADDetailActivity target) {
    // Uses the decor view as the search root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ADDetailActivity_ViewBinding(ADDetailActivity target, View source) {
    this.target = target;

    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", ImageButton.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.bridgeWebView = Utils.findRequiredViewAsType(source, R.id.bridgeWebView, "field 'bridgeWebView'", BridgeWebView.class);
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ADDetailActivity target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightBtn = null;
    target.backBtn = null;
    target.progressBar = null;
    target.bridgeWebView = null;
    target.mtitle = null;
  }
}
