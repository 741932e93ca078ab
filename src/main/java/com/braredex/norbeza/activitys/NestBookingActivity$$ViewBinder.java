/*
 * Looks up each booking-screen view by resource id in the given source and stores it in the
 * matching field of the target activity, then clears those fields again on unbind. bind and unbind
 * cover the same thirty fields in the same order, so a field added to one belongs in the other
 * too. The ButterKnife.bind(this) call in the activity's initView ends up in bind. Every lookup is
 * required, so a layout that lacks any of these ids, or holds a view of the wrong type, makes bind
 * throw with the quoted field description in its message.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

/**
 * The type parameter lets one binder serve the activity and any subclass of it. Fields are
 * assigned directly on target, so the bound fields in the activity must not be private.
 */
@SuppressWarnings("unchecked")
public class NestBookingActivity$$ViewBinder<T extends NestBookingActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * source is the object whose view tree is searched; for bind(this) on an activity, it is the
	 * activity itself. The blocks run top to bottom, and the first missing or mistyped view
	 * throws, so any fields after it stay unset.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		// topImg
		{
			// findRequiredView throws instead of returning null, so the cast below never receives
			// a null view. The quoted string only labels the error message.
			View view = finder.findRequiredView(source, R.id.top_img, "field 'topImg'");
			// castView checks the found view against the field's declared type, here
			// MySimpleDraweeView, and reports a mismatch using the same id and description.
			target.topImg = finder.castView(view, R.id.top_img, "field 'topImg'");
		}

		// house_title
		{
			View view = finder.findRequiredView(source, R.id.house_title, "field 'houseTitle'");
			target.houseTitle = finder.castView(view, R.id.house_title, "field 'houseTitle'");
		}

		// house_dec
		{
			View view = finder.findRequiredView(source, R.id.house_dec, "field 'houseDec'");
			target.houseDec = finder.castView(view, R.id.house_dec, "field 'houseDec'");
		}

		// price
		{
			View view = finder.findRequiredView(source, R.id.price, "field 'price'");
			target.price = finder.castView(view, R.id.price, "field 'price'");
		}

		// check_in_date
		{
			View view = finder.findRequiredView(source, R.id.check_in_date, "field 'checkInDate'");
			target.checkInDate = finder.castView(view, R.id.check_in_date, "field 'checkInDate'");
		}

		// startTimeLayout
		{
			// The tap target for the check-in date picker. The activity sets its click listener
			// after binding.
			View view = finder.findRequiredView(source, R.id.startTimeLayout, "field 'startTimeLayout'");
			target.startTimeLayout = finder.castView(view, R.id.startTimeLayout, "field 'startTimeLayout'");
		}

		// rent_period
		{
			View view = finder.findRequiredView(source, R.id.rent_period, "field 'rentPeriod'");
			target.rentPeriod = finder.castView(view, R.id.rent_period, "field 'rentPeriod'");
		}

		// endTimeLayout
		{
			// The tap target for the rental-length picker, which is a different view from the
			// rent_period text it fills.
			View view = finder.findRequiredView(source, R.id.endTimeLayout, "field 'endTimeLayout'");
			target.endTimeLayout = finder.castView(view, R.id.endTimeLayout, "field 'endTimeLayout'");
		}

		// contact_name
		{
			View view = finder.findRequiredView(source, R.id.contact_name, "field 'contactName'");
			target.contactName = finder.castView(view, R.id.contact_name, "field 'contactName'");
		}

		// contact_email
		{
			View view = finder.findRequiredView(source, R.id.contact_email, "field 'contactEmail'");
			target.contactEmail = finder.castView(view, R.id.contact_email, "field 'contactEmail'");
		}

		// contact_phone
		{
			View view = finder.findRequiredView(source, R.id.contact_phone, "field 'contactPhone'");
			target.contactPhone = finder.castView(view, R.id.contact_phone, "field 'contactPhone'");
		}

		// contact_wechat
		{
			View view = finder.findRequiredView(source, R.id.contact_wechat, "field 'contactWechat'");
			target.contactWechat = finder.castView(view, R.id.contact_wechat, "field 'contactWechat'");
		}

		// ll_wechat
		{
			// The container row whose visibility the activity toggles, depending on whether a
			// WeChat id is saved.
			View view = finder.findRequiredView(source, R.id.ll_wechat, "field 'llWechat'");
			target.llWechat = finder.castView(view, R.id.ll_wechat, "field 'llWechat'");
		}

		// contact_qq
		{
			View view = finder.findRequiredView(source, R.id.contact_qq, "field 'contactQq'");
			target.contactQq = finder.castView(view, R.id.contact_qq, "field 'contactQq'");
		}

		// ll_qq
		{
			// The container row for the QQ field, shown or hidden in the same way as the WeChat
			// row.
			View view = finder.findRequiredView(source, R.id.ll_qq, "field 'llQq'");
			target.llQq = finder.castView(view, R.id.ll_qq, "field 'llQq'");
		}

		// notes_text
		{
			View view = finder.findRequiredView(source, R.id.notes_text, "field 'notesText'");
			target.notesText = finder.castView(view, R.id.notes_text, "field 'notesText'");
		}

		// check
		{
			View view = finder.findRequiredView(source, R.id.check, "field 'check'");
			target.check = finder.castView(view, R.id.check, "field 'check'");
		}

		// ystk
		{
			View view = finder.findRequiredView(source, R.id.ystk, "field 'ystk'");
			target.ystk = finder.castView(view, R.id.ystk, "field 'ystk'");
		}

		// textView6
		{
			View view = finder.findRequiredView(source, R.id.textView6, "field 'textView6'");
			target.textView6 = finder.castView(view, R.id.textView6, "field 'textView6'");
		}

		// yhxy
		{
			View view = finder.findRequiredView(source, R.id.yhxy, "field 'yhxy'");
			target.yhxy = finder.castView(view, R.id.yhxy, "field 'yhxy'");
		}

		// commit_order
		{
			View view = finder.findRequiredView(source, R.id.commit_order, "field 'commitOrder'");
			target.commitOrder = finder.castView(view, R.id.commit_order, "field 'commitOrder'");
		}

		// textView1
		{
			View view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
			target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
		}

		// tatol_price
		{
			// The total-price text that the activity rewrites on every price response.
			View view = finder.findRequiredView(source, R.id.tatol_price, "field 'tatolPrice'");
			target.tatolPrice = finder.castView(view, R.id.tatol_price, "field 'tatolPrice'");
		}

		// commit_layout
		{
			// The bottom bar that the price-detail popup is anchored to.
			View view = finder.findRequiredView(source, R.id.commit_layout, "field 'commitLayout'");
			target.commitLayout = finder.castView(view, R.id.commit_layout, "field 'commitLayout'");
		}

		// zzFrameLayout
		{
			View view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
			target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
		}

		// backBtn
		{
			View view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
			target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
		}

		// title
		{
			View view = finder.findRequiredView(source, R.id.title, "field 'title'");
			target.title = finder.castView(view, R.id.title, "field 'title'");
		}

		// previewBtn
		{
			View view = finder.findRequiredView(source, R.id.previewBtn, "field 'previewBtn'");
			target.previewBtn = finder.castView(view, R.id.previewBtn, "field 'previewBtn'");
		}

		// rightBtn
		{
			View view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
			target.rightBtn = finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
		}

		// scrollView1
		{
			// The anchor view for both picker popups, which open at its bottom edge.
			View view = finder.findRequiredView(source, R.id.scrollView1, "field 'scrollView1'");
			target.scrollView1 = finder.castView(view, R.id.scrollView1, "field 'scrollView1'");
		}
	}

	/**
	 * Nulls every field that bind set, so the activity no longer holds references to its views.
	 * The listeners that the activity attached to those views are left in place.
	 */
	@Override
	public void unbind(T target) {
		target.topImg = null;
		target.houseTitle = null;
		target.houseDec = null;
		target.price = null;
		target.checkInDate = null;
		target.startTimeLayout = null;
		target.rentPeriod = null;
		target.endTimeLayout = null;
		target.contactName = null;
		target.contactEmail = null;
		target.contactPhone = null;
		target.contactWechat = null;
		target.llWechat = null;
		target.contactQq = null;
		target.llQq = null;
		target.notesText = null;
		target.check = null;
		target.ystk = null;
		target.textView6 = null;
		target.yhxy = null;
		target.commitOrder = null;
		target.textView1 = null;
		target.tatolPrice = null;
		target.commitLayout = null;
		target.zzFrameLayout = null;
		target.backBtn = null;
		target.title = null;
		target.previewBtn = null;
		target.rightBtn = null;
		target.scrollView1 = null;
	}
}
