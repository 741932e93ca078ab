/*
 * Copies the five views that AmenitiesActivity needs from a view source into its fields, and
 * clears those fields again when unbinding. Each view is looked up by id with findRequiredView and
 * then cast to the field's declared type. The quoted field description travels with both calls so
 * that a failed lookup or cast can name the field.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class AmenitiesActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.AmenitiesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'back'");
    target.back = finder.castView(view, R.id.backBtn, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'save'");
    target.save = finder.castView(view, R.id.previewBtn, "field 'save'");
    view = finder.findRequiredView(source, R.id.infrastructureListView, "field 'listView1'");
    target.listView1 = finder.castView(view, R.id.infrastructureListView, "field 'listView1'");
    view = finder.findRequiredView(source, R.id.otherFacilitiesListView, "field 'listView2'");
    target.listView2 = finder.castView(view, R.id.otherFacilitiesListView, "field 'listView2'");
  }

  /**
   * Sets to null the same five fields that bind filled, so the activity no longer holds those
   * views after unbinding.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.save = null;
    target.listView1 = null;
    target.listView2 = null;
  }
}
