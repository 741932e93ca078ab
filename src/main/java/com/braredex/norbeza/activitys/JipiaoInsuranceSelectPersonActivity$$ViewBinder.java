/*
 * Binds the insurance passenger screen's four views to the activity's fields and clears them
 * again. bind looks up each view by layout id in the source and casts it to the field's type, and
 * a missing view makes the lookup fail with the quoted field name in its message. unbind sets the
 * same four fields to null.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class JipiaoInsuranceSelectPersonActivity$$ViewBinder<T extends JipiaoInsuranceSelectPersonActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chengjirenlistView, "field 'chengjirenlistView'");
    target.chengjirenlistView = finder.castView(view, R.id.chengjirenlistView, "field 'chengjirenlistView'");
    view = finder.findRequiredView(source, R.id.save, "field 'save'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.hint_layout, "field 'hintLayout'");
    target.hintLayout = finder.castView(view, R.id.hint_layout, "field 'hintLayout'");
  }

  /**
   * Dropping the references lets the views be collected once the screen is gone.
   */
  @Override public void unbind(T target) {
    target.chengjirenlistView = null;
    target.save = null;
    target.price = null;
    target.hintLayout = null;
  }
}
