/*
 * Binds MeGoldDetailsActivity's single list view by id, failing if the layout lacks it; unbind
 * clears that field again.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class MeGoldDetailsActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.MeGoldDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_my_gold_details, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_my_gold_details, "field 'mListView'");
  }

  /**
   * Drops the only view reference that bind created.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
