/*
 * Connects the views of an inflated PhoneBangDingActivity layout to its nine annotated fields, and
 * clears them again. bind looks up each view by resource id in source and casts it to the field's
 * declared type. unbind sets the same nine fields back to null.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class PhoneBangDingActivity$$ViewBinder<T extends PhoneBangDingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup-and-cast pair fails with the quoted field description when a view is missing from
   * the layout or has another type, so every id here must exist in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.phone_quhao, "field 'phoneQuhao'");
    target.phoneQuhao = finder.castView(view, R.id.phone_quhao, "field 'phoneQuhao'");
    view = finder.findRequiredView(source, R.id.phone_quhao_layout, "field 'phoneQuhaoLayout'");
    target.phoneQuhaoLayout = finder.castView(view, R.id.phone_quhao_layout, "field 'phoneQuhaoLayout'");
    view = finder.findRequiredView(source, R.id.imageView12, "field 'imageView12'");
    target.imageView12 = finder.castView(view, R.id.imageView12, "field 'imageView12'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.getyzm, "field 'getyzm'");
    target.getyzm = finder.castView(view, R.id.getyzm, "field 'getyzm'");
    view = finder.findRequiredView(source, R.id.yzm, "field 'yzm'");
    target.yzm = finder.castView(view, R.id.yzm, "field 'yzm'");
    view = finder.findRequiredView(source, R.id.yanzheng_btn, "field 'yanzhengBtn'");
    target.yanzhengBtn = finder.castView(view, R.id.yanzheng_btn, "field 'yanzhengBtn'");
    view = finder.findRequiredView(source, R.id.lianxi_kefu, "field 'lianxiKefu'");
    target.lianxiKefu = finder.castView(view, R.id.lianxi_kefu, "field 'lianxiKefu'");
  }

  /**
   * Nulling the fields drops the target's references to its views; the fields must not be read
   * again until bind runs.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.phoneQuhao = null;
    target.phoneQuhaoLayout = null;
    target.imageView12 = null;
    target.phone = null;
    target.getyzm = null;
    target.yzm = null;
    target.yanzhengBtn = null;
    target.lianxiKefu = null;
  }
}
