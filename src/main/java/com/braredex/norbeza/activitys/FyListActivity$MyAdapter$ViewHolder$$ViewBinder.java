/*
 * Fills the four view fields of a FyListActivity.MyAdapter.ViewHolder with ButterKnife, searching
 * the object passed as source for each id, and nulls the fields again on unbind.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;

public class FyListActivity$MyAdapter$ViewHolder$$ViewBinder<T extends FyListActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All four lookups are required, so the searched layout must contain every one of these ids,
    // including title, which the activity binder also looks up in its own source.
    view = finder.findRequiredView(source, R.id.fangyuan_thumburl, "field 'fangyuanThumburl'");
    target.fangyuanThumburl = finder.castView(view, R.id.fangyuan_thumburl, "field 'fangyuanThumburl'");
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.abstractX, "field 'abstractX'");
    target.abstractX = finder.castView(view, R.id.abstractX, "field 'abstractX'");
  }

  /**
   * Clears the four fields that bind fills.
   */
  @Override public void unbind(T target) {
    target.fangyuanThumburl = null;
    target.status = null;
    target.title = null;
    target.abstractX = null;
  }
}
