/*
 * Binds the activity's webview field to the view with id webview when bind runs, and sets the
 * field back to null on unbind.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class MeSettingCooperationActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.MeSettingCooperationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names "field 'webview'" if the layout has no such
    // view, so bind never leaves the field silently null.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}
