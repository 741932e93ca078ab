/*
 * Fills one passenger row holder from its inflated row view: the check and edit images and the
 * name, age type and document text views are each found by id, cast to the field's type and
 * stored. A missing view fails the lookup, and the failure names the field. unbind nulls all five
 * references so the holder no longer points at the row's views.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class JipiaoInsuranceSelectPersonActivity$ViewHolder$$ViewBinder<T extends JipiaoInsuranceSelectPersonActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.ageType, "field 'ageType'");
    target.ageType = finder.castView(view, R.id.ageType, "field 'ageType'");
    view = finder.findRequiredView(source, R.id.zhengjianCode, "field 'zhengjianCode'");
    target.zhengjianCode = finder.castView(view, R.id.zhengjianCode, "field 'zhengjianCode'");
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
  }

  @Override public void unbind(T target) {
    target.check = null;
    target.name = null;
    target.ageType = null;
    target.zhengjianCode = null;
    target.edit = null;
  }
}
