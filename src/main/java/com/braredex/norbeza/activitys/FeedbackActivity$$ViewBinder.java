/*
 * Binds the four views of the feedback form into a FeedbackActivity by layout id: the input box,
 * its character counter, the phone box and the submit button. Each view is cast to its field's
 * type, and all four are nulled on unbind. A missing id makes bind fail with the quoted field
 * name, so the layout must be set before binding.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class FeedbackActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_feedback, "field 'inputFeedback'");
    target.inputFeedback = finder.castView(view, R.id.input_feedback, "field 'inputFeedback'");
    view = finder.findRequiredView(source, R.id.txt_count, "field 'txtCount'");
    target.txtCount = finder.castView(view, R.id.txt_count, "field 'txtCount'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.commit, "field 'commit'");
    target.commit = finder.castView(view, R.id.commit, "field 'commit'");
  }

  @Override public void unbind(T target) {
    target.inputFeedback = null;
    target.txtCount = null;
    target.phone = null;
    target.commit = null;
  }
}
