/*
 * Connects VisaAddApplicantActivity's view fields to its layout. bind looks up each required view
 * by id in source and casts it into the matching field of target. It also hooks the
 * complete_select and add_applicant views to target.onClick through debouncing listeners. unbind
 * sets the same eight fields back to null.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braredex.norbeza.R;

/**
 * The type bound lets bind write straight into the activity's package-visible fields, so those
 * fields must not be private.
 */
public class VisaAddApplicantActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.VisaAddApplicantActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error. A layout missing any of these ids therefore fails at bind time instead
    // of leaving a null field.
    view = finder.findRequiredView(source, R.id.applicant_list, "field 'applicantList'");
    target.applicantList = finder.castView(view, R.id.applicant_list, "field 'applicantList'");
    view = finder.findRequiredView(source, R.id.complete_select, "field 'completeSelect' and method 'onClick'");
    target.completeSelect = finder.castView(view, R.id.complete_select, "field 'completeSelect'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one quick double tap runs
    // onClick once. Both listeners hand the clicked view to the same target method, which tells
    // the two buttons apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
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
    view = finder.findRequiredView(source, R.id.add_applicant, "field 'addApplicant' and method 'onClick'");
    target.addApplicant = finder.castView(view, R.id.add_applicant, "field 'addApplicant'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.applicantList = null;
    target.completeSelect = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.previewBtn = null;
    target.rightBtn = null;
    target.addApplicant = null;
  }
}
