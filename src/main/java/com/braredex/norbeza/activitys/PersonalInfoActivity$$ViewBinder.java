/*
 * Binds PersonalInfoActivity's ten contact-form views, looked up by resource id, into its fields,
 * and clears them again on unbind. Each view is looked up as required and then cast to the type of
 * its field, with the quoted field description used to name the field if either step fails.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

public class PersonalInfoActivity$$ViewBinder<T extends PersonalInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder and source let one binder work whether the root is an activity or a view.
   * findRequiredView fails when the id is absent from the layout, and castView fails when the view
   * does not match the field's type. No listeners are attached here; the activity wires its clicks
   * itself after binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.contact_name, "field 'mContactName'");
    target.mContactName = finder.castView(view, R.id.contact_name, "field 'mContactName'");
    view = finder.findRequiredView(source, R.id.surname, "field 'mSurname'");
    target.mSurname = finder.castView(view, R.id.surname, "field 'mSurname'");
    view = finder.findRequiredView(source, R.id.phone_quhao, "field 'mPhoneQuhao'");
    target.mPhoneQuhao = finder.castView(view, R.id.phone_quhao, "field 'mPhoneQuhao'");
    view = finder.findRequiredView(source, R.id.contact_phone, "field 'mContactPhone'");
    target.mContactPhone = finder.castView(view, R.id.contact_phone, "field 'mContactPhone'");
    view = finder.findRequiredView(source, R.id.contact_email, "field 'mContactEmail'");
    target.mContactEmail = finder.castView(view, R.id.contact_email, "field 'mContactEmail'");
    view = finder.findRequiredView(source, R.id.contact_qq, "field 'mContactQq'");
    target.mContactQq = finder.castView(view, R.id.contact_qq, "field 'mContactQq'");
    view = finder.findRequiredView(source, R.id.contact_wechat, "field 'mContactWechat'");
    target.mContactWechat = finder.castView(view, R.id.contact_wechat, "field 'mContactWechat'");
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'mZzFrameLayout'");
    target.mZzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'mZzFrameLayout'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'mConfirm'");
    target.mConfirm = finder.castView(view, R.id.confirm, "field 'mConfirm'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'mCancel'");
    target.mCancel = finder.castView(view, R.id.cancel, "field 'mCancel'");
  }

  /**
   * Nulls every bound field so the target no longer holds view references. The fields must not be
   * used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.mContactName = null;
    target.mSurname = null;
    target.mPhoneQuhao = null;
    target.mContactPhone = null;
    target.mContactEmail = null;
    target.mContactQq = null;
    target.mContactWechat = null;
    target.mZzFrameLayout = null;
    target.mConfirm = null;
    target.mCancel = null;
  }
}
