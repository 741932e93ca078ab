/*
 * Fills the name and huzhaocode fields of one passenger row holder from the row view passed as
 * source, throwing if either id is absent, and clears both in unbind. The ViewHolder constructor
 * reaches this class through ButterKnife.bind(this, view).
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class JiPiaoPayActivity$ViewHolder$$ViewBinder<T extends JiPiaoPayActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.huzhaocode, "field 'huzhaocode'");
    target.huzhaocode = finder.castView(view, R.id.huzhaocode, "field 'huzhaocode'");
  }

  @Override public void unbind(T target) {
    target.name = null;
    target.huzhaocode = null;
  }
}
