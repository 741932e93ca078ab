/*
 * Binds the four views of a CustomFilterStudentBoard popup from its inflated layout into the
 * board's package-private fields, and clears them again on unbind. The ids and field names here
 * have to match the board's @Bind annotations, because ButterKnife.bind in the board fills the
 * fields through this binder.
 */
package com.braredex.norbeza.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class CustomFilterStudentBoard$$ViewBinder<T extends CustomFilterStudentBoard> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from the layout, so
    // the inflated layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.img_select, "field 'imgSelect'");
    target.imgSelect = finder.castView(view, R.id.img_select, "field 'imgSelect'");
    view = finder.findRequiredView(source, R.id.common_passenger, "field 'commonPassenger'");
    target.commonPassenger = finder.castView(view, R.id.common_passenger, "field 'commonPassenger'");
    view = finder.findRequiredView(source, R.id.student_passenger, "field 'studentPassenger'");
    target.studentPassenger = finder.castView(view, R.id.student_passenger, "field 'studentPassenger'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
  }

  @Override
  public void unbind(T target) {
    // Once these are null, any board method that dereferences them, such as changeSelectDrawable,
    // would throw a NullPointerException until bind runs again.
    target.imgSelect = null;
    target.commonPassenger = null;
    target.studentPassenger = null;
    target.cancel = null;
  }
}
