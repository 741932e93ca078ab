/*
 * Binds the settings screen's ten views into MeSettingActivity's fields and clears them again,
 * following ButterKnife's ViewBinder contract. bind looks up each id in the source and casts the
 * view to the field's declared type, except for the plain line1 divider; unbind sets the same ten
 * fields back to null.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class MeSettingActivity$$ViewBinder<T extends MeSettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if the id is absent from the inflated layout, and castView throws if the
   * view's class does not match the field. The quoted field name appears in those error messages,
   * so bind must run after the layout has been set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account_and_safety, "field 'accountAndSafety'");
    target.accountAndSafety = finder.castView(view, R.id.account_and_safety, "field 'accountAndSafety'");
    view = finder.findRequiredView(source, R.id.about_us, "field 'aboutUs'");
    target.aboutUs = finder.castView(view, R.id.about_us, "field 'aboutUs'");
    view = finder.findRequiredView(source, R.id.language, "field 'language'");
    target.language = finder.castView(view, R.id.language, "field 'language'");
    view = finder.findRequiredView(source, R.id.business_cooperation, "field 'businessCooperation'");
    target.businessCooperation = finder.castView(view, R.id.business_cooperation, "field 'businessCooperation'");
    view = finder.findRequiredView(source, R.id.feedback, "field 'feedback'");
    target.feedback = finder.castView(view, R.id.feedback, "field 'feedback'");
    view = finder.findRequiredView(source, R.id.cache, "field 'cache'");
    target.cache = finder.castView(view, R.id.cache, "field 'cache'");
    view = finder.findRequiredView(source, R.id.container_clear_cache, "field 'containerClearCache'");
    target.containerClearCache = finder.castView(view, R.id.container_clear_cache, "field 'containerClearCache'");
    view = finder.findRequiredView(source, R.id.version_number, "field 'versionNumber'");
    target.versionNumber = finder.castView(view, R.id.version_number, "field 'versionNumber'");
    // line1 is declared as a plain View, so the found view is assigned without a cast.
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.log_out, "field 'logOut'");
    target.logOut = finder.castView(view, R.id.log_out, "field 'logOut'");
  }

  /**
   * Nulling every field drops the activity's references to its views; a field left out here would
   * keep its view reachable after unbind.
   */
  @Override public void unbind(T target) {
    target.accountAndSafety = null;
    target.aboutUs = null;
    target.language = null;
    target.businessCooperation = null;
    target.feedback = null;
    target.cache = null;
    target.containerClearCache = null;
    target.versionNumber = null;
    target.line1 = null;
    target.logOut = null;
  }
}
