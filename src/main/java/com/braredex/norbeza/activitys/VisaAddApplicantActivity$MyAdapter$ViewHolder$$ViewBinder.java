/*
 * Fills the row-level view fields of the activity's list adapter holder. bind finds each of the
 * sixteen required views by id inside source, which is the inflated row layout, and casts it into
 * the holder field of the same name. No click listeners are attached here, because the adapter
 * wires them itself on every getView call. unbind nulls all sixteen fields again. The holder's
 * constructor runs this binder with itself as target and its row view as source, so each recycled
 * row keeps its own set of view references.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

/**
 * The bound on T fixes the target to the adapter's ViewHolder, whose fields are package-visible so
 * this class can assign them directly.
 */
public class VisaAddApplicantActivity$MyAdapter$ViewHolder$$ViewBinder<T extends com.braredex.norbeza.activitys.VisaAddApplicantActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id throws from findRequiredView, with the quoted description naming the field. Each
   * row layout must therefore contain every id below, even ones the adapter never reads, such as
   * linearLayout1 and applicantEditCheckState.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The explicit type argument only fixes the generic return type; castView performs the real
    // cast and fails if the view is not assignable to the field's type.
    view = finder.<ImageView>findRequiredView(source, R.id.applicant_check_state, "field 'applicantCheckState'");
    target.applicantCheckState = finder.castView(view, R.id.applicant_check_state, "field 'applicantCheckState'");
    view = finder.<ImageView>findRequiredView(source, R.id.applicant_edit, "field 'applicantEdit'");
    target.applicantEdit = finder.castView(view, R.id.applicant_edit, "field 'applicantEdit'");
    view = finder.<TextView>findRequiredView(source, R.id.applicant_name, "field 'applicantName'");
    target.applicantName = finder.castView(view, R.id.applicant_name, "field 'applicantName'");
    view = finder.<TextView>findRequiredView(source, R.id.applicant_type, "field 'applicantType'");
    target.applicantType = finder.castView(view, R.id.applicant_type, "field 'applicantType'");
    view = finder.<TextView>findRequiredView(source, R.id.province_detail, "field 'provinceDetail'");
    target.provinceDetail = finder.castView(view, R.id.province_detail, "field 'provinceDetail'");
    // applicantStateNormalLayout and applicantStateEditLayout are the two halves of a row that the
    // adapter toggles between GONE and VISIBLE, so both must exist in the layout.
    view = finder.<RelativeLayout>findRequiredView(source, R.id.applicant_state_normal_layout, "field 'applicantStateNormalLayout'");
    target.applicantStateNormalLayout = finder.castView(view, R.id.applicant_state_normal_layout, "field 'applicantStateNormalLayout'");
    view = finder.<ImageView>findRequiredView(source, R.id.applicant_edit_check_state, "field 'applicantEditCheckState'");
    target.applicantEditCheckState = finder.castView(view, R.id.applicant_edit_check_state, "field 'applicantEditCheckState'");
    view = finder.<TextView>findRequiredView(source, R.id.edit_save, "field 'editSave'");
    target.editSave = finder.castView(view, R.id.edit_save, "field 'editSave'");
    view = finder.<EditText>findRequiredView(source, R.id.surname, "field 'surname'");
    target.surname = finder.castView(view, R.id.surname, "field 'surname'");
    view = finder.<EditText>findRequiredView(source, R.id.given_name, "field 'givenName'");
    target.givenName = finder.castView(view, R.id.given_name, "field 'givenName'");
    view = finder.<LinearLayout>findRequiredView(source, R.id.linearLayout1, "field 'linearLayout1'");
    target.linearLayout1 = finder.castView(view, R.id.linearLayout1, "field 'linearLayout1'");
    view = finder.<TextView>findRequiredView(source, R.id.select_applicant_type_text, "field 'selectApplicantTypeText'");
    target.selectApplicantTypeText = finder.castView(view, R.id.select_applicant_type_text, "field 'selectApplicantTypeText'");
    view = finder.<LinearLayout>findRequiredView(source, R.id.select_applicant_type, "field 'selectApplicantType'");
    target.selectApplicantType = finder.castView(view, R.id.select_applicant_type, "field 'selectApplicantType'");
    view = finder.<TextView>findRequiredView(source, R.id.select_applicant_province_text, "field 'selectApplicantProvinceText'");
    target.selectApplicantProvinceText = finder.castView(view, R.id.select_applicant_province_text, "field 'selectApplicantProvinceText'");
    view = finder.<LinearLayout>findRequiredView(source, R.id.select_applicant_province, "field 'selectApplicantProvince'");
    target.selectApplicantProvince = finder.castView(view, R.id.select_applicant_province, "field 'selectApplicantProvince'");
    // Bound last; the order of lookups has no effect, since every lookup is independent and works
    // against the same row.
    view = finder.<RelativeLayout>findRequiredView(source, R.id.applicant_state_edit_layout, "field 'applicantStateEditLayout'");
    target.applicantStateEditLayout = finder.castView(view, R.id.applicant_state_edit_layout, "field 'applicantStateEditLayout'");
  }

  /**
   * Clearing these references drops the holder's hold on the row views; the views themselves are
   * left unchanged.
   */
  @Override
  public void unbind(T target) {
    target.applicantCheckState = null;
    target.applicantEdit = null;
    target.applicantName = null;
    target.applicantType = null;
    target.provinceDetail = null;
    target.applicantStateNormalLayout = null;
    target.applicantEditCheckState = null;
    target.editSave = null;
    target.surname = null;
    target.givenName = null;
    target.linearLayout1 = null;
    target.selectApplicantTypeText = null;
    target.selectApplicantType = null;
    target.selectApplicantProvinceText = null;
    target.selectApplicantProvince = null;
    target.applicantStateEditLayout = null;
  }
}
