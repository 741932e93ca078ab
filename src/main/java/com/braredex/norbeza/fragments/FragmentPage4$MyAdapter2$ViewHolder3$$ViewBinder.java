/*
 * Binds six view fields of FragmentPage4.MyAdapter2.ViewHolder3 by id under source and nulls the
 * same six in unbind. Unlike the ViewHolder1 and ViewHolder2 binders, this one binds no pay or
 * delete button.
 */
package com.braredex.norbeza.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class FragmentPage4$MyAdapter2$ViewHolder3$$ViewBinder<T extends com.braredex.norbeza.fragments.FragmentPage4.MyAdapter2.ViewHolder3> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is found by id and then cast to its declared type. The first absent or mismatched
     * view ends bind with an error quoting the field, and the fields bound before it stay in
     * place.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ticket_status, "field 'ticketStatus'");
        target.ticketStatus = finder.castView(view, R.id.ticket_status, "field 'ticketStatus'");
        view = finder.findRequiredView(source, R.id.baggage_order_id, "field 'baggageOrderId'");
        target.baggageOrderId = finder.castView(view, R.id.baggage_order_id, "field 'baggageOrderId'");
        view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
        target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
        view = finder.findRequiredView(source, R.id.baggage_order_detail, "field 'baggageOrderDetail'");
        target.baggageOrderDetail = finder.castView(view, R.id.baggage_order_detail, "field 'baggageOrderDetail'");
        view = finder.findRequiredView(source, R.id.express_type, "field 'expressType'");
        target.expressType = finder.castView(view, R.id.express_type, "field 'expressType'");
        view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
        target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
    }

    /**
     * Clears the six fields bound above, so the holder stops referencing its item views.
     */
    @Override public void unbind(T target) {
      target.ticketStatus = null;
      target.baggageOrderId = null;
      target.imageView1 = null;
      target.baggageOrderDetail = null;
      target.expressType = null;
      target.cardView = null;
    }
  }
