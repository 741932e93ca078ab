/*
 * Binds the back button and the ZZFrameLayout of the web view activity by id, and unbind clears
 * both fields. When no source view is given, the search starts from the window's decor view. A
 * missing view, or one of a different type, fails at bind time.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

public class ThirdServiceWebViewActivity_ViewBinding implements Unbinder {
  private ThirdServiceWebViewActivity target;

  @UiThread
  public ThirdServiceWebViewActivity_ViewBinding(ThirdServiceWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThirdServiceWebViewActivity_ViewBinding(ThirdServiceWebViewActivity target, View source) {
    this.target = target;

    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.zzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'zzFrameLayout'", ZZFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThirdServiceWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws rather than running again.
    this.target = null;

    target.backBtn = null;
    target.zzFrameLayout = null;
  }
}
