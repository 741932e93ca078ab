/*
 * Binds a search-result row: bind finds flag, text and countrynameZh in source by id, casts each
 * to the holder's field type and stores it, and unbind nulls the three fields.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class JiPiaoCitySelectActivity$ViewHolder$$ViewBinder<T extends com.braredex.norbeza.activitys.JiPiaoCitySelectActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the row layout lacks the id.
    view = finder.findRequiredView(source, R.id.flag, "field 'flag'");
    target.flag = (ImageView) finder.castView(view, R.id.flag, "field 'flag'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = (TextView) finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.countrynameZh, "field 'countrynameZh'");
    target.countrynameZh = (TextView) finder.castView(view, R.id.countrynameZh, "field 'countrynameZh'");
  }

  @Override
  public void unbind(T target) {
    target.flag = null;
    target.text = null;
    target.countrynameZh = null;
  }
}
