/*
 * Copies the views of a hot-city item into the fields of the pager adapter's ViewHolder by id.
 * unbind sets those fields to null. A second unbind on the same binding throws.
 */
package com.braredex.norbeza.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class HomeHotCityPageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeHotCityPageAdapter.ViewHolder target;

  @UiThread
  public HomeHotCityPageAdapter$ViewHolder_ViewBinding(
      HomeHotCityPageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field in the message, if no view has this id or the view is not an
    // ImageView. The same applies to the lookups below.
    target.ivHotCity = Utils.findRequiredViewAsType(source, R.id.iv_hot_city, "field 'ivHotCity'", ImageView.class);
    target.tvHotCityName = Utils.findRequiredViewAsType(source, R.id.tv_hot_city_name, "field 'tvHotCityName'", TextView.class);
    target.cardHotcity = Utils.findRequiredViewAsType(source, R.id.card_hotcity, "field 'cardHotcity'", CardView.class);
    target.llHotCity = Utils.findRequiredViewAsType(source, R.id.ll_hot_city, "field 'llHotCity'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotCityPageAdapter.ViewHolder target = this.target;
    // A null target marks bindings already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call fails the check above.
    this.target = null;

    target.ivHotCity = null;
    target.tvHotCityName = null;
    target.cardHotcity = null;
    target.llHotCity = null;
  }
}
