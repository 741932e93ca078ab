/*
 * Looks up every view field of a RentHousePageAdapter.ViewHolder in an inflated row and checks its
 * type, then clears those fields again. The constructor fills all 21 fields at once from the given
 * source view, and unbind nulls the same 21 fields. unbind may run only once per binding, because
 * a second call finds the target already cleared and throws.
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

public class RentHousePageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, and that null is how a second unbind call is
   * detected.
   */
  private RentHousePageAdapter.ViewHolder target;

  @UiThread
  public RentHousePageAdapter$ViewHolder_ViewBinding(RentHousePageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type, and
    // the quoted field name goes into that error message; so a layout change that drops one of
    // these ids breaks inflation of every row.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.houseStateLable = Utils.findRequiredViewAsType(source, R.id.houseStateLable, "field 'houseStateLable'", TextView.class);
    target.videoBtn = Utils.findRequiredViewAsType(source, R.id.videoBtn, "field 'videoBtn'", ImageView.class);
    target.noHouseTitle = Utils.findRequiredViewAsType(source, R.id.noHouseTitle, "field 'noHouseTitle'", TextView.class);
    target.noHouse = Utils.findRequiredViewAsType(source, R.id.noHouse, "field 'noHouse'", LinearLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.line0 = Utils.findRequiredViewAsType(source, R.id.line0, "field 'line0'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.containerLabel = Utils.findRequiredViewAsType(source, R.id.container_label, "field 'containerLabel'", TagFlowLayout.class);
    target.tvInvestmentIncome = Utils.findRequiredViewAsType(source, R.id.tv_investment_income, "field 'tvInvestmentIncome'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.tvSaleMode = Utils.findRequiredViewAsType(source, R.id.tv_sale_mode, "field 'tvSaleMode'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    target.tvPropertytype = Utils.findRequiredViewAsType(source, R.id.tv_propertytype, "field 'tvPropertytype'", TextView.class);
    target.llInvestmentLayout = Utils.findRequiredViewAsType(source, R.id.ll_investment_layout, "field 'llInvestmentLayout'", LinearLayout.class);
    target.shebei = Utils.findRequiredViewAsType(source, R.id.shebei, "field 'shebei'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.priceTxt, "field 'priceTxt'", TextView.class);
    target.priceDiscountTxt = Utils.findRequiredViewAsType(source, R.id.priceDiscountTxt, "field 'priceDiscountTxt'", TextView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.priceLayout, "field 'priceLayout'", LinearLayout.class);
    target.ivVideoSmall = Utils.findRequiredViewAsType(source, R.id.iv_video_small, "field 'ivVideoSmall'", ImageView.class);
    target.ivVrSmall = Utils.findRequiredViewAsType(source, R.id.iv_vr_small, "field 'ivVrSmall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentHousePageAdapter.ViewHolder target = this.target;
    // Calling unbind twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding itself no longer
    // keeps the holder reachable.
    this.target = null;

    target.image = null;
    target.houseStateLable = null;
    target.videoBtn = null;
    target.noHouseTitle = null;
    target.noHouse = null;
    target.name = null;
    target.line0 = null;
    target.des = null;
    target.containerLabel = null;
    target.tvInvestmentIncome = null;
    target.line1 = null;
    target.tvSaleMode = null;
    target.line2 = null;
    target.tvPropertytype = null;
    target.llInvestmentLayout = null;
    target.shebei = null;
    target.priceTxt = null;
    target.priceDiscountTxt = null;
    target.priceLayout = null;
    target.ivVideoSmall = null;
    target.ivVrSmall = null;
  }
}
