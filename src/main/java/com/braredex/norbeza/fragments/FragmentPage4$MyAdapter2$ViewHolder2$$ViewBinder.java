/*
 * Binds the nine view fields of FragmentPage4.MyAdapter2.ViewHolder2 to views found by id under
 * source, and clears them again in unbind. It shares ticket_place, imageView1, pay_button,
 * delete_button and card_view with the ViewHolder1 binder, while the insurance_ ids appear only in
 * this holder.
 */
package com.braredex.norbeza.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class FragmentPage4$MyAdapter2$ViewHolder2$$ViewBinder<T extends com.braredex.norbeza.fragments.FragmentPage4.MyAdapter2.ViewHolder2> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is looked up and then cast, in the order written. A missing id stops bind with an
     * error that names the field, so any layout used with this holder must contain all nine ids,
     * and views bound before the failure stay assigned.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ticket_place, "field 'ticketPlace'");
        target.ticketPlace = finder.castView(view, R.id.ticket_place, "field 'ticketPlace'");
        view = finder.findRequiredView(source, R.id.insurance_order_status, "field 'insuranceOrderStatus'");
        target.insuranceOrderStatus = finder.castView(view, R.id.insurance_order_status, "field 'insuranceOrderStatus'");
        view = finder.findRequiredView(source, R.id.insurance_order_id, "field 'insuranceOrderId'");
        target.insuranceOrderId = finder.castView(view, R.id.insurance_order_id, "field 'insuranceOrderId'");
        view = finder.findRequiredView(source, R.id.insurance_order_detail, "field 'insuranceOrderDetail'");
        target.insuranceOrderDetail = finder.castView(view, R.id.insurance_order_detail, "field 'insuranceOrderDetail'");
        view = finder.findRequiredView(source, R.id.insurance_price, "field 'insurancePrice'");
        target.insurancePrice = finder.castView(view, R.id.insurance_price, "field 'insurancePrice'");
        view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
        target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
        view = finder.findRequiredView(source, R.id.pay_button, "field 'payButton'");
        target.payButton = finder.castView(view, R.id.pay_button, "field 'payButton'");
        view = finder.findRequiredView(source, R.id.delete_button, "field 'deleteButton'");
        target.deleteButton = finder.castView(view, R.id.delete_button, "field 'deleteButton'");
        view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
        target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
    }

    /**
     * Releases all nine references set in bind. The holder's fields stay null until bind runs
     * again.
     */
    @Override public void unbind(T target) {
      target.ticketPlace = null;
      target.insuranceOrderStatus = null;
      target.insuranceOrderId = null;
      target.insuranceOrderDetail = null;
      target.insurancePrice = null;
      target.imageView1 = null;
      target.payButton = null;
      target.deleteButton = null;
      target.cardView = null;
    }
  }
