/*
 * Fills PayCreditActivity's eight card-form view fields: the two name fields, card number, expiry
 * month and year, security code, email and the pay button. Each field is found by id with
 * findRequiredView and cast to the field's type with castView; the description strings are what
 * ButterKnife reports when a view is missing. unbind sets the same eight fields back to null. The
 * activity calls ButterKnife.bind(this) in onCreate, which uses this binder.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class PayCreditActivity$$ViewBinder<T extends PayCreditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xing, "field 'xing'");
    target.xing = finder.castView(view, R.id.xing, "field 'xing'");
    view = finder.findRequiredView(source, R.id.ming, "field 'ming'");
    target.ming = finder.castView(view, R.id.ming, "field 'ming'");
    view = finder.findRequiredView(source, R.id.creditNum, "field 'creditNum'");
    target.creditNum = finder.castView(view, R.id.creditNum, "field 'creditNum'");
    view = finder.findRequiredView(source, R.id.creditValidMonth, "field 'creditValidMonth'");
    target.creditValidMonth = finder.castView(view, R.id.creditValidMonth, "field 'creditValidMonth'");
    view = finder.findRequiredView(source, R.id.creditValidYear, "field 'creditValidYear'");
    target.creditValidYear = finder.castView(view, R.id.creditValidYear, "field 'creditValidYear'");
    view = finder.findRequiredView(source, R.id.creditCode, "field 'creditCode'");
    target.creditCode = finder.castView(view, R.id.creditCode, "field 'creditCode'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.payBtn, "field 'payBtn'");
    target.payBtn = finder.castView(view, R.id.payBtn, "field 'payBtn'");
  }

  /**
   * Sets to null exactly the eight fields that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.xing = null;
    target.ming = null;
    target.creditNum = null;
    target.creditValidMonth = null;
    target.creditValidYear = null;
    target.creditCode = null;
    target.email = null;
    target.payBtn = null;
  }
}
