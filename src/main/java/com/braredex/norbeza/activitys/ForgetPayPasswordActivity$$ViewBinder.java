/*
 * Looks up the seven views of ForgetPayPasswordActivity by resource id and stores each in its
 * matching field, so the activity's click handling can use them. bind must run before any of those
 * fields are read. Each findRequiredView call fails when its id is absent from the inflated
 * layout, and names the field in the error. unbind undoes the work by clearing every field to
 * null.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class ForgetPayPasswordActivity$$ViewBinder<T extends ForgetPayPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_quhao, "field 'mPhoneQuhao'");
    target.mPhoneQuhao = finder.castView(view, R.id.phone_quhao, "field 'mPhoneQuhao'");
    view = finder.findRequiredView(source, R.id.phone, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.phone, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.getyzm, "field 'mGetyzm'");
    target.mGetyzm = finder.castView(view, R.id.getyzm, "field 'mGetyzm'");
    view = finder.findRequiredView(source, R.id.yanzhengma, "field 'mYanzhengma'");
    target.mYanzhengma = finder.castView(view, R.id.yanzhengma, "field 'mYanzhengma'");
    view = finder.findRequiredView(source, R.id.payword, "field 'mPayword'");
    target.mPayword = finder.castView(view, R.id.payword, "field 'mPayword'");
    view = finder.findRequiredView(source, R.id.rePayword, "field 'mRePayword'");
    target.mRePayword = finder.castView(view, R.id.rePayword, "field 'mRePayword'");
    view = finder.findRequiredView(source, R.id.queding, "field 'mQueding'");
    target.mQueding = finder.castView(view, R.id.queding, "field 'mQueding'");
  }

  /**
   * Nulling the fields drops the activity's references to its views, so anything that reads them
   * afterwards gets null.
   */
  @Override public void unbind(T target) {
    target.mPhoneQuhao = null;
    target.mPhone = null;
    target.mGetyzm = null;
    target.mYanzhengma = null;
    target.mPayword = null;
    target.mRePayword = null;
    target.mQueding = null;
  }
}
