/*
 * Wires the order detail screen's view fields to the views in its layout and later clears them.
 * bind looks up every resource id in the source, casts the found view to the declared type of the
 * target field and stores it directly on the target, which is why those fields carry no access
 * modifier. unbind then sets each of the same fields back to null. The two methods must stay in
 * step: a field added to bind but not to unbind keeps its reference to the view after unbinding.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

/**
 * The type parameter lets one binder serve the activity or any subclass of it, since every field
 * it writes is declared on the activity.
 */
public class PickUpAirportOrderDetailActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.PickUpAirportOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which throws with the quoted field description if
   * the id is absent, so a layout missing any of these ids stops binding at the first missing one.
   * castView then converts to the field's type, so a view of the wrong widget class also fails
   * here rather than later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local is reused for every lookup and only carries the found view from
    // findRequiredView to castView.
    View view;
    // Header buttons come first; the activity later makes rightBtn visible and gives both buttons
    // its click listener.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.backBtn, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
    // Date, weekday and time are three separate views so the activity can reveal the weekday and
    // time only after the departure time parses.
    view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
    target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
    view = finder.findRequiredView(source, R.id.text_week, "field 'textWeek'");
    target.textWeek = finder.castView(view, R.id.text_week, "field 'textWeek'");
    view = finder.findRequiredView(source, R.id.text_time, "field 'textTime'");
    target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
    view = finder.findRequiredView(source, R.id.text_origin, "field 'textOrigin'");
    target.textOrigin = finder.castView(view, R.id.text_origin, "field 'textOrigin'");
    // The append views hold the detail address lines, which the activity hides when the order has
    // none.
    view = finder.findRequiredView(source, R.id.text_origin_append, "field 'textOriginAppend'");
    target.textOriginAppend = finder.castView(view, R.id.text_origin_append, "field 'textOriginAppend'");
    view = finder.findRequiredView(source, R.id.text_des, "field 'textDes'");
    target.textDes = finder.castView(view, R.id.text_des, "field 'textDes'");
    view = finder.findRequiredView(source, R.id.text_des_append, "field 'textDesAppend'");
    target.textDesAppend = finder.castView(view, R.id.text_des_append, "field 'textDesAppend'");
    view = finder.findRequiredView(source, R.id.text_flight_info, "field 'textFlightInfo'");
    target.textFlightInfo = finder.castView(view, R.id.text_flight_info, "field 'textFlightInfo'");
    view = finder.findRequiredView(source, R.id.text_car_type, "field 'textCarType'");
    target.textCarType = finder.castView(view, R.id.text_car_type, "field 'textCarType'");
    view = finder.findRequiredView(source, R.id.text_contacts, "field 'textContacts'");
    target.textContacts = finder.castView(view, R.id.text_contacts, "field 'textContacts'");
    view = finder.findRequiredView(source, R.id.text_telephone, "field 'textTelephone'");
    target.textTelephone = finder.castView(view, R.id.text_telephone, "field 'textTelephone'");
    view = finder.findRequiredView(source, R.id.text_man, "field 'textMan'");
    target.textMan = finder.castView(view, R.id.text_man, "field 'textMan'");
    view = finder.findRequiredView(source, R.id.text_child, "field 'textChild'");
    target.textChild = finder.castView(view, R.id.text_child, "field 'textChild'");
    view = finder.findRequiredView(source, R.id.text_luggage, "field 'textLuggage'");
    target.textLuggage = finder.castView(view, R.id.text_luggage, "field 'textLuggage'");
    view = finder.findRequiredView(source, R.id.text_wexin_id, "field 'textWexinId'");
    target.textWexinId = finder.castView(view, R.id.text_wexin_id, "field 'textWexinId'");
    view = finder.findRequiredView(source, R.id.text_special_requirement, "field 'textSpecialRequirement'");
    target.textSpecialRequirement = finder.castView(view, R.id.text_special_requirement, "field 'textSpecialRequirement'");
    view = finder.findRequiredView(source, R.id.text_sign, "field 'textSign'");
    target.textSign = finder.castView(view, R.id.text_sign, "field 'textSign'");
    // text_price here and the later price id are distinct views; both receive the same total
    // price, one in the order body and one in the bottom bar.
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.text_order_id, "field 'textOrderId'");
    target.textOrderId = finder.castView(view, R.id.text_order_id, "field 'textOrderId'");
    view = finder.findRequiredView(source, R.id.text_other_contacts, "field 'textOtherContacts'");
    target.textOtherContacts = finder.castView(view, R.id.text_other_contacts, "field 'textOtherContacts'");
    view = finder.findRequiredView(source, R.id.text_other_telephone, "field 'textOtherTelephone'");
    target.textOtherTelephone = finder.castView(view, R.id.text_other_telephone, "field 'textOtherTelephone'");
    // The container is bound separately from the cancel text inside it, because the container's
    // visibility is toggled while clicks go to cancelOrder.
    view = finder.findRequiredView(source, R.id.container_cancel_order, "field 'containerCancelOrder'");
    target.containerCancelOrder = finder.castView(view, R.id.container_cancel_order, "field 'containerCancelOrder'");
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder'");
    target.cancelOrder = finder.castView(view, R.id.cancel_order, "field 'cancelOrder'");
    // container_bottom together with sign, price and pay form the bottom payment bar, which the
    // activity shows only for unpaid orders.
    view = finder.findRequiredView(source, R.id.container_bottom, "field 'containerBottom'");
    target.containerBottom = finder.castView(view, R.id.container_bottom, "field 'containerBottom'");
    view = finder.findRequiredView(source, R.id.sign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.sign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.pay, "field 'tvPay'");
    target.tvPay = finder.castView(view, R.id.pay, "field 'tvPay'");
    // expects_info and driver_info are LinearLayout groups that the activity hides as a whole when
    // none of their text fields have data.
    view = finder.findRequiredView(source, R.id.expects_mileage, "field 'expectsMileage'");
    target.expectsMileage = finder.castView(view, R.id.expects_mileage, "field 'expectsMileage'");
    view = finder.findRequiredView(source, R.id.expects_time, "field 'expectsTime'");
    target.expectsTime = finder.castView(view, R.id.expects_time, "field 'expectsTime'");
    view = finder.findRequiredView(source, R.id.expects_info, "field 'expectsInfo'");
    target.expectsInfo = finder.castView(view, R.id.expects_info, "field 'expectsInfo'");
    view = finder.findRequiredView(source, R.id.driver_name, "field 'driverName'");
    target.driverName = finder.castView(view, R.id.driver_name, "field 'driverName'");
    view = finder.findRequiredView(source, R.id.driver_mobile, "field 'driverMobile'");
    target.driverMobile = finder.castView(view, R.id.driver_mobile, "field 'driverMobile'");
    view = finder.findRequiredView(source, R.id.driver_info, "field 'driverInfo'");
    target.driverInfo = finder.castView(view, R.id.driver_info, "field 'driverInfo'");
  }

  /**
   * Setting each field to null drops the activity's references to the views, so the hierarchy is
   * no longer reachable through the target; the fields must not be used after this call.
   */
  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.rightBtn = null;
    target.textDate = null;
    target.textWeek = null;
    target.textTime = null;
    target.textOrigin = null;
    target.textOriginAppend = null;
    target.textDes = null;
    target.textDesAppend = null;
    target.textFlightInfo = null;
    target.textCarType = null;
    target.textContacts = null;
    target.textTelephone = null;
    target.textMan = null;
    target.textChild = null;
    target.textLuggage = null;
    target.textWexinId = null;
    target.textSpecialRequirement = null;
    target.textSign = null;
    target.textPrice = null;
    target.textOrderId = null;
    target.textOtherContacts = null;
    target.textOtherTelephone = null;
    target.containerCancelOrder = null;
    target.cancelOrder = null;
    target.containerBottom = null;
    target.tvSign = null;
    target.tvPrice = null;
    target.tvPay = null;
    target.expectsMileage = null;
    target.expectsTime = null;
    target.expectsInfo = null;
    target.driverName = null;
    target.driverMobile = null;
    target.driverInfo = null;
  }
}
