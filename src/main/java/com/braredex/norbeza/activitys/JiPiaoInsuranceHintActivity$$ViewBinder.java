/*
 * Binds the single hintLayout field of JiPiaoInsuranceHintActivity to its required view with
 * ButterKnife and sets it to null again on unbind. A missing id makes bind fail rather than leave
 * the field null.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class JiPiaoInsuranceHintActivity$$ViewBinder<T extends JiPiaoInsuranceHintActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hint_layout, "field 'hintLayout'");
    target.hintLayout = finder.castView(view, R.id.hint_layout, "field 'hintLayout'");
  }

  @Override
  public void unbind(T target) {
    target.hintLayout = null;
  }
}
