/*
 * Binds the two password fields and the wancheng button of ChongZhiPasswordActivity by resource
 * id, and nulls them on unbind. findRequiredView fails with the quoted field text if the layout
 * lacks an id.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class ChongZhiPasswordActivity$$ViewBinder<T extends ChongZhiPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.password1, "field 'password1'");
    target.password1 = finder.castView(view, R.id.password1, "field 'password1'");
    view = finder.findRequiredView(source, R.id.password2, "field 'password2'");
    target.password2 = finder.castView(view, R.id.password2, "field 'password2'");
    view = finder.findRequiredView(source, R.id.wancheng, "field 'wancheng'");
    target.wancheng = finder.castView(view, R.id.wancheng, "field 'wancheng'");
  }

  /**
   * After this the activity's view fields are null until it is bound again.
   */
  @Override public void unbind(T target) {
    target.password1 = null;
    target.password2 = null;
    target.wancheng = null;
  }
}
