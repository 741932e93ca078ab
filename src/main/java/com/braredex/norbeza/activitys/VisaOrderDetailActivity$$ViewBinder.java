/*
 * Connects each view of the visa order detail layout to the matching field on a
 * VisaOrderDetailActivity, and routes taps on four of those views to its onClick. bind looks up
 * every id in the given source, checks the view's type, stores it in the field and, for the
 * clickable views, attaches a listener that forwards the tapped view. unbind clears the same
 * fields afterwards. bind has to run before the activity touches any of these fields, because
 * until then they are null.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
 * The type parameter lets one binder fill the package-visible fields on a VisaOrderDetailActivity
 * or any subclass instance passed as target.
 */
public class VisaOrderDetailActivity$$ViewBinder<T extends VisaOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
	/**
	 * Every view is fetched with findRequiredView, so a layout that lacks any of these ids makes
	 * bind throw with the quoted description instead of leaving a null field. castView fails with
	 * that description too when the view is not of the declared widget type. The one local view is
	 * reused for each lookup, so a listener must be attached right after its own lookup, before
	 * view is overwritten.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// source is what the finder searches, so when an activity binds itself, its content view
		// must already be set.
		view = (View) finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
		target.backBtn = (ImageButton) finder.castView(view, R.id.backBtn, "field 'backBtn'");
		view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
		target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
		view = (View) finder.findRequiredView(source, R.id.previewBtn, "field 'previewBtn'");
		target.previewBtn = (TextView) finder.castView(view, R.id.previewBtn, "field 'previewBtn'");
		view = (View) finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
		target.rightBtn = (ImageButton) finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
		view = (View) finder.findRequiredView(source, R.id.visa_order_stats1, "field 'visaOrderStats1'");
		target.visaOrderStats1 = (ImageView) finder.castView(view, R.id.visa_order_stats1, "field 'visaOrderStats1'");
		view = (View) finder.findRequiredView(source, R.id.visa_order_stats2, "field 'visaOrderStats2'");
		target.visaOrderStats2 = (ImageView) finder.castView(view, R.id.visa_order_stats2, "field 'visaOrderStats2'");
		view = (View) finder.findRequiredView(source, R.id.visa_order_stats3, "field 'visaOrderStats3'");
		target.visaOrderStats3 = (ImageView) finder.castView(view, R.id.visa_order_stats3, "field 'visaOrderStats3'");
		view = (View) finder.findRequiredView(source, R.id.visa_order_stats4, "field 'visaOrderStats4'");
		target.visaOrderStats4 = (ImageView) finder.castView(view, R.id.visa_order_stats4, "field 'visaOrderStats4'");
		view = (View) finder.findRequiredView(source, R.id.visa_order_stats5, "field 'visaOrderStats5'");
		target.visaOrderStats5 = (ImageView) finder.castView(view, R.id.visa_order_stats5, "field 'visaOrderStats5'");
		view = (View) finder.findRequiredView(source, R.id.order_num, "field 'orderNum'");
		target.orderNum = (TextView) finder.castView(view, R.id.order_num, "field 'orderNum'");
		view = (View) finder.findRequiredView(source, R.id.order_price, "field 'orderPrice'");
		target.orderPrice = (TextView) finder.castView(view, R.id.order_price, "field 'orderPrice'");
		view = (View) finder.findRequiredView(source, R.id.visa_country, "field 'visaCountry'");
		target.visaCountry = (TextView) finder.castView(view, R.id.visa_country, "field 'visaCountry'");
		view = (View) finder.findRequiredView(source, R.id.visa_type, "field 'visaType'");
		target.visaType = (TextView) finder.castView(view, R.id.visa_type, "field 'visaType'");
		view = (View) finder.findRequiredView(source, R.id.visa_handle_period, "field 'visaHandlePeriod'");
		target.visaHandlePeriod = (TextView) finder.castView(view, R.id.visa_handle_period, "field 'visaHandlePeriod'");
		view = (View) finder.findRequiredView(source, R.id.apply_info_layout, "field 'applyInfoLayout'");
		target.applyInfoLayout = (LinearLayout) finder.castView(view, R.id.apply_info_layout, "field 'applyInfoLayout'");
		view = (View) finder.findRequiredView(source, R.id.contacts_phone, "field 'contactsPhone'");
		target.contactsPhone = (TextView) finder.castView(view, R.id.contacts_phone, "field 'contactsPhone'");
		view = (View) finder.findRequiredView(source, R.id.contacts_email, "field 'contactsEmail'");
		target.contactsEmail = (TextView) finder.castView(view, R.id.contacts_email, "field 'contactsEmail'");
		view = (View) finder.findRequiredView(source, R.id.contacts_name, "field 'contactsName'");
		target.contactsName = (TextView) finder.castView(view, R.id.contacts_name, "field 'contactsName'");
		view = (View) finder.findRequiredView(source, R.id.mail_information, "field 'mailInformation'");
		target.mailInformation = (TextView) finder.castView(view, R.id.mail_information, "field 'mailInformation'");
		// The description names both the field and the onClick method, so a missing cancel_order
		// view is reported against both uses.
		view = (View) finder.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'onClick'");
		target.cancelOrder = (Button) finder.castView(view, R.id.cancel_order, "field 'cancelOrder'");
		// DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself, so
		// a double tap does not call onClick twice. The tapped view is passed through, which lets
		// onClick tell the four buttons apart by id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// confirm_receive, go_pay and arrow_up follow the same pattern, each with its own listener
		// instance that forwards to the one onClick method.
		view = (View) finder.findRequiredView(source, R.id.confirm_receive, "field 'confirmReceive' and method 'onClick'");
		target.confirmReceive = (Button) finder.castView(view, R.id.confirm_receive, "field 'confirmReceive'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.sign, "field 'sign'");
		target.sign = (TextView) finder.castView(view, R.id.sign, "field 'sign'");
		view = (View) finder.findRequiredView(source, R.id.price, "field 'price'");
		target.price = (TextView) finder.castView(view, R.id.price, "field 'price'");
		view = (View) finder.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onClick'");
		// go_pay is stored as a TextView but still takes the click listener, since
		// setOnClickListener is defined on View.
		target.goPay = (TextView) finder.castView(view, R.id.go_pay, "field 'goPay'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.arrow_up, "field 'arrowUp' and method 'onClick'");
		target.arrowUp = (ImageView) finder.castView(view, R.id.arrow_up, "field 'arrowUp'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tijiao_layout, "field 'tijiaoLayout'");
		target.tijiaoLayout = (RelativeLayout) finder.castView(view, R.id.tijiao_layout, "field 'tijiaoLayout'");
		// The cast fails unless the view in the layout is a ZZFrameLayout or a subclass of it.
		view = (View) finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
		target.zzFrameLayout = (ZZFrameLayout) finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
		view = (View) finder.findRequiredView(source, R.id.visa_stats_layout1, "field 'visaStatsLayout1'");
		target.visaStatsLayout1 = (LinearLayout) finder.castView(view, R.id.visa_stats_layout1, "field 'visaStatsLayout1'");
		view = (View) finder.findRequiredView(source, R.id.visa_stats_layout2, "field 'visaStatsLayout2'");
		// The two status containers have different types, so each field type must match the
		// layout: the first is a LinearLayout, the second a FrameLayout.
		target.visaStatsLayout2 = (FrameLayout) finder.castView(view, R.id.visa_stats_layout2, "field 'visaStatsLayout2'");
	}

	/**
	 * Clears every field that bind set, so the target no longer references the views. The click
	 * listeners attached in bind stay on the views, and nothing here removes them.
	 */
	@Override
	public void unbind(T target) {
		target.backBtn = null;
		target.title = null;
		target.previewBtn = null;
		target.rightBtn = null;
		target.visaOrderStats1 = null;
		target.visaOrderStats2 = null;
		target.visaOrderStats3 = null;
		target.visaOrderStats4 = null;
		target.visaOrderStats5 = null;
		target.orderNum = null;
		target.orderPrice = null;
		target.visaCountry = null;
		target.visaType = null;
		target.visaHandlePeriod = null;
		target.applyInfoLayout = null;
		target.contactsPhone = null;
		target.contactsEmail = null;
		target.contactsName = null;
		target.mailInformation = null;
		target.cancelOrder = null;
		target.confirmReceive = null;
		target.sign = null;
		target.price = null;
		target.goPay = null;
		target.arrowUp = null;
		target.tijiaoLayout = null;
		target.zzFrameLayout = null;
		target.visaStatsLayout1 = null;
		target.visaStatsLayout2 = null;
	}
}
