/*
 * Wires OtherInfoActivity's view fields to the layout and clears them again. bind looks up each
 * view id in the source through the finder, casts the view to the field's type and assigns it to
 * the target. unbind sets every one of those fields back to null. The quoted strings only label
 * the field in errors from the finder. Note that the save field is filled from the previewBtn id.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class OtherInfoActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.OtherInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks the view up by id and then casts it; the string names the target field for
    // any error the finder raises.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'back'");
    target.back = finder.castView(view, R.id.backBtn, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'save'");
    target.save = finder.castView(view, R.id.previewBtn, "field 'save'");
    view = finder.findRequiredView(source, R.id.check1, "field 'check1'");
    target.check1 = finder.castView(view, R.id.check1, "field 'check1'");
    view = finder.findRequiredView(source, R.id.check2, "field 'check2'");
    target.check2 = finder.castView(view, R.id.check2, "field 'check2'");
    view = finder.findRequiredView(source, R.id.more1, "field 'more1'");
    target.more1 = finder.castView(view, R.id.more1, "field 'more1'");
    view = finder.findRequiredView(source, R.id.more2, "field 'more2'");
    target.more2 = finder.castView(view, R.id.more2, "field 'more2'");
    view = finder.findRequiredView(source, R.id.more3, "field 'more3'");
    target.more3 = finder.castView(view, R.id.more3, "field 'more3'");
    view = finder.findRequiredView(source, R.id.deleteHouse, "field 'deleteHouse'");
    target.deleteHouse = finder.castView(view, R.id.deleteHouse, "field 'deleteHouse'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.save = null;
    target.check1 = null;
    target.check2 = null;
    target.more1 = null;
    target.more2 = null;
    target.more3 = null;
    target.deleteHouse = null;
  }
}
