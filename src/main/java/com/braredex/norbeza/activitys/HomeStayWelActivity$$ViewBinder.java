/*
 * Binds the welcome screen's tag text, booking button and web view from its layout into the
 * activity's fields, and nulls them on unbind. Every lookup is required, so a layout missing any
 * of the ids makes bind fail with a message naming the field.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.braredex.norbeza.R;

public class HomeStayWelActivity$$ViewBinder<T extends HomeStayWelActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.free_tag, "field 'free_tag'");
    target.free_tag = finder.castView(view, R.id.free_tag, "field 'free_tag'");
    view = finder.findRequiredView(source, R.id.yuyue, "field 'yuyue'");
    target.yuyue = finder.castView(view, R.id.yuyue, "field 'yuyue'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.free_tag = null;
    target.yuyue = null;
    target.webview = null;
  }
}
