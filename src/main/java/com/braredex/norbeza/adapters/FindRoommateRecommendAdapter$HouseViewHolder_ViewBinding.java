/*
 * Looks up the views of a house row and stores them in a HouseViewHolder so onBindViewHolder can
 * fill them: the photo, city, title, price, tag strip, clickable row and two side spacers. unbind
 * sets every one back to null. Construction and unbinding happen on the UI thread, and an instance
 * can be unbound only once.
 */
package com.braredex.norbeza.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FindRoommateRecommendAdapter$HouseViewHolder_ViewBinding implements Unbinder {
  private FindRoommateRecommendAdapter.HouseViewHolder target;

  @UiThread
  public FindRoommateRecommendAdapter$HouseViewHolder_ViewBinding(
      FindRoommateRecommendAdapter.HouseViewHolder target, View source) {
    this.target = target;

    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.itemHouse = Utils.findRequiredViewAsType(source, R.id.item_house, "field 'itemHouse'", LinearLayout.class);
    target.left = Utils.findRequiredView(source, R.id.left, "field 'left'");
    // houseLabel must be a TagFlowLayout from the flow-layout library, because setHouseLabel later
    // gives it a TagAdapter.
    target.houseLabel = Utils.findRequiredViewAsType(source, R.id.house_label, "field 'houseLabel'", TagFlowLayout.class);
    target.right = Utils.findRequiredView(source, R.id.right, "field 'right'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FindRoommateRecommendAdapter.HouseViewHolder target = this.target;
    // Reading target and then clearing it here means a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
    target.tvCity = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.itemHouse = null;
    target.left = null;
    target.houseLabel = null;
    target.right = null;
  }
}
