/*
 * Binds DingDan_RentFragment's two view fields for ButterKnife. bind looks up each required view
 * by id in source, casts it to the field's type and stores it on the target. unbind sets both
 * fields back to null.
 */
package com.braredex.norbeza.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

public class DingDan_RentFragment$$ViewBinder<T extends DingDan_RentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView1, "field 'listView1'");
    target.listView1 = finder.castView(view, R.id.listView1, "field 'listView1'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
  }

  @Override
  public void unbind(T target) {
    target.listView1 = null;
    target.zzFrameLayout = null;
  }
}
