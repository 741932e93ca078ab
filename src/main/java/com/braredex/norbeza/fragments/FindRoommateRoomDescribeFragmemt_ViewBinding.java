/*
 * Links the three view fields of FindRoommateRoomDescribeFragmemt to the views with matching ids
 * in the inflated layout, and each view must exist with the stated type. unbind drops the fragment
 * reference and nulls those fields, and it can succeed only once.
 */
package com.braredex.norbeza.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class FindRoommateRoomDescribeFragmemt_ViewBinding implements Unbinder {
  private FindRoommateRoomDescribeFragmemt target;

  @UiThread
  public FindRoommateRoomDescribeFragmemt_ViewBinding(
      FindRoommateRoomDescribeFragmemt target, View source) {
    this.target = target;

    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    target.etHouseTitle = Utils.findRequiredViewAsType(source, R.id.et_house_title, "field 'etHouseTitle'", EditText.class);
    target.etHouseDescrip = Utils.findRequiredViewAsType(source, R.id.et_house_descrip, "field 'etHouseDescrip'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRoommateRoomDescribeFragmemt target = this.target;
    // target was nulled by the first call, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNextStep = null;
    target.etHouseTitle = null;
    target.etHouseDescrip = null;
  }
}
