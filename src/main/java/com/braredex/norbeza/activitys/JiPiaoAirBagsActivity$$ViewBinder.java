/*
 * Connects JiPiaoAirBagsActivity's seventeen annotated view fields to their layout views. bind
 * looks up each id in the source and casts the view to the field's declared type, and unbind sets
 * every one of those fields back to null.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class JiPiaoAirBagsActivity$$ViewBinder<T extends JiPiaoAirBagsActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * One reusable local holds each found view until it is cast into its field. Every lookup uses
   * findRequiredView, so each id must exist in the bound layout; the quoted string names the field
   * for the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jiaohuan, "field 'jiaohuan'");
    target.jiaohuan = finder.castView(view, R.id.jiaohuan, "field 'jiaohuan'");
    view = finder.findRequiredView(source, R.id.textView11, "field 'textView11'");
    target.textView11 = finder.castView(view, R.id.textView11, "field 'textView11'");
    // The id start_city maps to the camel-case field startCity; the description string quotes the
    // field name, not the id.
    view = finder.findRequiredView(source, R.id.start_city, "field 'startCity'");
    target.startCity = finder.castView(view, R.id.start_city, "field 'startCity'");
    view = finder.findRequiredView(source, R.id.textView15, "field 'textView15'");
    target.textView15 = finder.castView(view, R.id.textView15, "field 'textView15'");
    view = finder.findRequiredView(source, R.id.end_city, "field 'endCity'");
    target.endCity = finder.castView(view, R.id.end_city, "field 'endCity'");
    view = finder.findRequiredView(source, R.id.textView12, "field 'textView12'");
    target.textView12 = finder.castView(view, R.id.textView12, "field 'textView12'");
    // quTime and quXingqi hold the date text and weekday text that the activity replaces when a
    // date-selection event arrives.
    view = finder.findRequiredView(source, R.id.qu_time, "field 'quTime'");
    target.quTime = finder.castView(view, R.id.qu_time, "field 'quTime'");
    view = finder.findRequiredView(source, R.id.qu_xingqi, "field 'quXingqi'");
    target.quXingqi = finder.castView(view, R.id.qu_xingqi, "field 'quXingqi'");
    // quLayout is bound as the RelativeLayout that the activity uses as the click target for
    // choosing a date.
    view = finder.findRequiredView(source, R.id.qu_layout, "field 'quLayout'");
    target.quLayout = finder.castView(view, R.id.qu_layout, "field 'quLayout'");
    // The three contact fields are EditTexts whose text the activity prefills, validates and sends
    // when the order is submitted.
    view = finder.findRequiredView(source, R.id.contact_name, "field 'contactName'");
    target.contactName = finder.castView(view, R.id.contact_name, "field 'contactName'");
    view = finder.findRequiredView(source, R.id.contact_email, "field 'contactEmail'");
    target.contactEmail = finder.castView(view, R.id.contact_email, "field 'contactEmail'");
    view = finder.findRequiredView(source, R.id.contact_phone, "field 'contactPhone'");
    target.contactPhone = finder.castView(view, R.id.contact_phone, "field 'contactPhone'");
    view = finder.findRequiredView(source, R.id.commit_order, "field 'commitOrder'");
    target.commitOrder = finder.castView(view, R.id.commit_order, "field 'commitOrder'");
    // The remaining four ids must also be present in the layout, because each lookup here is
    // required, not optional.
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
   * Each field is cleared independently, so the activity holds no view references after unbinding,
   * and the order of these assignments does not matter.
   */
  @Override public void unbind(T target) {
    target.jiaohuan = null;
    target.textView11 = null;
    target.startCity = null;
    target.textView15 = null;
    target.endCity = null;
    target.textView12 = null;
    target.quTime = null;
    target.quXingqi = null;
    target.quLayout = null;
    target.contactName = null;
    target.contactEmail = null;
    target.contactPhone = null;
    target.commitOrder = null;
    target.backBtn = null;
    target.title = null;
    target.previewBtn = null;
    target.rightBtn = null;
  }
}
