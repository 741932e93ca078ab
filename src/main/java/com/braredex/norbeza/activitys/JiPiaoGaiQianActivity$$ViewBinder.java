/*
 * Wires the views of JiPiaoGaiQianActivity's layout into its twelve annotated fields through
 * ButterKnife. bind looks up each id in the given source and casts the view to the field's type.
 * unbind sets the same fields to null so the activity stops holding views after release. bind must
 * run before the activity reads any of these fields.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class JiPiaoGaiQianActivity$$ViewBinder<T extends JiPiaoGaiQianActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Every lookup is required: if an id is missing from the inflated layout, findRequiredView
    // fails with a message naming the field rather than leaving it null. The one view local is
    // reused for each lookup.
    View view;
    view = finder.findRequiredView(source, R.id.tite, "field 'tite'");
    target.tite = finder.castView(view, R.id.tite, "field 'tite'");
    view = finder.findRequiredView(source, R.id.t1, "field 't1'");
    target.t1 = finder.castView(view, R.id.t1, "field 't1'");
    view = finder.findRequiredView(source, R.id.txt1, "field 'txt1'");
    target.txt1 = finder.castView(view, R.id.txt1, "field 'txt1'");
    view = finder.findRequiredView(source, R.id.t2, "field 't2'");
    target.t2 = finder.castView(view, R.id.t2, "field 't2'");
    view = finder.findRequiredView(source, R.id.txt2, "field 'txt2'");
    target.txt2 = finder.castView(view, R.id.txt2, "field 'txt2'");
    view = finder.findRequiredView(source, R.id.t4, "field 't4'");
    target.t4 = finder.castView(view, R.id.t4, "field 't4'");
    view = finder.findRequiredView(source, R.id.txt4, "field 'txt4'");
    target.txt4 = finder.castView(view, R.id.txt4, "field 'txt4'");
    view = finder.findRequiredView(source, R.id.txt3, "field 'txt3'");
    target.txt3 = finder.castView(view, R.id.txt3, "field 'txt3'");
    view = finder.findRequiredView(source, R.id.gaiqian_layout, "field 'gaiqianLayout'");
    target.gaiqianLayout = finder.castView(view, R.id.gaiqian_layout, "field 'gaiqianLayout'");
    view = finder.findRequiredView(source, R.id.t3, "field 't3'");
    target.t3 = finder.castView(view, R.id.t3, "field 't3'");
    view = finder.findRequiredView(source, R.id.luggage_layout, "field 'luggageLayout'");
    target.luggageLayout = finder.castView(view, R.id.luggage_layout, "field 'luggageLayout'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set, so a later bind can fill them again.
    target.tite = null;
    target.t1 = null;
    target.txt1 = null;
    target.t2 = null;
    target.txt2 = null;
    target.t4 = null;
    target.txt4 = null;
    target.txt3 = null;
    target.gaiqianLayout = null;
    target.t3 = null;
    target.luggageLayout = null;
    target.cancel = null;
  }
}
