/*
 * Binds the three text views of a baggage order row by id into a ViewHolder3 and clears them on
 * unbind. Each id must be present in the row layout, or binding fails.
 */
package com.braredex.norbeza.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class DingDan_JiPiaoFragment$MyAdapter2$ViewHolder3$$ViewBinder<T extends DingDan_JiPiaoFragment.MyAdapter2.ViewHolder3> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ticket_status, "field 'ticketStatus'");
    target.ticketStatus = (TextView) finder.castView(view, R.id.ticket_status, "field 'ticketStatus'");
    view = finder.findRequiredView(source, R.id.baggage_order_id, "field 'baggageOrderId'");
    target.baggageOrderId = (TextView) finder.castView(view, R.id.baggage_order_id, "field 'baggageOrderId'");
    view = finder.findRequiredView(source, R.id.baggage_order_detail, "field 'baggageOrderDetail'");
    target.baggageOrderDetail = (TextView) finder.castView(view, R.id.baggage_order_detail, "field 'baggageOrderDetail'");
  }

  /**
   * After this call the holder holds no views, so the adapter must not write to it until it is
   * bound again.
   */
  @Override public void unbind(T target) {
    target.ticketStatus = null;
    target.baggageOrderId = null;
    target.baggageOrderDetail = null;
  }
}
