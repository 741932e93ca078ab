/*
 * Connects each view field of a MyHouseAdapter.HouseItemHolder to the view with the matching id
 * inside a row, and later drops those references. The constructor runs on the UI thread with the
 * holder and the inflated row. It stores the holder and assigns all 37 fields through
 * Utils.findRequiredViewAsType, which throws if an id is absent or its view has another type.
 * unbind must follow construction and may run only once; it forgets the holder and sets the same
 * 37 fields back to null.
 */
package com.braredex.norbeza.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.AutoScrollViewPager;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * ButterKnife.bind in the holder's constructor finds this class by the holder's class name plus
 * _ViewBinding, so the two names must stay in step.
 */
public class MyHouseAdapter$HouseItemHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields were filled. It becomes null once unbind has run, and the
   * guard in unbind checks exactly that.
   */
  private MyHouseAdapter.HouseItemHolder target;

  @UiThread
  public MyHouseAdapter$HouseItemHolder_ViewBinding(MyHouseAdapter.HouseItemHolder target, View source) {
    this.target = target;

    target.videoBtn = Utils.findRequiredViewAsType(source, R.id.videoBtn, "field 'videoBtn'", ImageView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ImageView.class);
    target.houseTag = Utils.findRequiredViewAsType(source, R.id.house_tag, "field 'houseTag'", TextView.class);
    target.heart = Utils.findRequiredViewAsType(source, R.id.heart, "field 'heart'", ImageView.class);
    target.noHouseTitle = Utils.findRequiredViewAsType(source, R.id.noHouseTitle, "field 'noHouseTitle'", TextView.class);
    target.noHouse = Utils.findRequiredViewAsType(source, R.id.noHouse, "field 'noHouse'", LinearLayout.class);
    target.houseStateLable = Utils.findRequiredViewAsType(source, R.id.houseStateLable, "field 'houseStateLable'", TextView.class);
    target.relativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'relativeLayout1'", RelativeLayout.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.roomState = Utils.findRequiredViewAsType(source, R.id.roomState, "field 'roomState'", TextView.class);
    // The view at container_label must be a TagFlowLayout or a subclass of it, or the type check
    // in the lookup fails.
    target.containerLabel = Utils.findRequiredViewAsType(source, R.id.container_label, "field 'containerLabel'", TagFlowLayout.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.priceTxt, "field 'priceTxt'", TextView.class);
    target.priceDiscountTxt = Utils.findRequiredViewAsType(source, R.id.priceDiscountTxt, "field 'priceDiscountTxt'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.des = Utils.findRequiredViewAsType(source, R.id.des, "field 'des'", TextView.class);
    target.desLayout = Utils.findRequiredViewAsType(source, R.id.des_layout, "field 'desLayout'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.schoolHint = Utils.findRequiredViewAsType(source, R.id.school_hint, "field 'schoolHint'", TextView.class);
    target.driveTime = Utils.findRequiredViewAsType(source, R.id.drive_time, "field 'driveTime'", TextView.class);
    target.busTime = Utils.findRequiredViewAsType(source, R.id.bus_time, "field 'busTime'", TextView.class);
    target.bicycleTime = Utils.findRequiredViewAsType(source, R.id.bicycle_time, "field 'bicycleTime'", TextView.class);
    target.walkTime = Utils.findRequiredViewAsType(source, R.id.walk_time, "field 'walkTime'", TextView.class);
    target.trafficTimeLayout = Utils.findRequiredViewAsType(source, R.id.traffic_time_layout, "field 'trafficTimeLayout'", LinearLayout.class);
    target.subwayLayout = Utils.findRequiredViewAsType(source, R.id.subway_layout, "field 'subwayLayout'", LinearLayout.class);
    // HouseAdHolder also uses the view_pager id. Here it fills viewPager, which the adapter uses
    // to show the advert pager inside an ordinary house row.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AutoScrollViewPager.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.llCityName = Utils.findRequiredViewAsType(source, R.id.ll_city_name, "field 'llCityName'", LinearLayout.class);
    target.zhangfuTxt = Utils.findRequiredViewAsType(source, R.id.zhangfuTxt, "field 'zhangfuTxt'", TextView.class);
    target.zhangfuBili = Utils.findRequiredViewAsType(source, R.id.zhangfuBili, "field 'zhangfuBili'", TextView.class);
    target.zhangfuLayout = Utils.findRequiredViewAsType(source, R.id.zhangfuLayout, "field 'zhangfuLayout'", LinearLayout.class);
    target.priceTxt2 = Utils.findRequiredViewAsType(source, R.id.priceTxt2, "field 'priceTxt2'", TextView.class);
    target.priceDiscountTxt2 = Utils.findRequiredViewAsType(source, R.id.priceDiscountTxt2, "field 'priceDiscountTxt2'", TextView.class);
    target.llPriceLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_price_layout2, "field 'llPriceLayout2'", LinearLayout.class);
    target.llPriceLayout = Utils.findRequiredViewAsType(source, R.id.ll_price_layout, "field 'llPriceLayout'", LinearLayout.class);
    target.hdes = Utils.findRequiredViewAsType(source, R.id.hdes, "field 'hdes'", TextView.class);
    target.ivVideoSmall = Utils.findRequiredViewAsType(source, R.id.iv_video_small, "field 'ivVideoSmall'", ImageView.class);
    target.ivVrSmall = Utils.findRequiredViewAsType(source, R.id.iv_vr_small, "field 'ivVrSmall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHouseAdapter.HouseItemHolder target = this.target;
    // Calling unbind twice throws IllegalStateException instead of doing nothing. The local copy
    // lets the field be cleared before the views are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the row's views be collected while the holder object lives on. This
    // list mirrors the constructor one for one, so a field added there must be cleared here too.
    target.videoBtn = null;
    target.bg = null;
    target.houseTag = null;
    target.heart = null;
    target.noHouseTitle = null;
    target.noHouse = null;
    target.houseStateLable = null;
    target.relativeLayout1 = null;
    target.name = null;
    target.roomState = null;
    target.containerLabel = null;
    target.priceTxt = null;
    target.priceDiscountTxt = null;
    target.type = null;
    target.des = null;
    target.desLayout = null;
    target.ratingBar = null;
    target.schoolHint = null;
    target.driveTime = null;
    target.busTime = null;
    target.bicycleTime = null;
    target.walkTime = null;
    target.trafficTimeLayout = null;
    target.subwayLayout = null;
    target.viewPager = null;
    target.tvCityName = null;
    target.llCityName = null;
    target.zhangfuTxt = null;
    target.zhangfuBili = null;
    target.zhangfuLayout = null;
    target.priceTxt2 = null;
    target.priceDiscountTxt2 = null;
    target.llPriceLayout2 = null;
    target.llPriceLayout = null;
    target.hdes = null;
    target.ivVideoSmall = null;
    target.ivVrSmall = null;
  }
}
