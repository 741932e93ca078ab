/*
 * Connects the views of an inflated screen to the matching fields of an EditPriceActivity. bind
 * looks up each id in the given source, casts the view to the field's type and assigns it, and
 * unbind sets the same eleven fields back to null. Both methods list the same fields, so a field
 * added to one must also be added to the other.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class EditPriceActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.EditPriceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first requires the view to exist and then casts it. The quoted string names
   * the field in the error ButterKnife raises when an id is missing or has the wrong type. Each id
   * is looked up on its own, so the order of the pairs does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_price_layout, "field 'editPriceLayout'");
    target.editPriceLayout = finder.castView(view, R.id.edit_price_layout, "field 'editPriceLayout'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'back'");
    target.back = finder.castView(view, R.id.backBtn, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The save field is bound to the previewBtn id, so the activity's click switch must test
    // R.id.previewBtn to catch a tap on save.
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'save'");
    target.save = finder.castView(view, R.id.previewBtn, "field 'save'");
    view = finder.findRequiredView(source, R.id.money_unit_layout, "field 'moneyUnitLayout'");
    target.moneyUnitLayout = finder.castView(view, R.id.money_unit_layout, "field 'moneyUnitLayout'");
    view = finder.findRequiredView(source, R.id.money_unit, "field 'moneyUnit'");
    target.moneyUnit = finder.castView(view, R.id.money_unit, "field 'moneyUnit'");
    view = finder.findRequiredView(source, R.id.symbol, "field 'symbol'");
    target.symbol = finder.castView(view, R.id.symbol, "field 'symbol'");
    view = finder.findRequiredView(source, R.id.inputPrice, "field 'input'");
    target.input = finder.castView(view, R.id.inputPrice, "field 'input'");
    view = finder.findRequiredView(source, R.id.term_time, "field 'termTime'");
    target.termTime = finder.castView(view, R.id.term_time, "field 'termTime'");
    view = finder.findRequiredView(source, R.id.support_short_term, "field 'supportShortTerm'");
    target.supportShortTerm = finder.castView(view, R.id.support_short_term, "field 'supportShortTerm'");
    view = finder.findRequiredView(source, R.id.check_state, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.check_state, "field 'checkBox'");
  }

  /**
   * Clearing the fields drops the target's view references, and they stay null until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.editPriceLayout = null;
    target.back = null;
    target.title = null;
    target.save = null;
    target.moneyUnitLayout = null;
    target.moneyUnit = null;
    target.symbol = null;
    target.input = null;
    target.termTime = null;
    target.supportShortTerm = null;
    target.checkBox = null;
  }
}
