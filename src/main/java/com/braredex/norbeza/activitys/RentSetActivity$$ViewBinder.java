/*
 * Wires the views of the rental-time screen into the activity's fields and clears them again. bind
 * looks up each required id in the source and casts it to the field's type, and unbind sets the
 * same twelve fields back to null.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class RentSetActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.RentSetActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found with findRequiredView, so a layout missing any of these ids makes binding
   * fail instead of leaving a null field. The quoted text names the field in that failure message.
   * The fields are package-private in the activity, which lets this class in the same package
   * assign them directly.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rent_set_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.rent_set_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'back'");
    target.back = finder.castView(view, R.id.backBtn, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // Here the id and the field name differ: previewBtn fills saveData, while the separate save id
    // further down fills save.
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'saveData'");
    target.saveData = finder.castView(view, R.id.previewBtn, "field 'saveData'");
    view = finder.findRequiredView(source, R.id.check1, "field 'checkBox1'");
    target.checkBox1 = finder.castView(view, R.id.check1, "field 'checkBox1'");
    view = finder.findRequiredView(source, R.id.check2, "field 'checkBox2'");
    target.checkBox2 = finder.castView(view, R.id.check2, "field 'checkBox2'");
    view = finder.findRequiredView(source, R.id.in, "field 'in'");
    target.in = finder.castView(view, R.id.in, "field 'in'");
    view = finder.findRequiredView(source, R.id.inTxt, "field 'inTxt'");
    target.inTxt = finder.castView(view, R.id.inTxt, "field 'inTxt'");
    view = finder.findRequiredView(source, R.id.out, "field 'out'");
    target.out = finder.castView(view, R.id.out, "field 'out'");
    view = finder.findRequiredView(source, R.id.outTxt, "field 'outTxt'");
    target.outTxt = finder.castView(view, R.id.outTxt, "field 'outTxt'");
    view = finder.findRequiredView(source, R.id.input, "field 'input'");
    target.input = finder.castView(view, R.id.input, "field 'input'");
    view = finder.findRequiredView(source, R.id.save, "field 'save'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
  }

  /**
   * Dropping every reference lets the views be released once the activity is done with them. After
   * this call the fields must not be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.layout = null;
    target.back = null;
    target.title = null;
    target.saveData = null;
    target.checkBox1 = null;
    target.checkBox2 = null;
    target.in = null;
    target.inTxt = null;
    target.out = null;
    target.outTxt = null;
    target.input = null;
    target.save = null;
  }
}
