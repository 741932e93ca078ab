/*
 * Binds the two annotated views of PhoneJieBangActivity, the area-code text and its layout, from
 * the inflated layout, failing with the field description if either is absent. unbind nulls both
 * so the activity drops its view references.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class PhoneJieBangActivity$$ViewBinder<T extends PhoneJieBangActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_quhao, "field 'phoneQuhao'");
    target.phoneQuhao = finder.castView(view, R.id.phone_quhao, "field 'phoneQuhao'");
    view = finder.findRequiredView(source, R.id.phone_quhao_layout, "field 'phoneQuhaoLayout'");
    target.phoneQuhaoLayout = finder.castView(view, R.id.phone_quhao_layout, "field 'phoneQuhaoLayout'");
  }

  @Override public void unbind(T target) {
    target.phoneQuhao = null;
    target.phoneQuhaoLayout = null;
  }
}
