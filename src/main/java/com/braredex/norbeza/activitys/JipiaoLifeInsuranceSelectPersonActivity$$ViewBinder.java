/*
 * Wires the passenger-insurance screen's widgets. bind finds each view by its resource id, casts
 * it to the declared widget type and stores it in the matching field of the activity. unbind sets
 * those same five fields back to null. The string passed with each lookup names the field, so a
 * missing or wrongly typed view is reported against that field.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class JipiaoLifeInsuranceSelectPersonActivity$$ViewBinder<T extends JipiaoLifeInsuranceSelectPersonActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required and happens before its cast, so the layout must contain all five ids.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.chengjirenlistView, "field 'chengjirenlistView'");
    target.chengjirenlistView = (ListView) finder.castView(view, R.id.chengjirenlistView, "field 'chengjirenlistView'");
    view = (View) finder.findRequiredView(source, R.id.save, "field 'save'");
    target.save = (Button) finder.castView(view, R.id.save, "field 'save'");
    view = (View) finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) finder.castView(view, R.id.price, "field 'price'");
    view = (View) finder.findRequiredView(source, R.id.hint_layout, "field 'hintLayout'");
    target.hintLayout = (LinearLayout) finder.castView(view, R.id.hint_layout, "field 'hintLayout'");
    view = (View) finder.findRequiredView(source, R.id.hint_text, "field 'hintText'");
    target.hintText = (TextView) finder.castView(view, R.id.hint_text, "field 'hintText'");
  }

  /**
   * Drops the activity's references to its views.
   */
  @Override
  public void unbind(T target) {
    target.chengjirenlistView = null;
    target.save = null;
    target.price = null;
    target.hintLayout = null;
    target.hintText = null;
  }
}
