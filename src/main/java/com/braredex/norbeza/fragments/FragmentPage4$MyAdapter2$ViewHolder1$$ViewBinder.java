/*
 * Fills the nine view fields of a FragmentPage4.MyAdapter2.ViewHolder1 from the views under
 * source, and clears the same nine fields in unbind. Ids such as imageView1, pay_button,
 * delete_button and card_view recur in the other holder binders. Each lookup is made under the
 * source passed in, so the same id resolves to that item's own view.
 */
package com.braredex.norbeza.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class FragmentPage4$MyAdapter2$ViewHolder1$$ViewBinder<T extends com.braredex.norbeza.fragments.FragmentPage4.MyAdapter2.ViewHolder1> implements ButterKnife.ViewBinder<T> {
    /**
     * Each pair looks up the required view by id, raising an error that quotes the field text if
     * it is missing, and then casts it to the field's type. For example, if the view at
     * ticket_price has a class the field cannot hold, bind fails at the cast step.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ticket_place, "field 'ticketPlace'");
        target.ticketPlace = finder.castView(view, R.id.ticket_place, "field 'ticketPlace'");
        view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
        target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
        view = finder.findRequiredView(source, R.id.ticket_status, "field 'ticketStatus'");
        target.ticketStatus = finder.castView(view, R.id.ticket_status, "field 'ticketStatus'");
        view = finder.findRequiredView(source, R.id.ticket_time_go, "field 'ticketTimeGo'");
        target.ticketTimeGo = finder.castView(view, R.id.ticket_time_go, "field 'ticketTimeGo'");
        view = finder.findRequiredView(source, R.id.ticket_time_return, "field 'ticketTimeReturn'");
        target.ticketTimeReturn = finder.castView(view, R.id.ticket_time_return, "field 'ticketTimeReturn'");
        view = finder.findRequiredView(source, R.id.ticket_price, "field 'ticketPrice'");
        target.ticketPrice = finder.castView(view, R.id.ticket_price, "field 'ticketPrice'");
        view = finder.findRequiredView(source, R.id.pay_button, "field 'payButton'");
        target.payButton = finder.castView(view, R.id.pay_button, "field 'payButton'");
        view = finder.findRequiredView(source, R.id.delete_button, "field 'deleteButton'");
        target.deleteButton = finder.castView(view, R.id.delete_button, "field 'deleteButton'");
        view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
        target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
    }

    /**
     * Nulls each of the nine fields bound above. It does not touch the views themselves, only the
     * holder's references to them.
     */
    @Override public void unbind(T target) {
      target.ticketPlace = null;
      target.imageView1 = null;
      target.ticketStatus = null;
      target.ticketTimeGo = null;
      target.ticketTimeReturn = null;
      target.ticketPrice = null;
      target.payButton = null;
      target.deleteButton = null;
      target.cardView = null;
    }
  }
