/*
 * Binds the header row's two views, the alpha TextView and the keywords WordWrapView, into a
 * SelectCityAndSchoolActivity.ViewHolder through the ButterKnife finder, and nulls both in unbind.
 * Each lookup requires the view to exist in the row.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class SelectCityAndSchoolActivity$ViewHolder$$ViewBinder<T extends SelectCityAndSchoolActivity.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.alpha, "field 'alpha'");
    target.alpha = finder.castView(view, R.id.alpha, "field 'alpha'");
    view = finder.findRequiredView(source, R.id.keywords, "field 'keywords'");
    target.keywords = finder.castView(view, R.id.keywords, "field 'keywords'");
  }

  @Override public void unbind(T target) {
    target.alpha = null;
    target.keywords = null;
  }
}
