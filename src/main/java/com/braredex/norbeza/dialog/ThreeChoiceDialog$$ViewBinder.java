/*
 * Binds ThreeChoiceDialog's three TextView fields by id for ButterKnife, and clears them again on
 * unbind.
 */
package com.braredex.norbeza.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class ThreeChoiceDialog$$ViewBinder<T extends ThreeChoiceDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with the quoted field name if the id is missing, and castView
   * then checks that the view is a TextView.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn1, "field 'btn1'");
    target.btn1 = (TextView) finder.castView(view, R.id.btn1, "field 'btn1'");
    view = (View) finder.findRequiredView(source, R.id.btn2, "field 'btn2'");
    target.btn2 = (TextView) finder.castView(view, R.id.btn2, "field 'btn2'");
    view = (View) finder.findRequiredView(source, R.id.btn3, "field 'btn3'");
    target.btn3 = (TextView) finder.castView(view, R.id.btn3, "field 'btn3'");
  }

  /**
   * Nulls all three fields so the target holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
  }
}
