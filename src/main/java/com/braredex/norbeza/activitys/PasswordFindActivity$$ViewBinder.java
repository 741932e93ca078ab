/*
 * Fills PasswordFindActivity's five view fields from the layout. Each field is found by its id
 * with findRequiredView and then cast to the field's declared type with castView. unbind sets the
 * same fields back to null. The description string passed with each id, such as "field 'phone'",
 * is what ButterKnife reports if a required view is missing.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class PasswordFindActivity$$ViewBinder<T extends PasswordFindActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.getyzm, "field 'getyzm'");
    target.getyzm = finder.castView(view, R.id.getyzm, "field 'getyzm'");
    view = finder.findRequiredView(source, R.id.yzm, "field 'yzm'");
    target.yzm = finder.castView(view, R.id.yzm, "field 'yzm'");
    view = finder.findRequiredView(source, R.id.tijiao, "field 'tijiao'");
    target.tijiao = finder.castView(view, R.id.tijiao, "field 'tijiao'");
    view = finder.findRequiredView(source, R.id.phone_quhao, "field 'phoneQuhao'");
    target.phoneQuhao = finder.castView(view, R.id.phone_quhao, "field 'phoneQuhao'");
  }

  /**
   * Clears exactly the fields that bind set, so the views are no longer referenced from the
   * target.
   */
  @Override public void unbind(T target) {
    target.phone = null;
    target.getyzm = null;
    target.yzm = null;
    target.tijiao = null;
    target.phoneQuhao = null;
  }
}
