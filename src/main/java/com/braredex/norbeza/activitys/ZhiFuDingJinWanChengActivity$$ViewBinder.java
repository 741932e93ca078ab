/*
 * Binds three views of ZhiFuDingJinWanChengActivity by id into its fields and clears those fields
 * again on unbind.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class ZhiFuDingJinWanChengActivity$$ViewBinder<T extends ZhiFuDingJinWanChengActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is missing from source,
   * and castView turns the found view into the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.midBtn, "field 'midBtn'");
    target.midBtn = finder.castView(view, R.id.midBtn, "field 'midBtn'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.leftBtn, "field 'leftBtn'");
    target.leftBtn = finder.castView(view, R.id.leftBtn, "field 'leftBtn'");
  }

  /**
   * Dropping the references lets the views be released once the target is unbound.
   */
  @Override public void unbind(T target) {
    target.midBtn = null;
    target.rightBtn = null;
    target.leftBtn = null;
  }
}
