/*
 * Binds the three views of one candidate row, alpha, name and des, into a
 * SelectCityAndSchoolActivity.ViewHolder2 and nulls them in unbind. Both adapters in the activity
 * inflate the same row layout and use this holder, so their rows share these ids.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class SelectCityAndSchoolActivity$ViewHolder2$$ViewBinder<T extends SelectCityAndSchoolActivity.ViewHolder2>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.alpha, "field 'alpha'");
    target.alpha = finder.castView(view, R.id.alpha, "field 'alpha'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = finder.castView(view, R.id.des, "field 'des'");
  }

  @Override public void unbind(T target) {
    target.alpha = null;
    target.name = null;
    target.des = null;
  }
}
