/*
 * Copies the views of a LoginActivity's layout into that activity's fields, and later clears them.
 * bind looks up each required view by its resource id in the given source and casts it to the type
 * of the field it fills. unbind sets every one of those fields back to null so the activity no
 * longer holds the views. The two methods must stay in step: any field that bind assigns has to be
 * nulled in unbind, and ButterKnife.bind in the activity is what reaches this class.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

/**
 * T is bounded to LoginActivity so that bind and unbind can assign its package-private view fields
 * directly, without reflection.
 */
public class LoginActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source instead of leaving the field null,
   * and the quoted text names the field in that failure. castView then converts the View to the
   * type the target field declares, so a widget of the wrong class in the layout fails here, when
   * bind runs, and not later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.login, "field 'login'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view = finder.findRequiredView(source, R.id.forget_password, "field 'forgetPassword'");
    target.forgetPassword = finder.castView(view, R.id.forget_password, "field 'forgetPassword'");
    view = finder.findRequiredView(source, R.id.weixin, "field 'weixin'");
    target.weixin = finder.castView(view, R.id.weixin, "field 'weixin'");
    view = finder.findRequiredView(source, R.id.facebook_login, "field 'facebookLogin'");
    target.facebookLogin = finder.castView(view, R.id.facebook_login, "field 'facebookLogin'");
    view = finder.findRequiredView(source, R.id.linearLayout1, "field 'linearLayout1'");
    target.linearLayout1 = finder.castView(view, R.id.linearLayout1, "field 'linearLayout1'");
    view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
    target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rightBtn1, "field 'rightBtn1'");
    target.rightBtn1 = finder.castView(view, R.id.rightBtn1, "field 'rightBtn1'");
    view = finder.findRequiredView(source, R.id.weibo, "field 'weibo'");
    target.weibo = finder.castView(view, R.id.weibo, "field 'weibo'");
    view = finder.findRequiredView(source, R.id.phone_quhao, "field 'phoneQuhao'");
    target.phoneQuhao = finder.castView(view, R.id.phone_quhao, "field 'phoneQuhao'");
    view = finder.findRequiredView(source, R.id.phone_quhao_layout, "field 'phoneQuhaoLayout'");
    target.phoneQuhaoLayout = finder.castView(view, R.id.phone_quhao_layout, "field 'phoneQuhaoLayout'");
    view = finder.findRequiredView(source, R.id.nameImage, "field 'nameImage'");
    target.nameImage = finder.castView(view, R.id.nameImage, "field 'nameImage'");
    view = finder.findRequiredView(source, R.id.password_show_switch, "field 'passwordShowSwitch'");
    target.passwordShowSwitch = finder.castView(view, R.id.password_show_switch, "field 'passwordShowSwitch'");
    view = finder.findRequiredView(source, R.id.switch_login_type, "field 'switchLoginType'");
    target.switchLoginType = finder.castView(view, R.id.switch_login_type, "field 'switchLoginType'");
  }

  /**
   * Nulls exactly the set of fields assigned in bind. After this the target must not touch those
   * views until bind runs again.
   */
  @Override public void unbind(T target) {
    target.phone = null;
    target.password = null;
    target.login = null;
    target.forgetPassword = null;
    target.weixin = null;
    target.facebookLogin = null;
    target.linearLayout1 = null;
    target.textView4 = null;
    target.zzFrameLayout = null;
    target.title = null;
    target.rightBtn1 = null;
    target.weibo = null;
    target.phoneQuhao = null;
    target.phoneQuhaoLayout = null;
    target.nameImage = null;
    target.passwordShowSwitch = null;
    target.switchLoginType = null;
  }
}
