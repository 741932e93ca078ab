/*
 * Binds the booking screen's views to the fields of VisaBookingActivity, and wires four of those
 * views to the activity's click handlers. bind() finds each view by resource id in the given
 * source, casts it to the field's declared type and stores it on the target. For add_applicant,
 * go_pay, arrow_up and select_city_layout it also installs a debouncing click listener that
 * forwards to onClick. unbind() clears every field again, so bind must run before any field is
 * read and unbind after the views are no longer used.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

/**
 * The type bound lets the same binder fill the fields of VisaBookingActivity or of any subclass of
 * it.
 */
public class VisaBookingActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.VisaBookingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view variable is reused for every lookup, so each listener must be attached
   * right after its own find call and before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, and
    // castView converts the found view to the type of the field it is assigned to.
    view = finder.findRequiredView(source, R.id.country_pic, "field 'countryPic'");
    target.countryPic = finder.castView(view, R.id.country_pic, "field 'countryPic'");
    view = finder.findRequiredView(source, R.id.country_text, "field 'countryText'");
    target.countryText = finder.castView(view, R.id.country_text, "field 'countryText'");
    view = finder.findRequiredView(source, R.id.visa_type_text, "field 'visaTypeText'");
    target.visaTypeText = finder.castView(view, R.id.visa_type_text, "field 'visaTypeText'");
    view = finder.findRequiredView(source, R.id.apply_visa_time, "field 'applyVisaTime'");
    target.applyVisaTime = finder.castView(view, R.id.apply_visa_time, "field 'applyVisaTime'");
    view = finder.findRequiredView(source, R.id.price_per, "field 'pricePer'");
    target.pricePer = finder.castView(view, R.id.price_per, "field 'pricePer'");
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.visa_des_hint1, "field 'visaDesHint1'");
    target.visaDesHint1 = finder.castView(view, R.id.visa_des_hint1, "field 'visaDesHint1'");
    view = finder.findRequiredView(source, R.id.visa_des_hint2, "field 'visaDesHint2'");
    target.visaDesHint2 = finder.castView(view, R.id.visa_des_hint2, "field 'visaDesHint2'");
    view = finder.findRequiredView(source, R.id.visa_des_hint3, "field 'visaDesHint3'");
    target.visaDesHint3 = finder.castView(view, R.id.visa_des_hint3, "field 'visaDesHint3'");
    // The description names both the field and the method, because this view is stored and also
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.add_applicant, "field 'addApplicant' and method 'onClick'");
    target.addApplicant = finder.castView(view, R.id.add_applicant, "field 'addApplicant'");
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick runs, so one tap
    // yields at most one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The add_applicant click goes to the no-argument onClick overload, so the clicked view is
        // dropped here.
        target.onClick(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.applicant_list, "field 'applicantList'");
    target.applicantList = finder.castView(view, R.id.applicant_list, "field 'applicantList'");
    view = finder.findRequiredView(source, R.id.sign, "field 'sign'");
    target.sign = finder.castView(view, R.id.sign, "field 'sign'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onClick'");
    target.goPay = finder.castView(view, R.id.go_pay, "field 'goPay'");
    // go_pay, arrow_up and select_city_layout all go to the same onClick(View), which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Passing p0 through is what lets onClick(View) switch on getId().
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.arrow_up, "field 'arrowUp' and method 'onClick'");
    target.arrowUp = finder.castView(view, R.id.arrow_up, "field 'arrowUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.person, "field 'person'");
    target.person = finder.castView(view, R.id.person, "field 'person'");
    view = finder.findRequiredView(source, R.id.person_layout, "field 'personLayout'");
    target.personLayout = finder.castView(view, R.id.person_layout, "field 'personLayout'");
    view = finder.findRequiredView(source, R.id.tijiao_layout, "field 'tijiaoLayout'");
    target.tijiaoLayout = finder.castView(view, R.id.tijiao_layout, "field 'tijiaoLayout'");
    // The cast target here is ZZFrameLayout, so the layout must declare that custom view under
    // this id or the cast fails.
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
    // select_city_layout is both bound and clickable; its click opens the city picker in the
    // activity.
    view = finder.findRequiredView(source, R.id.select_city_layout, "field 'selectCityLayout' and method 'onClick'");
    target.selectCityLayout = finder.castView(view, R.id.select_city_layout, "field 'selectCityLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.location_text, "field 'locationText'");
    target.locationText = finder.castView(view, R.id.location_text, "field 'locationText'");
    view = finder.findRequiredView(source, R.id.contact_phone, "field 'contactPhone'");
    target.contactPhone = finder.castView(view, R.id.contact_phone, "field 'contactPhone'");
    view = finder.findRequiredView(source, R.id.contact_email, "field 'contactEmail'");
    target.contactEmail = finder.castView(view, R.id.contact_email, "field 'contactEmail'");
    view = finder.findRequiredView(source, R.id.contact_name, "field 'contactName'");
    target.contactName = finder.castView(view, R.id.contact_name, "field 'contactName'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
  }

  /**
   * Every field set in bind is set back to null here, so the activity holds no view references
   * after unbinding. The click listeners added in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.countryPic = null;
    target.countryText = null;
    target.visaTypeText = null;
    target.applyVisaTime = null;
    target.pricePer = null;
    target.textView1 = null;
    target.visaDesHint1 = null;
    target.visaDesHint2 = null;
    target.visaDesHint3 = null;
    target.addApplicant = null;
    target.applicantList = null;
    target.sign = null;
    target.price = null;
    target.goPay = null;
    target.arrowUp = null;
    target.person = null;
    target.personLayout = null;
    target.tijiaoLayout = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.previewBtn = null;
    target.rightBtn = null;
    target.selectCityLayout = null;
    target.locationText = null;
    target.contactPhone = null;
    target.contactEmail = null;
    target.contactName = null;
    target.address = null;
  }
}
