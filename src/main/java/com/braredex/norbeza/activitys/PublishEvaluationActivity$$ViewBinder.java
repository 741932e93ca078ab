/*
 * Binds the comment screen's rating bar, text box, publish button and two close views into the
 * activity's fields. bind finds each required view by id in source and casts it to the field's
 * type. unbind sets the same five fields back to null.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class PublishEvaluationActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.PublishEvaluationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The quoted field name is what ButterKnife reports if a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start_level, "field 'startLevel'");
    target.startLevel = finder.castView(view, R.id.start_level, "field 'startLevel'");
    view = finder.findRequiredView(source, R.id.thought, "field 'thought'");
    target.thought = finder.castView(view, R.id.thought, "field 'thought'");
    view = finder.findRequiredView(source, R.id.publish, "field 'publish'");
    target.publish = finder.castView(view, R.id.publish, "field 'publish'");
    view = finder.findRequiredView(source, R.id.icon_close, "field 'iconClose'");
    target.iconClose = finder.castView(view, R.id.icon_close, "field 'iconClose'");
    view = finder.findRequiredView(source, R.id.text_close, "field 'textClose'");
    target.textClose = finder.castView(view, R.id.text_close, "field 'textClose'");
  }

  /**
   * Releases the same five view references that bind assigned.
   */
  @Override public void unbind(T target) {
    target.startLevel = null;
    target.thought = null;
    target.publish = null;
    target.iconClose = null;
    target.textClose = null;
  }
}
