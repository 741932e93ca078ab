/*
 * Binds and releases the eight widget fields of AccountSecurityActivity for ButterKnife. bind
 * looks up each view by its resource id in the source and casts it to the field's declared type.
 * unbind sets the same eight fields back to null, so the activity holds no views afterwards.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class AccountSecurityActivity$$ViewBinder<T extends AccountSecurityActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing any of these ids fails here with the quoted field
   * name in the message instead of leaving a null field. Each find and cast pair must use the same
   * id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.weixin, "field 'weixin'");
    target.weixin = finder.castView(view, R.id.weixin, "field 'weixin'");
    view = finder.findRequiredView(source, R.id.weibo, "field 'weibo'");
    target.weibo = finder.castView(view, R.id.weibo, "field 'weibo'");
    view = finder.findRequiredView(source, R.id.facebook, "field 'facebook'");
    target.facebook = finder.castView(view, R.id.facebook, "field 'facebook'");
    view = finder.findRequiredView(source, R.id.password, "field 'password'");
    target.password = finder.castView(view, R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.phoneTxt, "field 'phoneTxt'");
    target.phoneTxt = finder.castView(view, R.id.phoneTxt, "field 'phoneTxt'");
    view = finder.findRequiredView(source, R.id.emailTxt, "field 'emailTxt'");
    target.emailTxt = finder.castView(view, R.id.emailTxt, "field 'emailTxt'");
  }

  @Override public void unbind(T target) {
    target.phone = null;
    target.email = null;
    target.weixin = null;
    target.weibo = null;
    target.facebook = null;
    target.password = null;
    target.phoneTxt = null;
    target.emailTxt = null;
  }
}
