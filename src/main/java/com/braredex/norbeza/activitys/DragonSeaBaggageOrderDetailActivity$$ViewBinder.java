/*
 * ButterKnife binder for DragonSeaBaggageOrderDetailActivity. bind looks up each annotated view by
 * its resource id in the given source and casts it into the matching package-visible field of the
 * target activity. unbind sets the same fields back to null. bind must run after the activity has
 * set its content layout, because every lookup is required and fails when an id is absent.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

public class DragonSeaBaggageOrderDetailActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.DragonSeaBaggageOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view between the find step and the cast step, so each field
    // is assigned only after both checks succeed.
    View view;
    // findRequiredView throws instead of returning null when R.id.text_date is not in the layout,
    // and the quoted "field 'textDate'" text names the field in that error.
    view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
    // castView reports a type mismatch using the same description, for example if text_date were
    // an ImageView in the layout.
    target.textDate = (TextView) finder.castView(view, R.id.text_date, "field 'textDate'");
    view = finder.findRequiredView(source, R.id.icon_origin, "field 'iconOrigin'");
    target.iconOrigin = (ImageView) finder.castView(view, R.id.icon_origin, "field 'iconOrigin'");
    view = finder.findRequiredView(source, R.id.text_origin, "field 'textOrigin'");
    target.textOrigin = (TextView) finder.castView(view, R.id.text_origin, "field 'textOrigin'");
    view = finder.findRequiredView(source, R.id.icon_des, "field 'iconDes'");
    target.iconDes = (ImageView) finder.castView(view, R.id.icon_des, "field 'iconDes'");
    view = finder.findRequiredView(source, R.id.text_des, "field 'textDes'");
    target.textDes = (TextView) finder.castView(view, R.id.text_des, "field 'textDes'");
    view = finder.findRequiredView(source, R.id.express_type, "field 'expressType'");
    target.expressType = (TextView) finder.castView(view, R.id.express_type, "field 'expressType'");
    view = finder.findRequiredView(source, R.id.express_des_text1, "field 'expressDesText1'");
    target.expressDesText1 = (TextView) finder.castView(view, R.id.express_des_text1, "field 'expressDesText1'");
    view = finder.findRequiredView(source, R.id.express_des1, "field 'expressDes1'");
    target.expressDes1 = (TextView) finder.castView(view, R.id.express_des1, "field 'expressDes1'");
    view = finder.findRequiredView(source, R.id.express_des_text2, "field 'expressDesText2'");
    target.expressDesText2 = (TextView) finder.castView(view, R.id.express_des_text2, "field 'expressDesText2'");
    view = finder.findRequiredView(source, R.id.express_des2, "field 'expressDes2'");
    target.expressDes2 = (TextView) finder.castView(view, R.id.express_des2, "field 'expressDes2'");
    view = finder.findRequiredView(source, R.id.contacts, "field 'contacts'");
    target.contacts = (TextView) finder.castView(view, R.id.contacts, "field 'contacts'");
    view = finder.findRequiredView(source, R.id.telephone, "field 'telephone'");
    target.telephone = (TextView) finder.castView(view, R.id.telephone, "field 'telephone'");
    view = finder.findRequiredView(source, R.id.personal_email, "field 'personalEmail'");
    target.personalEmail = (TextView) finder.castView(view, R.id.personal_email, "field 'personalEmail'");
    view = finder.findRequiredView(source, R.id.pick_address, "field 'pickAddress'");
    target.pickAddress = (TextView) finder.castView(view, R.id.pick_address, "field 'pickAddress'");
    // ZZFrameLayout is the app's own view type, so the layout must declare zzFrameLayout as that
    // class or the cast below fails.
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = (ZZFrameLayout) finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    // backBtn, title, previewBtn and rightBtn are bound here as well, so the layout must contain
    // each of them even though the activity does not use them all.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = (ImageButton) finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'previewBtn'");
    target.previewBtn = (TextView) finder.castView(view, R.id.previewBtn, "field 'previewBtn'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
    target.rightBtn = (ImageButton) finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
    // The third description label and value are bound last, but the activity still reads and hides
    // expressDes3's parent row, so they must be present like the rest.
    view = finder.findRequiredView(source, R.id.express_des_text3, "field 'expressDesText3'");
    target.expressDesText3 = (TextView) finder.castView(view, R.id.express_des_text3, "field 'expressDesText3'");
    view = finder.findRequiredView(source, R.id.express_des3, "field 'expressDes3'");
    target.expressDes3 = (TextView) finder.castView(view, R.id.express_des3, "field 'expressDes3'");
  }

  /**
   * Clears every field that bind assigned so the activity no longer holds references to the views.
   */
  @Override
  public void unbind(T target) {
    // Each field is cleared one by one; a field added to bind must also be added here, or it keeps
    // its view after unbinding.
    target.textDate = null;
    target.iconOrigin = null;
    target.textOrigin = null;
    target.iconDes = null;
    target.textDes = null;
    target.expressType = null;
    target.expressDesText1 = null;
    target.expressDes1 = null;
    target.expressDesText2 = null;
    target.expressDes2 = null;
    target.contacts = null;
    target.telephone = null;
    target.personalEmail = null;
    target.pickAddress = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.previewBtn = null;
    target.rightBtn = null;
    target.expressDesText3 = null;
    target.expressDes3 = null;
  }
}
