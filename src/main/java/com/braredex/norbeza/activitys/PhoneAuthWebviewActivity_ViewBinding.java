/*
 * Finds each view field of PhoneAuthWebviewActivity by its layout id under a root view and clears
 * them again in unbind. The one-argument constructor searches from the window's decor view.
 * Binding fails at once if any of the eight ids is missing or has an unexpected type.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.braredex.norbeza.R;

public class PhoneAuthWebviewActivity_ViewBinding implements Unbinder {
  private PhoneAuthWebviewActivity target;

  @UiThread
  public PhoneAuthWebviewActivity_ViewBinding(PhoneAuthWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneAuthWebviewActivity_ViewBinding(PhoneAuthWebviewActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws when a view is absent or of a different class,
    // so each id must exist in the activity's layout.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", BridgeWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.closeBtn, "field 'closeBtn'", ImageButton.class);
    // The field is mtitle but the layout id is title; the quoted text only names the field in
    // error messages.
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mtitle'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", ImageButton.class);
    target.previewBtn = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'previewBtn'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneAuthWebviewActivity target = this.target;
    // Bindings can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any code touching them later must check
    // first.
    target.webView = null;
    target.progressBar = null;
    target.backBtn = null;
    target.closeBtn = null;
    target.mtitle = null;
    target.rightBtn = null;
    target.previewBtn = null;
    target.titleLayout = null;
  }
}
