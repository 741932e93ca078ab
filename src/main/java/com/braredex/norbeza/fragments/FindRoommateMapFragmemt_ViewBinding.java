/*
 * Connects FindRoommateMapFragmemt's view fields to the views of its inflated layout and later
 * releases them. The constructor looks up each id in the given source view, checks that the view
 * has the expected class and assigns it to the matching field of the target. unbind then clears
 * the stored target and sets every one of those fields to null. The constructor must run on the UI
 * thread before the fragment reads any of these fields, and unbind may succeed only once.
 */
package com.braredex.norbeza.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.braredex.norbeza.R;

public class FindRoommateMapFragmemt_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value afterwards marks the bindings as
   * cleared, which is what makes a second unbind fail.
   */
  private FindRoommateMapFragmemt target;

  @UiThread
  public FindRoommateMapFragmemt_ViewBinding(FindRoommateMapFragmemt target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is not found
    // under source or the view is not of the requested class, so a layout lacking any of these
    // twelve ids cannot be bound.
    target.googleMap = Utils.findRequiredViewAsType(source, R.id.google_map, "field 'googleMap'", BridgeWebView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", AutoCompleteTextView.class);
    target.ivDingwei = Utils.findRequiredViewAsType(source, R.id.iv_dingwei, "field 'ivDingwei'", ImageView.class);
    target.tvCityOrSchool = Utils.findRequiredViewAsType(source, R.id.tv_cityOrSchool, "field 'tvCityOrSchool'", TextView.class);
    target.etZipcode = Utils.findRequiredViewAsType(source, R.id.et_zipcode, "field 'etZipcode'", EditText.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    target.tvMapAddr = Utils.findRequiredViewAsType(source, R.id.tv_map_addr, "field 'tvMapAddr'", TextView.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
    target.lvSuggest = Utils.findRequiredViewAsType(source, R.id.lv_suggest, "field 'lvSuggest'", ListView.class);
    target.lvOtherInfor = Utils.findRequiredViewAsType(source, R.id.lv_other_infor, "field 'lvOtherInfor'", LinearLayout.class);
    target.myScrollview = Utils.findRequiredViewAsType(source, R.id.myScrollview, "field 'myScrollview'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRoommateMapFragmemt target = this.target;
    // A second unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to these views while the fragment object
    // itself may live on.
    target.googleMap = null;
    target.etAddress = null;
    target.ivDingwei = null;
    target.tvCityOrSchool = null;
    target.etZipcode = null;
    target.tvCountry = null;
    target.tvNextStep = null;
    target.tvMapAddr = null;
    target.rlMap = null;
    target.lvSuggest = null;
    target.lvOtherInfor = null;
    target.myScrollview = null;
  }
}
