/*
 * Binds a list row's phone and des text views into a YqylActivity.ViewHolder and clears them
 * again; a missing id or a view that is not a TextView stops bind with an error naming the field.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class YqylActivity$ViewHolder$$ViewBinder<T extends com.braredex.norbeza.activitys.YqylActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (TextView) finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = (TextView) finder.castView(view, R.id.des, "field 'des'");
  }

  @Override public void unbind(T target) {
    target.phone = null;
    target.des = null;
  }
}
