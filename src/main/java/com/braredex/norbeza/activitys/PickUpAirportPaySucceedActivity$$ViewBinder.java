/*
 * Binds the pay-succeeded screen's nine views into the activity's fields and releases them again.
 * bind looks up each id in source with findRequiredView, then casts the view to the type of the
 * matching field. unbind sets the same nine fields back to null.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class PickUpAirportPaySucceedActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.PickUpAirportPaySucceedActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls fills one field. The quoted field name is the text ButterKnife puts in its
   * error if the id is missing or the view's type does not match the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.backBtn, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.backBtn, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.sign, "field 'sign'");
    target.sign = finder.castView(view, R.id.sign, "field 'sign'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.text_order_id, "field 'textOrderId'");
    target.textOrderId = finder.castView(view, R.id.text_order_id, "field 'textOrderId'");
    view = finder.findRequiredView(source, R.id.text_contacts, "field 'textContacts'");
    target.textContacts = finder.castView(view, R.id.text_contacts, "field 'textContacts'");
    view = finder.findRequiredView(source, R.id.text_telephone, "field 'textTelephone'");
    target.textTelephone = finder.castView(view, R.id.text_telephone, "field 'textTelephone'");
    view = finder.findRequiredView(source, R.id.look_order, "field 'btnLookOrder'");
    target.btnLookOrder = finder.castView(view, R.id.look_order, "field 'btnLookOrder'");
    view = finder.findRequiredView(source, R.id.go_home, "field 'btnGoHome'");
    target.btnGoHome = finder.castView(view, R.id.go_home, "field 'btnGoHome'");
  }

  /**
   * Clears exactly the fields that bind set, so the activity no longer holds its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.rightBtn = null;
    target.sign = null;
    target.price = null;
    target.textOrderId = null;
    target.textContacts = null;
    target.textTelephone = null;
    target.btnLookOrder = null;
    target.btnGoHome = null;
  }
}
