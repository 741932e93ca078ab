/*
 * Fills the view fields of a LeaveMessageActivity from the views found in source, and empties them
 * again on unbind. bind pairs each layout id with one field: findRequiredView looks the view up,
 * and castView converts it to the field's declared type. The quoted field name is what ButterKnife
 * reports if the view is absent or of the wrong type. unbind sets the same thirteen fields to
 * null, so the activity must not touch them after that.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class LeaveMessageActivity$$ViewBinder<T extends LeaveMessageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so the layout behind source must contain all thirteen ids; the first
   * missing one stops binding with an exception and leaves the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView4, "field 'imageView4'");
    target.imageView4 = finder.castView(view, R.id.imageView4, "field 'imageView4'");
    view = finder.findRequiredView(source, R.id.fk_name, "field 'fkName'");
    target.fkName = finder.castView(view, R.id.fk_name, "field 'fkName'");
    view = finder.findRequiredView(source, R.id.phone_quhao, "field 'phoneQuhao'");
    target.phoneQuhao = finder.castView(view, R.id.phone_quhao, "field 'phoneQuhao'");
    view = finder.findRequiredView(source, R.id.phone_quhao_layout, "field 'phoneQuhaoLayout'");
    target.phoneQuhaoLayout = finder.castView(view, R.id.phone_quhao_layout, "field 'phoneQuhaoLayout'");
    view = finder.findRequiredView(source, R.id.fk_phone, "field 'fkPhone'");
    target.fkPhone = finder.castView(view, R.id.fk_phone, "field 'fkPhone'");
    view = finder.findRequiredView(source, R.id.fk_email, "field 'fkEmail'");
    target.fkEmail = finder.castView(view, R.id.fk_email, "field 'fkEmail'");
    view = finder.findRequiredView(source, R.id.fk_yijian, "field 'fkYijian'");
    target.fkYijian = finder.castView(view, R.id.fk_yijian, "field 'fkYijian'");
    view = finder.findRequiredView(source, R.id.fk_send, "field 'fkSend'");
    target.fkSend = finder.castView(view, R.id.fk_send, "field 'fkSend'");
    // The view with this id is cast to the activity's ZZFrameLayout field type, so it must be of
    // that class.
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'previewBtn'");
    target.previewBtn = finder.castView(view, R.id.previewBtn, "field 'previewBtn'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
  }

  /**
   * Clears exactly the fields bind set, dropping the view references the activity holds.
   */
  @Override public void unbind(T target) {
    target.imageView4 = null;
    target.fkName = null;
    target.phoneQuhao = null;
    target.phoneQuhaoLayout = null;
    target.fkPhone = null;
    target.fkEmail = null;
    target.fkYijian = null;
    target.fkSend = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.previewBtn = null;
    target.rightBtn = null;
  }
}
