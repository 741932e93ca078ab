/*
 * Connects EditTitleActivity's five annotated view fields to views found by id in the source, and
 * sets them back to null on unbind. The activity's initView calls ButterKnife.bind first, so every
 * later use of these fields relies on this step having run.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class EditTitleActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.EditTitleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, so activity_edit_title must
    // contain all five ids. castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'back'");
    target.back = finder.castView(view, R.id.backBtn, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The save field is the previewBtn view, which is why the activity's onClick matches
    // R.id.previewBtn to trigger saving.
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'save'");
    target.save = finder.castView(view, R.id.previewBtn, "field 'save'");
    view = finder.findRequiredView(source, R.id.inputTitle, "field 'input'");
    target.input = finder.castView(view, R.id.inputTitle, "field 'input'");
    view = finder.findRequiredView(source, R.id.remainNum, "field 'remian'");
    target.remian = finder.castView(view, R.id.remainNum, "field 'remian'");
  }

  @Override public void unbind(T target) {
    // Only the references are cleared, so any use of these fields after unbind meets null.
    target.back = null;
    target.title = null;
    target.save = null;
    target.input = null;
    target.remian = null;
  }
}
