/*
 * Links the fragment's annotated view fields to the views with matching ids under a given root,
 * and clears them again. The constructor looks up each of the nine ids with
 * Utils.findRequiredViewAsType and stores them in the target. unbind nulls the same nine fields.
 * The fragment keeps the Unbinder from ButterKnife.bind and calls unbind in onDestroyView.
 */
package com.braredex.norbeza.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.DoubleMoveSeekBar;

public class FindRoommateHousePlanFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private FindRoommateHousePlanFragment target;

  @UiThread
  public FindRoommateHousePlanFragment_ViewBinding(FindRoommateHousePlanFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name appears in that error.
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.tvAverageDescrip = Utils.findRequiredViewAsType(source, R.id.tv_average_descrip, "field 'tvAverageDescrip'", TextView.class);
    target.tvInTime = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'tvInTime'", TextView.class);
    target.tvLeasePeriod = Utils.findRequiredViewAsType(source, R.id.tv_lease_period, "field 'tvLeasePeriod'", TextView.class);
    target.tvMeetNum = Utils.findRequiredViewAsType(source, R.id.tv_meet_num, "field 'tvMeetNum'", TextView.class);
    target.doubleSeekBar = Utils.findRequiredViewAsType(source, R.id.doubleSeekBar, "field 'doubleSeekBar'", DoubleMoveSeekBar.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRoommateHousePlanFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNextStep = null;
    target.tvPriceUnit = null;
    target.tvAverageDescrip = null;
    target.tvInTime = null;
    target.tvLeasePeriod = null;
    target.tvMeetNum = null;
    target.doubleSeekBar = null;
    target.tvMin = null;
    target.tvMax = null;
  }
}
