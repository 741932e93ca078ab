/*
 * Binds the five price TextViews of the activity's popup ViewHolder to their ids inside the popup
 * layout, and clears them in unbind. Each id is required and cast to TextView, so the popup layout
 * must contain all five with that type or binding fails and names the field.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

/**
 * Works only on JiPiaoAllPayActivity.ViewHolder. That class's constructor starts this binding with
 * the inflated popup view as source.
 */
public class JiPiaoAllPayActivity$ViewHolder$$ViewBinder<T extends JiPiaoAllPayActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.pop_rmb_order_price, "field 'popRmbOrderPrice'");
		target.popRmbOrderPrice = finder.castView(view, R.id.pop_rmb_order_price, "field 'popRmbOrderPrice'");

		view = finder.findRequiredView(source, R.id.pop_rmb_order_fee_text, "field 'popRmbOrderFeeText'");
		target.popRmbOrderFeeText = finder.castView(view, R.id.pop_rmb_order_fee_text, "field 'popRmbOrderFeeText'");

		view = finder.findRequiredView(source, R.id.pop_rmb_order_fee, "field 'popRmbOrderFee'");
		target.popRmbOrderFee = finder.castView(view, R.id.pop_rmb_order_fee, "field 'popRmbOrderFee'");

		view = finder.findRequiredView(source, R.id.pop_rmb_order_pay_price, "field 'popRmbOrderPayPrice'");
		target.popRmbOrderPayPrice = finder.castView(view, R.id.pop_rmb_order_pay_price, "field 'popRmbOrderPayPrice'");

		view = finder.findRequiredView(source, R.id.pop_currency_pay_price, "field 'popCurrencyPayPrice'");
		target.popCurrencyPayPrice = finder.castView(view, R.id.pop_currency_pay_price, "field 'popCurrencyPayPrice'");
	}

	@Override
	public void unbind(T target) {
		target.popRmbOrderPrice = null;
		target.popRmbOrderFeeText = null;
		target.popRmbOrderFee = null;
		target.popRmbOrderPayPrice = null;
		target.popCurrencyPayPrice = null;
	}
}
