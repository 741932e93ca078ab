/*
 * Looks up the six views of one ticket order row by id, stores them in a ViewHolder1, and clears
 * them again on unbind. ButterKnife.bind in the holder's constructor reaches this once for each
 * newly inflated row. Recycled rows reuse the holder kept in the view tag, so no lookups repeat
 * while scrolling. Every lookup is required, so the row layout must contain all six ids, and
 * pay_button must be castable to Button.
 */
package com.braredex.norbeza.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class DingDan_JiPiaoFragment$MyAdapter2$ViewHolder1$$ViewBinder<T extends DingDan_JiPiaoFragment.MyAdapter2.ViewHolder1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ticket_place, "field 'ticketPlace'");
    target.ticketPlace = (TextView) finder.castView(view, R.id.ticket_place, "field 'ticketPlace'");
    view = finder.findRequiredView(source, R.id.ticket_status, "field 'ticketStatus'");
    target.ticketStatus = (TextView) finder.castView(view, R.id.ticket_status, "field 'ticketStatus'");
    view = finder.findRequiredView(source, R.id.ticket_time_go, "field 'ticketTimeGo'");
    target.ticketTimeGo = (TextView) finder.castView(view, R.id.ticket_time_go, "field 'ticketTimeGo'");
    view = finder.findRequiredView(source, R.id.ticket_time_return, "field 'ticketTimeReturn'");
    target.ticketTimeReturn = (TextView) finder.castView(view, R.id.ticket_time_return, "field 'ticketTimeReturn'");
    view = finder.findRequiredView(source, R.id.ticket_price, "field 'ticketPrice'");
    target.ticketPrice = (TextView) finder.castView(view, R.id.ticket_price, "field 'ticketPrice'");
    view = finder.findRequiredView(source, R.id.pay_button, "field 'payButton'");
    target.payButton = (Button) finder.castView(view, R.id.pay_button, "field 'payButton'");
  }

  /**
   * Nulls every stored view so the holder keeps no references to the row.
   */
  @Override public void unbind(T target) {
    target.ticketPlace = null;
    target.ticketStatus = null;
    target.ticketTimeGo = null;
    target.ticketTimeReturn = null;
    target.ticketPrice = null;
    target.payButton = null;
  }
}
