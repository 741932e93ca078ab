/*
 * Binds eleven view fields of FragmentPage4.MyAdapter2.ViewHolder4 to views under source by id,
 * then clears them in unbind. Most of its ids start with car_. It also uses the imageView1,
 * item_title, delete_button and card_view ids that other holder binders share.
 */
package com.braredex.norbeza.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class FragmentPage4$MyAdapter2$ViewHolder4$$ViewBinder<T extends com.braredex.norbeza.fragments.FragmentPage4.MyAdapter2.ViewHolder4> implements ButterKnife.ViewBinder<T> {
    /**
     * Each step finds the required view by id, failing with an error that quotes the field text if
     * the view is missing, and then casts it to the field's type. The steps run in order, so a
     * failure leaves only the earlier fields set.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.car_status, "field 'carStatus'");
        target.carStatus = finder.castView(view, R.id.car_status, "field 'carStatus'");
        // Id and field spellings differ here: car_orderid fills carOrderId, car_usetime fills
        // carUseTime and car_geton fills carGetOn. The quoted text uses the field spelling, so an
        // error names the field rather than the id.
        view = finder.findRequiredView(source, R.id.car_orderid, "field 'carOrderId'");
        target.carOrderId = finder.castView(view, R.id.car_orderid, "field 'carOrderId'");
        view = finder.findRequiredView(source, R.id.car_usetime, "field 'carUseTime'");
        target.carUseTime = finder.castView(view, R.id.car_usetime, "field 'carUseTime'");
        view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
        target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
        view = finder.findRequiredView(source, R.id.car_geton, "field 'carGetOn'");
        target.carGetOn = finder.castView(view, R.id.car_geton, "field 'carGetOn'");
        view = finder.findRequiredView(source, R.id.car_arrive, "field 'carArrive'");
        target.carArrive = finder.castView(view, R.id.car_arrive, "field 'carArrive'");
        view = finder.findRequiredView(source, R.id.car_price, "field 'carPrice'");
        target.carPrice = finder.castView(view, R.id.car_price, "field 'carPrice'");
        view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
        target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
        // The pay control of this holder is looked up under car_pay, not under the pay_button id
        // used by the ViewHolder1 and ViewHolder2 binders.
        view = finder.findRequiredView(source, R.id.car_pay, "field 'carPay'");
        target.carPay = finder.castView(view, R.id.car_pay, "field 'carPay'");
        view = finder.findRequiredView(source, R.id.delete_button, "field 'deleteButton'");
        target.deleteButton = finder.castView(view, R.id.delete_button, "field 'deleteButton'");
        view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
        target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
    }

    /**
     * Nulls all eleven fields bound above, in the same order.
     */
    @Override public void unbind(T target) {
      target.carStatus = null;
      target.carOrderId = null;
      target.carUseTime = null;
      target.imageView1 = null;
      target.carGetOn = null;
      target.carArrive = null;
      target.carPrice = null;
      target.itemTitle = null;
      target.carPay = null;
      target.deleteButton = null;
      target.cardView = null;
    }
  }
