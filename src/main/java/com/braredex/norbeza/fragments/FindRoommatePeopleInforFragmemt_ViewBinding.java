/*
 * Attaches the sex tag layout, the next-step button and the age list of
 * FindRoommatePeopleInforFragmemt to its fields from the inflated view, and nulls them again in
 * unbind. The fragment's onDestroyView calls unbind through the Unbinder it stored, so these views
 * are released once per view lifetime, and a repeated unbind throws.
 */
package com.braredex.norbeza.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flexbox.adapter.RegisterFlowLayout;
import com.braredex.norbeza.R;

public class FindRoommatePeopleInforFragmemt_ViewBinding implements Unbinder {
  private FindRoommatePeopleInforFragmemt target;

  @UiThread
  public FindRoommatePeopleInforFragmemt_ViewBinding(FindRoommatePeopleInforFragmemt target,
      View source) {
    this.target = target;

    target.flowSex = Utils.findRequiredViewAsType(source, R.id.flow_sex, "field 'flowSex'", RegisterFlowLayout.class);
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    target.lvAge = Utils.findRequiredViewAsType(source, R.id.lv_age, "field 'lvAge'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRoommatePeopleInforFragmemt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowSex = null;
    target.tvNextStep = null;
    target.lvAge = null;
  }
}
