/*
 * Looks up the list view and the ZZFrameLayout by id in the given source and assigns them to the
 * fragment's fields. findRequiredView fails with the quoted field name if either id is absent, and
 * unbind sets both fields back to null.
 */
package com.braredex.norbeza.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class SCLiuXueFragment$$ViewBinder<T extends com.braredex.norbeza.fragments.SCLiuXueFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView1, "field 'listView1'");
    target.listView1 = finder.castView(view, R.id.listView1, "field 'listView1'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView, so the fragment stops
   * holding views that have been torn down.
   */
  @Override public void unbind(T target) {
    target.listView1 = null;
    target.zzFrameLayout = null;
  }
}
