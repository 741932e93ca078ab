/*
 * Binds the four views of one applicant row to a VisaBookingActivity.ViewHolder, failing with the
 * quoted description when an id is missing. unbind clears the same four fields.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class VisaBookingActivity$ViewHolder$$ViewBinder<T extends com.braredex.norbeza.activitys.VisaBookingActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each find and cast pair looks up the id in the inflated row passed as source and stores the
   * result with the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.delete_applicant, "field 'deleteApplicant'");
    target.deleteApplicant = finder.castView(view, R.id.delete_applicant, "field 'deleteApplicant'");
    view = finder.findRequiredView(source, R.id.applicant_name, "field 'applicantName'");
    target.applicantName = finder.castView(view, R.id.applicant_name, "field 'applicantName'");
    view = finder.findRequiredView(source, R.id.applicant_type, "field 'applicantType'");
    target.applicantType = finder.castView(view, R.id.applicant_type, "field 'applicantType'");
    view = finder.findRequiredView(source, R.id.province_detail, "field 'provinceDetail'");
    target.provinceDetail = finder.castView(view, R.id.province_detail, "field 'provinceDetail'");
  }

  /**
   * Only the holder's references are cleared here. The row view and any listener set on
   * deleteApplicant are left as they are.
   */
  @Override public void unbind(T target) {
    target.deleteApplicant = null;
    target.applicantName = null;
    target.applicantType = null;
    target.provinceDetail = null;
  }
}
