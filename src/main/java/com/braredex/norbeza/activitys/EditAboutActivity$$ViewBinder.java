/*
 * ButterKnife binder for EditAboutActivity. bind finds five required views by id and casts each
 * into a field, and unbind clears them. Field names differ from the ids: back comes from backBtn,
 * save from previewBtn, input from inputAbout and remian from remainNum. A missing id or wrong
 * view type throws an error that names the field.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class EditAboutActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.EditAboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'back'");
    target.back = (ImageButton) finder.castView(view, R.id.backBtn, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    // The activity uses the shared previewBtn id as its save button, so this field holds that
    // view.
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'save'");
    target.save = (TextView) finder.castView(view, R.id.previewBtn, "field 'save'");
    view = finder.findRequiredView(source, R.id.inputAbout, "field 'input'");
    target.input = (EditText) finder.castView(view, R.id.inputAbout, "field 'input'");
    view = finder.findRequiredView(source, R.id.remainNum, "field 'remian'");
    target.remian = (TextView) finder.castView(view, R.id.remainNum, "field 'remian'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned, in the same order.
    target.back = null;
    target.title = null;
    target.save = null;
    target.input = null;
    target.remian = null;
  }
}
