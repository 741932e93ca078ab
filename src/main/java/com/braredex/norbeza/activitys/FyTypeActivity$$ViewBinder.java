/*
 * Binds the type-selection screen's five radio buttons, two radio groups and Next button from its
 * layout into the activity's fields, and nulls all eight again on unbind.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.braredex.norbeza.R;

public class FyTypeActivity$$ViewBinder<T extends FyTypeActivity> implements ViewBinder<T> {
  /**
   * Every view is required: if the layout lacks an id, binding fails and the message names the
   * field, such as 'radioRentType1'. The group with id fangyuan_type is stored in the field
   * radioFangyuanType, not in a field of the same name as the id.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radio_rent_type_1, "field 'radioRentType1'");
    target.radioRentType1 = finder.castView(view, R.id.radio_rent_type_1, "field 'radioRentType1'");
    view = finder.findRequiredView(source, R.id.radio_rent_type_2, "field 'radioRentType2'");
    target.radioRentType2 = finder.castView(view, R.id.radio_rent_type_2, "field 'radioRentType2'");
    view = finder.findRequiredView(source, R.id.fangyuan_type_1, "field 'fangyuanType1'");
    target.fangyuanType1 = finder.castView(view, R.id.fangyuan_type_1, "field 'fangyuanType1'");
    view = finder.findRequiredView(source, R.id.fangyuan_type_2, "field 'fangyuanType2'");
    target.fangyuanType2 = finder.castView(view, R.id.fangyuan_type_2, "field 'fangyuanType2'");
    view = finder.findRequiredView(source, R.id.fangyuan_type_3, "field 'fangyuanType3'");
    target.fangyuanType3 = finder.castView(view, R.id.fangyuan_type_3, "field 'fangyuanType3'");
    view = finder.findRequiredView(source, R.id.next, "field 'next'");
    target.next = finder.castView(view, R.id.next, "field 'next'");
    view = finder.findRequiredView(source, R.id.radio1, "field 'radio1'");
    target.radio1 = finder.castView(view, R.id.radio1, "field 'radio1'");
    view = finder.findRequiredView(source, R.id.fangyuan_type, "field 'radioFangyuanType'");
    target.radioFangyuanType = finder.castView(view, R.id.fangyuan_type, "field 'radioFangyuanType'");
  }

  /**
   * Clearing the references lets the views be collected along with the activity; the fields must
   * not be used after this.
   */
  @Override public void unbind(T target) {
    target.radioRentType1 = null;
    target.radioRentType2 = null;
    target.fangyuanType1 = null;
    target.fangyuanType2 = null;
    target.fangyuanType3 = null;
    target.next = null;
    target.radio1 = null;
    target.radioFangyuanType = null;
  }
}
