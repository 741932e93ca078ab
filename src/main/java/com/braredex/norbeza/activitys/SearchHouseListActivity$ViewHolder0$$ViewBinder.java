/*
 * Sets the single view_pager field of a ViewHolder0 from the view with that id under source,
 * throwing if the id is missing, and clears it to null on unbind.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class SearchHouseListActivity$ViewHolder0$$ViewBinder<T extends SearchHouseListActivity.ViewHolder0>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'view_pager'");
    target.view_pager = finder.castView(view, R.id.view_pager, "field 'view_pager'");
  }

  @Override public void unbind(T target) {
    target.view_pager = null;
  }
}
