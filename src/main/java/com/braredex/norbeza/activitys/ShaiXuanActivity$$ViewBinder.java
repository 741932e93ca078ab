/*
 * Copies views out of the inflated layout into ShaiXuanActivity's package-visible fields, then
 * clears them again. bind looks up each of the eighteen views by resource id and assigns it to its
 * field. unbind nulls the same fields, so the two methods must name the same fields.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class ShaiXuanActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.ShaiXuanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views, and finder decides how to search it. Every view here
   * is required, so a layout that lacks any of these ids makes the bind fail with an error instead
   * of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view, then castView converts it to the field's declared type. The
    // quoted text only labels the error message if the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.all, "field 'all'");
    target.all = finder.castView(view, R.id.all, "field 'all'");
    view = finder.findRequiredView(source, R.id.man, "field 'man'");
    target.man = finder.castView(view, R.id.man, "field 'man'");
    view = finder.findRequiredView(source, R.id.woman, "field 'woman'");
    target.woman = finder.castView(view, R.id.woman, "field 'woman'");
    view = finder.findRequiredView(source, R.id.segmented2, "field 'segmented2'");
    target.segmented2 = finder.castView(view, R.id.segmented2, "field 'segmented2'");
    view = finder.findRequiredView(source, R.id.age, "field 'age'");
    target.age = finder.castView(view, R.id.age, "field 'age'");
    view = finder.findRequiredView(source, R.id.ageLayout, "field 'ageLayout'");
    target.ageLayout = finder.castView(view, R.id.ageLayout, "field 'ageLayout'");
    view = finder.findRequiredView(source, R.id.city, "field 'city'");
    target.city = finder.castView(view, R.id.city, "field 'city'");
    view = finder.findRequiredView(source, R.id.cityLayout, "field 'cityLayout'");
    target.cityLayout = finder.castView(view, R.id.cityLayout, "field 'cityLayout'");
    view = finder.findRequiredView(source, R.id.school, "field 'school'");
    target.school = finder.castView(view, R.id.school, "field 'school'");
    view = finder.findRequiredView(source, R.id.schoolLayout, "field 'schoolLayout'");
    target.schoolLayout = finder.castView(view, R.id.schoolLayout, "field 'schoolLayout'");
    view = finder.findRequiredView(source, R.id.noSmoke, "field 'noSmoke'");
    target.noSmoke = finder.castView(view, R.id.noSmoke, "field 'noSmoke'");
    view = finder.findRequiredView(source, R.id.noSmokeLayout, "field 'noSmokeLayout'");
    target.noSmokeLayout = finder.castView(view, R.id.noSmokeLayout, "field 'noSmokeLayout'");
    view = finder.findRequiredView(source, R.id.noAnimal, "field 'noAnimal'");
    target.noAnimal = finder.castView(view, R.id.noAnimal, "field 'noAnimal'");
    view = finder.findRequiredView(source, R.id.noAnimalLayout, "field 'noAnimalLayout'");
    target.noAnimalLayout = finder.castView(view, R.id.noAnimalLayout, "field 'noAnimalLayout'");
    view = finder.findRequiredView(source, R.id.queding, "field 'queding'");
    target.queding = finder.castView(view, R.id.queding, "field 'queding'");
    view = finder.findRequiredView(source, R.id.quxiao, "field 'quxiao'");
    target.quxiao = finder.castView(view, R.id.quxiao, "field 'quxiao'");
    // The resource id is scrollView4 but the field is scrollview4. The description names the
    // field, so a failure here is reported by the field name.
    view = finder.findRequiredView(source, R.id.scrollView4, "field 'scrollview4'");
    target.scrollview4 = finder.castView(view, R.id.scrollView4, "field 'scrollview4'");
    view = finder.findRequiredView(source, R.id.resetBtn, "field 'resetBtn'");
    target.resetBtn = finder.castView(view, R.id.resetBtn, "field 'resetBtn'");
  }

  /**
   * Drops every view reference the bind set, so the activity no longer holds the views after
   * unbinding. Any field read after this is null.
   */
  @Override public void unbind(T target) {
    target.all = null;
    target.man = null;
    target.woman = null;
    target.segmented2 = null;
    target.age = null;
    target.ageLayout = null;
    target.city = null;
    target.cityLayout = null;
    target.school = null;
    target.schoolLayout = null;
    target.noSmoke = null;
    target.noSmokeLayout = null;
    target.noAnimal = null;
    target.noAnimalLayout = null;
    target.queding = null;
    target.quxiao = null;
    target.scrollview4 = null;
    target.resetBtn = null;
  }
}
