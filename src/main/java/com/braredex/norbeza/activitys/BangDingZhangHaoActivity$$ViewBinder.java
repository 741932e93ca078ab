/*
 * Looks up the five views that BangDingZhangHaoActivity reads, by resource id, stores them in its
 * fields, and clears them again on unbind. bind must run before the activity touches any of these
 * fields. findRequiredView fails with the quoted field description if an id is missing from the
 * layout, so a layout change must keep all five ids.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class BangDingZhangHaoActivity$$ViewBinder<T extends BangDingZhangHaoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the views are searched in. With ButterKnife.bind(this) on an activity,
   * that is the activity itself.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.get_yzm, "field 'getYzm'");
    target.getYzm = finder.castView(view, R.id.get_yzm, "field 'getYzm'");
    view = finder.findRequiredView(source, R.id.yzm, "field 'yzm'");
    target.yzm = finder.castView(view, R.id.yzm, "field 'yzm'");
    view = finder.findRequiredView(source, R.id.queding, "field 'queding'");
    target.queding = finder.castView(view, R.id.queding, "field 'queding'");
    view = finder.findRequiredView(source, R.id.phone_quhao, "field 'phoneQuhao'");
    target.phoneQuhao = finder.castView(view, R.id.phone_quhao, "field 'phoneQuhao'");
  }

  /**
   * Nulls every bound field so the target no longer holds its views; the fields stay unusable
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.phone = null;
    target.getYzm = null;
    target.yzm = null;
    target.queding = null;
    target.phoneQuhao = null;
  }
}
