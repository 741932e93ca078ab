/*
 * Binds the activity's web view, booking button and free-tag text through the ButterKnife finder,
 * failing when any of the three view ids is absent from the layout, and casts each view to its
 * field's type.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class HomestayCustomWelActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.HomestayCustomWelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.yuyue, "field 'yuyue'");
    target.yuyue = finder.castView(view, R.id.yuyue, "field 'yuyue'");
    view = finder.findRequiredView(source, R.id.free_tag, "field 'free_tag'");
    target.free_tag = finder.castView(view, R.id.free_tag, "field 'free_tag'");
  }

  /**
   * Nulls the same three fields, so after unbinding the activity keeps no references to its views.
   */
  @Override public void unbind(T target) {
    target.mWebView = null;
    target.yuyue = null;
    target.free_tag = null;
  }
}
