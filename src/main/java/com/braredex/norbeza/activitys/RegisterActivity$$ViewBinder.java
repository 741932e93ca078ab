/*
 * Binds the views of the register screen into a RegisterActivity instance, and releases them
 * again. For each view, bind looks it up in the source by its resource id, casts it to the type of
 * the matching field and stores it in that field. unbind sets the same fields to null.
 * RegisterActivity.initView reaches this class through ButterKnife.bind(this), so the fields are
 * only usable after that call.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class RegisterActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout missing any of these ids fails at bind
   * time rather than leaving a null field. castView converts the found View to the declared field
   * type, which makes a type mismatch in the layout fail at bind time as well.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is only used to build the error message when the view is absent
    // or has the wrong type; it does not affect the lookup.
    view = finder.findRequiredView(source, R.id.phone_quhao, "field 'phoneQuhao'");
    target.phoneQuhao = finder.castView(view, R.id.phone_quhao, "field 'phoneQuhao'");
    view = finder.findRequiredView(source, R.id.nameImage, "field 'nameImage'");
    target.nameImage = finder.castView(view, R.id.nameImage, "field 'nameImage'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.get_yzm, "field 'getYzm'");
    target.getYzm = finder.castView(view, R.id.get_yzm, "field 'getYzm'");
    view = finder.findRequiredView(source, R.id.yzm, "field 'yzm'");
    target.yzm = finder.castView(view, R.id.yzm, "field 'yzm'");
    view = finder.findRequiredView(source, R.id.mima, "field 'mima'");
    target.mima = finder.castView(view, R.id.mima, "field 'mima'");
    view = finder.findRequiredView(source, R.id.invcode_edit, "field 'invcodeEdit'");
    target.invcodeEdit = finder.castView(view, R.id.invcode_edit, "field 'invcodeEdit'");
    view = finder.findRequiredView(source, R.id.checkBox1, "field 'checkBox1'");
    target.checkBox1 = finder.castView(view, R.id.checkBox1, "field 'checkBox1'");
    view = finder.findRequiredView(source, R.id.yonghuxieyi, "field 'yonghuxieyi'");
    target.yonghuxieyi = finder.castView(view, R.id.yonghuxieyi, "field 'yonghuxieyi'");
    view = finder.findRequiredView(source, R.id.zhuche, "field 'zhuche'");
    target.zhuche = finder.castView(view, R.id.zhuche, "field 'zhuche'");
    view = finder.findRequiredView(source, R.id.email_zhuche, "field 'emailZhuche'");
    target.emailZhuche = finder.castView(view, R.id.email_zhuche, "field 'emailZhuche'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.phone_quhao_layout, "field 'phoneQuhaoLayout'");
    target.phoneQuhaoLayout = finder.castView(view, R.id.phone_quhao_layout, "field 'phoneQuhaoLayout'");
    view = finder.findRequiredView(source, R.id.password_show_switch, "field 'passwordShowSwitch'");
    target.passwordShowSwitch = finder.castView(view, R.id.password_show_switch, "field 'passwordShowSwitch'");
  }

  /**
   * Clears exactly the fields that bind sets, so once unbound the activity no longer holds
   * references to the view hierarchy.
   */
  @Override public void unbind(T target) {
    target.phoneQuhao = null;
    target.nameImage = null;
    target.phone = null;
    target.getYzm = null;
    target.yzm = null;
    target.mima = null;
    target.invcodeEdit = null;
    target.checkBox1 = null;
    target.yonghuxieyi = null;
    target.zhuche = null;
    target.emailZhuche = null;
    target.zzFrameLayout = null;
    target.phoneQuhaoLayout = null;
    target.passwordShowSwitch = null;
  }
}
