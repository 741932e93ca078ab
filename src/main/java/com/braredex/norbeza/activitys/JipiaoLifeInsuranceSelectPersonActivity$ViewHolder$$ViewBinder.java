/*
 * Fills one passenger row's holder. bind looks up the check mark, name, age type, document code
 * and edit views inside the row view passed as source, and stores each, cast to its widget type,
 * in the holder's field. unbind nulls the same five fields.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class JipiaoLifeInsuranceSelectPersonActivity$ViewHolder$$ViewBinder<T extends JipiaoLifeInsuranceSelectPersonActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Here source is the inflated row rather than the activity, so ids are resolved within that row
   * only.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = (ImageView) finder.castView(view, R.id.check, "field 'check'");
    view = (View) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) finder.castView(view, R.id.name, "field 'name'");
    view = (View) finder.findRequiredView(source, R.id.ageType, "field 'ageType'");
    target.ageType = (TextView) finder.castView(view, R.id.ageType, "field 'ageType'");
    view = (View) finder.findRequiredView(source, R.id.zhengjianCode, "field 'zhengjianCode'");
    target.zhengjianCode = (TextView) finder.castView(view, R.id.zhengjianCode, "field 'zhengjianCode'");
    view = (View) finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = (ImageView) finder.castView(view, R.id.edit, "field 'edit'");
  }

  /**
   * Drops the holder's references to the row's widgets.
   */
  @Override
  public void unbind(T target) {
    target.check = null;
    target.name = null;
    target.ageType = null;
    target.zhengjianCode = null;
    target.edit = null;
  }
}
