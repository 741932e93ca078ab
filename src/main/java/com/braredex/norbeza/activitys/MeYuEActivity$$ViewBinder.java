/*
 * Wires the six widgets of MeYuEActivity's balance layout into its @Bind fields and releases them
 * again. bind looks up each id in the source view tree and casts it to the field's declared type.
 * unbind clears the same six fields, so the activity keeps no view references after teardown.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class MeYuEActivity$$ViewBinder<T extends MeYuEActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent. The quoted text
    // names the field in that failure message, so a layout missing one of these ids stops binding
    // right here.
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.money_detail, "field 'moneyDetail'");
    target.moneyDetail = finder.castView(view, R.id.money_detail, "field 'moneyDetail'");
    view = finder.findRequiredView(source, R.id.zhuanru, "field 'zhuanru'");
    target.zhuanru = finder.castView(view, R.id.zhuanru, "field 'zhuanru'");
    view = finder.findRequiredView(source, R.id.zhuanchu, "field 'zhuanchu'");
    target.zhuanchu = finder.castView(view, R.id.zhuanchu, "field 'zhuanchu'");
    view = finder.findRequiredView(source, R.id.setting_password, "field 'settingPassword'");
    target.settingPassword = finder.castView(view, R.id.setting_password, "field 'settingPassword'");
    view = finder.findRequiredView(source, R.id.forget_password, "field 'forgetPassword'");
    target.forgetPassword = finder.castView(view, R.id.forget_password, "field 'forgetPassword'");
  }

  @Override public void unbind(T target) {
    // Clears exactly the fields that bind sets, so a field added to one method must also be added
    // to the other.
    target.money = null;
    target.moneyDetail = null;
    target.zhuanru = null;
    target.zhuanchu = null;
    target.settingPassword = null;
    target.forgetPassword = null;
  }
}
