/*
 * Looks up each view that ChooseCityFragment marks with @BindView, by id and type, and stores it
 * in the matching field; unbind clears them again. The fragment receives this binding from
 * ButterKnife.bind in onCreateView and calls unbind in onDestroyView.
 */
package com.braredex.norbeza.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.SideBar;

public class ChooseCityFragment_ViewBinding implements Unbinder {
  private ChooseCityFragment target;

  @UiThread
  public ChooseCityFragment_ViewBinding(ChooseCityFragment target, View source) {
    this.target = target;

    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.locationCityName = Utils.findRequiredViewAsType(source, R.id.location_city_name, "field 'locationCityName'", TextView.class);
    target.locationCityDes = Utils.findRequiredViewAsType(source, R.id.location_city_des, "field 'locationCityDes'", TextView.class);
    target.imageView6 = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imageView6'", ImageView.class);
    target.locationCityItem = Utils.findRequiredViewAsType(source, R.id.location_city_item, "field 'locationCityItem'", RelativeLayout.class);
    target.cityList1 = Utils.findRequiredViewAsType(source, R.id.city_list1, "field 'cityList1'", ListView.class);
    target.cityList2 = Utils.findRequiredViewAsType(source, R.id.city_list2, "field 'cityList2'", ListView.class);
    target.cityList2Bar = Utils.findRequiredViewAsType(source, R.id.city_list2_bar, "field 'cityList2Bar'", SideBar.class);
    target.cityList2Box = Utils.findRequiredViewAsType(source, R.id.city_list2_box, "field 'cityList2Box'", TextView.class);
    target.zzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'zzFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw IllegalStateException; nulling the fields
    // drops the fragment's references to the destroyed view hierarchy.
    ChooseCityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView2 = null;
    target.locationCityName = null;
    target.locationCityDes = null;
    target.imageView6 = null;
    target.locationCityItem = null;
    target.cityList1 = null;
    target.cityList2 = null;
    target.cityList2Bar = null;
    target.cityList2Box = null;
    target.zzFrameLayout = null;
  }
}
