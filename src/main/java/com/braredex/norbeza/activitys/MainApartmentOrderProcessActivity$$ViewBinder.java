/*
 * Looks up the web view and the right-hand button in the source by id and casts each into the
 * activity's fields; a missing view fails the lookup with a message naming the field, and unbind
 * nulls both fields.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class MainApartmentOrderProcessActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.MainApartmentOrderProcessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView1, "field 'webview'");
    target.webview = finder.castView(view, R.id.webView1, "field 'webview'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
    target.rightBtn = null;
  }
}
