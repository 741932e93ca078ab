/*
 * Fills a ViewHolder2 for one insurance order row with six views found by id, and nulls them on
 * unbind. Unlike the ticket row holder, this one casts pay_button to TextView, matching the field
 * type declared in ViewHolder2. insurance_order_detail is kept as a LinearLayout because the
 * adapter empties it and adds one text line per insured passenger on each bind. All six ids must
 * be present in the insurance row layout, or binding fails.
 */
package com.braredex.norbeza.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class DingDan_JiPiaoFragment$MyAdapter2$ViewHolder2$$ViewBinder<T extends DingDan_JiPiaoFragment.MyAdapter2.ViewHolder2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ticket_place, "field 'ticketPlace'");
    target.ticketPlace = (TextView) finder.castView(view, R.id.ticket_place, "field 'ticketPlace'");
    view = finder.findRequiredView(source, R.id.insurance_order_status, "field 'insuranceOrderStatus'");
    target.insuranceOrderStatus = (TextView) finder.castView(view, R.id.insurance_order_status, "field 'insuranceOrderStatus'");
    view = finder.findRequiredView(source, R.id.insurance_order_id, "field 'insuranceOrderId'");
    target.insuranceOrderId = (TextView) finder.castView(view, R.id.insurance_order_id, "field 'insuranceOrderId'");
    view = finder.findRequiredView(source, R.id.insurance_order_detail, "field 'insuranceOrderDetail'");
    target.insuranceOrderDetail = (LinearLayout) finder.castView(view, R.id.insurance_order_detail, "field 'insuranceOrderDetail'");
    view = finder.findRequiredView(source, R.id.insurance_price, "field 'insurancePrice'");
    target.insurancePrice = (TextView) finder.castView(view, R.id.insurance_price, "field 'insurancePrice'");
    view = finder.findRequiredView(source, R.id.pay_button, "field 'payButton'");
    target.payButton = (TextView) finder.castView(view, R.id.pay_button, "field 'payButton'");
  }

  /**
   * Clears all six references, including the passenger container, so the holder must be bound
   * again before reuse.
   */
  @Override public void unbind(T target) {
    target.ticketPlace = null;
    target.insuranceOrderStatus = null;
    target.insuranceOrderId = null;
    target.insuranceOrderDetail = null;
    target.insurancePrice = null;
    target.payButton = null;
  }
}
