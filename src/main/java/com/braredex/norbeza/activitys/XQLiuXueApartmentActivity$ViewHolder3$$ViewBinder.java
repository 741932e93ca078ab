/*
 * Binds the single icon view of a ViewHolder3 from the given source through the ButterKnife
 * finder. It fails if the id is missing or of the wrong type, and unbind clears the field again.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import com.braredex.norbeza.R;

public class XQLiuXueApartmentActivity$ViewHolder3$$ViewBinder<T extends com.braredex.norbeza.activitys.XQLiuXueApartmentActivity.ViewHolder3> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
  }

  @Override public void unbind(T target) {
    target.icon = null;
  }
}
