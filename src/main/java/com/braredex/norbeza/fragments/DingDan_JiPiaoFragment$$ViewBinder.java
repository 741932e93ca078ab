/*
 * Wires the fragment's four view fields to views found by id in its layout, and sends login button
 * clicks to the fragment's onClick. Each view is looked up as required, so a layout missing any id
 * fails during bind instead of leaving a null field; unbind sets the same four fields back to
 * null.
 */
package com.braredex.norbeza.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

public class DingDan_JiPiaoFragment$$ViewBinder<T extends DingDan_JiPiaoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView1, "field 'listView1'");
    target.listView1 = (ListView) finder.castView(view, R.id.listView1, "field 'listView1'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = (ZZFrameLayout) finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = (Button) finder.castView(view, R.id.login, "field 'login'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.no_login_layout, "field 'noLoginLayout'");
    target.noLoginLayout = (FrameLayout) finder.castView(view, R.id.no_login_layout, "field 'noLoginLayout'");
  }

  @Override public void unbind(T target) {
    target.listView1 = null;
    target.zzFrameLayout = null;
    target.login = null;
    target.noLoginLayout = null;
  }
}
