/*
 * Connects the activity's annotated view fields to the inflated layout and later releases them.
 * bind looks up each view by resource ID in source through the Finder, casts it to the field's
 * declared type and stores it on the target. unbind sets every one of those same fields back to
 * null. bind has to run after the layout exists and before any code reads the fields, and after
 * unbind the fields stay null until bind runs again.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

/**
 * T is the activity or a subclass of it, and this class sits in the same package, so it can write
 * the activity's package-private view fields directly.
 */
public class FySubmitHouseInfoActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.FySubmitHouseInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step pairs two calls. findRequiredView throws instead of returning null when source lacks
   * the ID, and castView throws when the found view isn't of the field's declared type. The quoted
   * text names the field for those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch holder reused for every lookup; only the cast result is kept on the target.
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The field here is preview while the ID is previewBtn. The same split occurs for viewPager
    // with vPager and submit with submitHouse, so search by field name, not by ID.
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'preview'");
    target.preview = finder.castView(view, R.id.previewBtn, "field 'preview'");
    // The six step views are bound in order; the activity later greys all of them and colours a
    // leading run red according to the server's diff value.
    view = finder.findRequiredView(source, R.id.step1, "field 'step1'");
    target.step1 = finder.castView(view, R.id.step1, "field 'step1'");
    view = finder.findRequiredView(source, R.id.step2, "field 'step2'");
    target.step2 = finder.castView(view, R.id.step2, "field 'step2'");
    view = finder.findRequiredView(source, R.id.step3, "field 'step3'");
    target.step3 = finder.castView(view, R.id.step3, "field 'step3'");
    view = finder.findRequiredView(source, R.id.step4, "field 'step4'");
    target.step4 = finder.castView(view, R.id.step4, "field 'step4'");
    view = finder.findRequiredView(source, R.id.step5, "field 'step5'");
    target.step5 = finder.castView(view, R.id.step5, "field 'step5'");
    view = finder.findRequiredView(source, R.id.step6, "field 'step6'");
    target.step6 = finder.castView(view, R.id.step6, "field 'step6'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
    view = finder.findRequiredView(source, R.id.addImg, "field 'addImg'");
    target.addImg = finder.castView(view, R.id.addImg, "field 'addImg'");
    // Rows 2 to 6 each bind a layout, a check icon, an uneditor view and one or two value views.
    // Row 1 has the pager and add-image view instead, and layout7 comes with nothing but itself.
    view = finder.findRequiredView(source, R.id.check1, "field 'check1'");
    target.check1 = finder.castView(view, R.id.check1, "field 'check1'");
    view = finder.findRequiredView(source, R.id.vPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.layout2, "field 'layout2'");
    target.layout2 = finder.castView(view, R.id.layout2, "field 'layout2'");
    view = finder.findRequiredView(source, R.id.check2, "field 'check2'");
    target.check2 = finder.castView(view, R.id.check2, "field 'check2'");
    // Each uneditorN view is the placeholder the activity hides once row N has a value, showing
    // the value view in its place.
    view = finder.findRequiredView(source, R.id.uneditor2, "field 'uneditor2'");
    target.uneditor2 = finder.castView(view, R.id.uneditor2, "field 'uneditor2'");
    view = finder.findRequiredView(source, R.id.houseTitle, "field 'houseTitle'");
    target.houseTitle = finder.castView(view, R.id.houseTitle, "field 'houseTitle'");
    view = finder.findRequiredView(source, R.id.layout3, "field 'layout3'");
    target.layout3 = finder.castView(view, R.id.layout3, "field 'layout3'");
    view = finder.findRequiredView(source, R.id.check3, "field 'check3'");
    target.check3 = finder.castView(view, R.id.check3, "field 'check3'");
    view = finder.findRequiredView(source, R.id.uneditor3, "field 'uneditor3'");
    target.uneditor3 = finder.castView(view, R.id.uneditor3, "field 'uneditor3'");
    view = finder.findRequiredView(source, R.id.houseDes, "field 'houseDes'");
    target.houseDes = finder.castView(view, R.id.houseDes, "field 'houseDes'");
    view = finder.findRequiredView(source, R.id.layout4, "field 'layout4'");
    target.layout4 = finder.castView(view, R.id.layout4, "field 'layout4'");
    view = finder.findRequiredView(source, R.id.check4, "field 'check4'");
    target.check4 = finder.castView(view, R.id.check4, "field 'check4'");
    view = finder.findRequiredView(source, R.id.uneditor4, "field 'uneditor4'");
    target.uneditor4 = finder.castView(view, R.id.uneditor4, "field 'uneditor4'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.school, "field 'school'");
    target.school = finder.castView(view, R.id.school, "field 'school'");
    view = finder.findRequiredView(source, R.id.layout5, "field 'layout5'");
    target.layout5 = finder.castView(view, R.id.layout5, "field 'layout5'");
    view = finder.findRequiredView(source, R.id.check5, "field 'check5'");
    target.check5 = finder.castView(view, R.id.check5, "field 'check5'");
    view = finder.findRequiredView(source, R.id.uneditor5, "field 'uneditor5'");
    target.uneditor5 = finder.castView(view, R.id.uneditor5, "field 'uneditor5'");
    view = finder.findRequiredView(source, R.id.housePrice, "field 'housePrice'");
    target.housePrice = finder.castView(view, R.id.housePrice, "field 'housePrice'");
    view = finder.findRequiredView(source, R.id.layout6, "field 'layout6'");
    target.layout6 = finder.castView(view, R.id.layout6, "field 'layout6'");
    view = finder.findRequiredView(source, R.id.check6, "field 'check6'");
    target.check6 = finder.castView(view, R.id.check6, "field 'check6'");
    view = finder.findRequiredView(source, R.id.uneditor6, "field 'uneditor6'");
    target.uneditor6 = finder.castView(view, R.id.uneditor6, "field 'uneditor6'");
    view = finder.findRequiredView(source, R.id.indetification, "field 'indetification'");
    target.indetification = finder.castView(view, R.id.indetification, "field 'indetification'");
    view = finder.findRequiredView(source, R.id.layout7, "field 'layout7'");
    target.layout7 = finder.castView(view, R.id.layout7, "field 'layout7'");
    // submit is the last binding. A failed lookup anywhere above aborts bind at that point, so
    // every field after it is left unset.
    view = finder.findRequiredView(source, R.id.submitHouse, "field 'submit'");
    target.submit = finder.castView(view, R.id.submitHouse, "field 'submit'");
  }

  /**
   * Nulls exactly the fields bind assigned, in the same order, so the target drops its references
   * to the view tree; the views themselves stay in the layout.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.title = null;
    target.preview = null;
    target.step1 = null;
    target.step2 = null;
    target.step3 = null;
    target.step4 = null;
    target.step5 = null;
    target.step6 = null;
    target.layout1 = null;
    target.addImg = null;
    target.check1 = null;
    target.viewPager = null;
    target.layout2 = null;
    target.check2 = null;
    target.uneditor2 = null;
    target.houseTitle = null;
    target.layout3 = null;
    target.check3 = null;
    target.uneditor3 = null;
    target.houseDes = null;
    target.layout4 = null;
    target.check4 = null;
    target.uneditor4 = null;
    target.address = null;
    target.school = null;
    target.layout5 = null;
    target.check5 = null;
    target.uneditor5 = null;
    target.housePrice = null;
    target.layout6 = null;
    target.check6 = null;
    target.uneditor6 = null;
    target.indetification = null;
    target.layout7 = null;
    target.submit = null;
  }
}
