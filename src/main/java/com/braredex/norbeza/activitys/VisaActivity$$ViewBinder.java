/*
 * Connects each view field of a VisaActivity to its widget in the inflated layout, and later drops
 * those links. bind looks up fourteen ids in order through the finder and casts each found view to
 * the type of the field it fills. unbind sets the same fourteen fields back to null. No listeners
 * are attached here, so VisaActivity wires its own click handlers after binding.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

// Generated code from Butter Knife. Do not modify!
public class VisaActivity$$ViewBinder<T extends VisaActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup follows one pattern. findRequiredView fails with an error naming the field when
   * the id is not in the source, and castView fails the same way when the widget's class does not
   * match the field type. A layout missing any of these ids therefore stops binding at that field
   * instead of leaving a null to crash later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_usa, "field 'textUsa'");
    target.textUsa = finder.castView(view, R.id.text_usa, "field 'textUsa'");
    view = finder.findRequiredView(source, R.id.country_usa, "field 'countryUsa'");
    target.countryUsa = finder.castView(view, R.id.country_usa, "field 'countryUsa'");
    view = finder.findRequiredView(source, R.id.text_uk, "field 'textUk'");
    target.textUk = finder.castView(view, R.id.text_uk, "field 'textUk'");
    view = finder.findRequiredView(source, R.id.country_uk, "field 'countryUk'");
    target.countryUk = finder.castView(view, R.id.country_uk, "field 'countryUk'");
    view = finder.findRequiredView(source, R.id.text_australia, "field 'textAustralia'");
    target.textAustralia = finder.castView(view, R.id.text_australia, "field 'textAustralia'");
    view = finder.findRequiredView(source, R.id.country_australia, "field 'countryAustralia'");
    target.countryAustralia = finder.castView(view, R.id.country_australia, "field 'countryAustralia'");
    view = finder.findRequiredView(source, R.id.text_canada, "field 'textCanada'");
    target.textCanada = finder.castView(view, R.id.text_canada, "field 'textCanada'");
    view = finder.findRequiredView(source, R.id.country_canada, "field 'countryCanada'");
    target.countryCanada = finder.castView(view, R.id.country_canada, "field 'countryCanada'");
    view = finder.findRequiredView(source, R.id.text_new_zealand, "field 'textNewZealand'");
    target.textNewZealand = finder.castView(view, R.id.text_new_zealand, "field 'textNewZealand'");
    view = finder.findRequiredView(source, R.id.country_new_zealand, "field 'countryNewZealand'");
    target.countryNewZealand = finder.castView(view, R.id.country_new_zealand, "field 'countryNewZealand'");
    view = finder.findRequiredView(source, R.id.visa_type_travel, "field 'visaTypeTravel'");
    target.visaTypeTravel = finder.castView(view, R.id.visa_type_travel, "field 'visaTypeTravel'");
    view = finder.findRequiredView(source, R.id.visa_type_business, "field 'visaTypeBusiness'");
    target.visaTypeBusiness = finder.castView(view, R.id.visa_type_business, "field 'visaTypeBusiness'");
    view = finder.findRequiredView(source, R.id.visa_type_visit_relatives, "field 'visaTypeVisitRelatives'");
    target.visaTypeVisitRelatives = finder.castView(view, R.id.visa_type_visit_relatives, "field 'visaTypeVisitRelatives'");
    // The next-step button is bound like the other views; its click handling is set in
    // VisaActivity.initView, not here.
    view = finder.findRequiredView(source, R.id.next_step, "field 'nextStep'");
    target.nextStep = finder.castView(view, R.id.next_step, "field 'nextStep'");
  }

  /**
   * Clears every field that bind filled, so the activity keeps no references to views after
   * unbinding, and reading any of them afterwards yields null.
   */
  @Override public void unbind(T target) {
    target.textUsa = null;
    target.countryUsa = null;
    target.textUk = null;
    target.countryUk = null;
    target.textAustralia = null;
    target.countryAustralia = null;
    target.textCanada = null;
    target.countryCanada = null;
    target.textNewZealand = null;
    target.countryNewZealand = null;
    target.visaTypeTravel = null;
    target.visaTypeBusiness = null;
    target.visaTypeVisitRelatives = null;
    target.nextStep = null;
  }
}
