/*
 * Connects the six view fields of ZhuanChu1Activity to the views in its layout. bind looks up each
 * id in source, casts the view and stores it on target, and unbind clears the same fields. The
 * list must match the @Bind annotations in the activity.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class ZhuanChu1Activity$$ViewBinder<T extends com.braredex.norbeza.activitys.ZhuanChu1Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when an id is missing, so a
   * layout without any one of these ids cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yue, "field 'yue'");
    target.yue = finder.castView(view, R.id.yue, "field 'yue'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.out_jinge, "field 'outjinge'");
    target.outjinge = finder.castView(view, R.id.out_jinge, "field 'outjinge'");
    view = finder.findRequiredView(source, R.id.textView49, "field 'textView49'");
    target.textView49 = finder.castView(view, R.id.textView49, "field 'textView49'");
    view = finder.findRequiredView(source, R.id.genghuan_name, "field 'genghuanname'");
    target.genghuanname = finder.castView(view, R.id.genghuan_name, "field 'genghuanname'");
    view = finder.findRequiredView(source, R.id.tijiao, "field 'tijiao'");
    target.tijiao = finder.castView(view, R.id.tijiao, "field 'tijiao'");
  }

  /**
   * Clears every field set in bind so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.yue = null;
    target.name = null;
    target.outjinge = null;
    target.textView49 = null;
    target.genghuanname = null;
    target.tijiao = null;
  }
}
