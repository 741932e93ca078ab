/*
 * Binds fourteen view fields of FragmentPage4.MyAdapter2.ViewHolder5 by id under source, and sets
 * them back to null in unbind. It has the most bindings of the holder binders here. Besides the
 * shared imageView1, delete_button, card_view and item_title ids, it binds visa-related ids, two
 * processing-period texts and a confirm_receive control.
 */
package com.braredex.norbeza.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class FragmentPage4$MyAdapter2$ViewHolder5$$ViewBinder<T extends com.braredex.norbeza.fragments.FragmentPage4.MyAdapter2.ViewHolder5> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is located by id and then cast to its declared type. A missing id or a view of an
     * incompatible class stops bind with an error quoting the field, and any field bound before
     * that point stays set.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
        target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
        view = finder.findRequiredView(source, R.id.status, "field 'status'");
        target.status = finder.castView(view, R.id.status, "field 'status'");
        view = finder.findRequiredView(source, R.id.relativeLayout1, "field 'relativeLayout1'");
        target.relativeLayout1 = finder.castView(view, R.id.relativeLayout1, "field 'relativeLayout1'");
        view = finder.findRequiredView(source, R.id.orderid, "field 'orderid'");
        target.orderid = finder.castView(view, R.id.orderid, "field 'orderid'");
        view = finder.findRequiredView(source, R.id.visa_type, "field 'visaType'");
        target.visaType = finder.castView(view, R.id.visa_type, "field 'visaType'");
        view = finder.findRequiredView(source, R.id.apply_country, "field 'applyCountry'");
        target.applyCountry = finder.castView(view, R.id.apply_country, "field 'applyCountry'");
        view = finder.findRequiredView(source, R.id.handle_period, "field 'handlePeriod'");
        target.handlePeriod = finder.castView(view, R.id.handle_period, "field 'handlePeriod'");
        // handle_period and tv_processing_cycle are separate ids bound to two different fields,
        // handlePeriod and mTvProcessingCycle. The quoted text keeps the m prefix of the second
        // field's name.
        view = finder.findRequiredView(source, R.id.tv_processing_cycle, "field 'mTvProcessingCycle'");
        target.mTvProcessingCycle = finder.castView(view, R.id.tv_processing_cycle, "field 'mTvProcessingCycle'");
        view = finder.findRequiredView(source, R.id.price, "field 'price'");
        target.price = finder.castView(view, R.id.price, "field 'price'");
        // The pay control here uses the plain id pay, which differs from pay_button and car_pay in
        // the other holder binders.
        view = finder.findRequiredView(source, R.id.pay, "field 'pay'");
        target.pay = finder.castView(view, R.id.pay, "field 'pay'");
        view = finder.findRequiredView(source, R.id.delete_button, "field 'deleteButton'");
        target.deleteButton = finder.castView(view, R.id.delete_button, "field 'deleteButton'");
        view = finder.findRequiredView(source, R.id.confirm_receive, "field 'confirmReceive'");
        target.confirmReceive = finder.castView(view, R.id.confirm_receive, "field 'confirmReceive'");
        view = finder.findRequiredView(source, R.id.card_view, "field 'cardView'");
        target.cardView = finder.castView(view, R.id.card_view, "field 'cardView'");
        // item_title is bound last here, after card_view, while the ViewHolder4 binder binds it
        // before car_pay. The order within bind matters only for which fields are already set if a
        // lookup fails.
        view = finder.findRequiredView(source, R.id.item_title, "field 'itemTitle'");
        target.itemTitle = finder.castView(view, R.id.item_title, "field 'itemTitle'");
    }

    /**
     * Nulls all fourteen fields bound above, so the holder releases every view reference that bind
     * set.
     */
    @Override public void unbind(T target) {
      target.imageView1 = null;
      target.status = null;
      target.relativeLayout1 = null;
      target.orderid = null;
      target.visaType = null;
      target.applyCountry = null;
      target.handlePeriod = null;
      target.mTvProcessingCycle = null;
      target.price = null;
      target.pay = null;
      target.deleteButton = null;
      target.confirmReceive = null;
      target.cardView = null;
      target.itemTitle = null;
    }
  }
