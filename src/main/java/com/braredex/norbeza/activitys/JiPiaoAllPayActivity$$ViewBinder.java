/*
 * Connects each view field of a JiPiaoAllPayActivity to the view with the matching resource id,
 * and clears those fields again. bind looks up every id from the given source through the
 * ButterKnife Finder, casts the result to the field's declared type and stores it on the target.
 * unbind sets the same fields back to null. The two methods are kept in step: every field assigned
 * in bind is nulled in unbind, so adding a view field means adding a line to both.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

/**
 * T is bounded by JiPiaoAllPayActivity so this binder can write the activity's package-private
 * view fields on that class or on any subclass of it.
 */
public class JiPiaoAllPayActivity$$ViewBinder<T extends JiPiaoAllPayActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		// One scratch variable is reused for every view. Each pair of lines finds the view by id
		// and then casts it into its field, so the widget type in the layout must match the type
		// the activity declares for that field.
		View view;
		view = finder.findRequiredView(source, R.id.textView24, "field 'textView24'");
		target.textView24 = finder.castView(view, R.id.textView24, "field 'textView24'");

		view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
		target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");

		// icon_yue goes into an ImageButton field. The activity toggles its selected state,
		// together with the other method icons, to mark the chosen payment method.
		view = finder.findRequiredView(source, R.id.icon_yue, "field 'iconYue'");
		target.iconYue = finder.castView(view, R.id.icon_yue, "field 'iconYue'");

		view = finder.findRequiredView(source, R.id.text_yue, "field 'textYue'");
		target.textYue = finder.castView(view, R.id.text_yue, "field 'textYue'");

		view = finder.findRequiredView(source, R.id.textView25, "field 'textView25'");
		target.textView25 = finder.castView(view, R.id.textView25, "field 'textView25'");

		// The yue row is the RelativeLayout the activity listens on for balance payment. It is
		// disabled there when the balance is zero.
		view = finder.findRequiredView(source, R.id.yue, "field 'yue'");
		target.yue = finder.castView(view, R.id.yue, "field 'yue'");

		view = finder.findRequiredView(source, R.id.icon_weixin, "field 'iconWeixin'");
		target.iconWeixin = finder.castView(view, R.id.icon_weixin, "field 'iconWeixin'");

		view = finder.findRequiredView(source, R.id.imageView14, "field 'imageView14'");
		target.imageView14 = finder.castView(view, R.id.imageView14, "field 'imageView14'");

		view = finder.findRequiredView(source, R.id.weixin, "field 'weixin'");
		target.weixin = finder.castView(view, R.id.weixin, "field 'weixin'");

		view = finder.findRequiredView(source, R.id.icon_zhifubao, "field 'iconZhifubao'");
		target.iconZhifubao = finder.castView(view, R.id.icon_zhifubao, "field 'iconZhifubao'");

		view = finder.findRequiredView(source, R.id.imageView13, "field 'imageView13'");
		target.imageView13 = finder.castView(view, R.id.imageView13, "field 'imageView13'");

		view = finder.findRequiredView(source, R.id.textView26, "field 'textView26'");
		target.textView26 = finder.castView(view, R.id.textView26, "field 'textView26'");

		view = finder.findRequiredView(source, R.id.zhifubao, "field 'zhifubao'");
		target.zhifubao = finder.castView(view, R.id.zhifubao, "field 'zhifubao'");

		view = finder.findRequiredView(source, R.id.icon_yinghangka, "field 'iconYinghangka'");
		target.iconYinghangka = finder.castView(view, R.id.icon_yinghangka, "field 'iconYinghangka'");

		view = finder.findRequiredView(source, R.id.imageView15, "field 'imageView15'");
		target.imageView15 = finder.castView(view, R.id.imageView15, "field 'imageView15'");

		view = finder.findRequiredView(source, R.id.textView27, "field 'textView27'");
		target.textView27 = finder.castView(view, R.id.textView27, "field 'textView27'");

		view = finder.findRequiredView(source, R.id.yinghangka, "field 'yinghangka'");
		target.yinghangka = finder.castView(view, R.id.yinghangka, "field 'yinghangka'");

		view = finder.findRequiredView(source, R.id.imageView16, "field 'imageView16'");
		target.imageView16 = finder.castView(view, R.id.imageView16, "field 'imageView16'");

		view = finder.findRequiredView(source, R.id.textView29, "field 'textView29'");
		target.textView29 = finder.castView(view, R.id.textView29, "field 'textView29'");

		// paypal_currency is a TextView that the activity fills with the selected PayPal currency
		// and uses as the trigger for the currency picker.
		view = finder.findRequiredView(source, R.id.paypal_currency, "field 'paypalCurrency'");
		target.paypalCurrency = finder.castView(view, R.id.paypal_currency, "field 'paypalCurrency'");

		view = finder.findRequiredView(source, R.id.icon_paypal, "field 'iconPaypal'");
		target.iconPaypal = finder.castView(view, R.id.icon_paypal, "field 'iconPaypal'");

		view = finder.findRequiredView(source, R.id.paypal, "field 'paypal'");
		target.paypal = finder.castView(view, R.id.paypal, "field 'paypal'");

		view = finder.findRequiredView(source, R.id.creditImage, "field 'creditImage'");
		target.creditImage = finder.castView(view, R.id.creditImage, "field 'creditImage'");

		view = finder.findRequiredView(source, R.id.creditLogo, "field 'creditLogo'");
		target.creditLogo = finder.castView(view, R.id.creditLogo, "field 'creditLogo'");

		// credit_currency plays the same role for the credit-card currency options as
		// paypal_currency does for PayPal.
		view = finder.findRequiredView(source, R.id.credit_currency, "field 'creditCurrency'");
		target.creditCurrency = finder.castView(view, R.id.credit_currency, "field 'creditCurrency'");

		view = finder.findRequiredView(source, R.id.credit, "field 'credit'");
		target.credit = finder.castView(view, R.id.credit, "field 'credit'");

		// scrollView1 is the anchor the activity uses when it shows both currency pickers at the
		// bottom of the screen.
		view = finder.findRequiredView(source, R.id.scrollView1, "field 'scrollView1'");
		target.scrollView1 = finder.castView(view, R.id.scrollView1, "field 'scrollView1'");

		// This cast only succeeds if the layout uses the app's ZZFrameLayout class for this id,
		// because the field is declared with that type.
		view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
		target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");

		view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
		target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");

		view = finder.findRequiredView(source, R.id.title, "field 'title'");
		target.title = finder.castView(view, R.id.title, "field 'title'");

		view = finder.findRequiredView(source, R.id.previewBtn, "field 'previewBtn'");
		target.previewBtn = finder.castView(view, R.id.previewBtn, "field 'previewBtn'");

		view = finder.findRequiredView(source, R.id.oversea_text, "field 'overseaText'");
		target.overseaText = finder.castView(view, R.id.oversea_text, "field 'overseaText'");

		// rightBtn starts out in whatever state the layout gives it. The activity makes it visible
		// and attaches its click handler only after an order detail has loaded.
		view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
		target.rightBtn = finder.castView(view, R.id.rightBtn, "field 'rightBtn'");

		// paymentAmountText, price and overseaText2 together form the amount area. The activity
		// shows or hides parts of it depending on the selected method.
		view = finder.findRequiredView(source, R.id.payment_amount_text, "field 'paymentAmountText'");
		target.paymentAmountText = finder.castView(view, R.id.payment_amount_text, "field 'paymentAmountText'");

		view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
		target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");

		view = finder.findRequiredView(source, R.id.price, "field 'price'");
		target.price = finder.castView(view, R.id.price, "field 'price'");

		view = finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'");
		target.linearLayout2 = finder.castView(view, R.id.linearLayout2, "field 'linearLayout2'");

		view = finder.findRequiredView(source, R.id.oversea_text2, "field 'overseaText2'");
		target.overseaText2 = finder.castView(view, R.id.oversea_text2, "field 'overseaText2'");

		// zhifu_btn is the pay button. Its click builds and posts the payment event in the
		// activity.
		view = finder.findRequiredView(source, R.id.zhifu_btn, "field 'zhifuBtn'");
		target.zhifuBtn = finder.castView(view, R.id.zhifu_btn, "field 'zhifuBtn'");

		view = finder.findRequiredView(source, R.id.linearLayout1, "field 'linearLayout1'");
		target.linearLayout1 = finder.castView(view, R.id.linearLayout1, "field 'linearLayout1'");

		// order_detail_layout is the container into which the activity adds the inflated order
		// summary once the detail request returns.
		view = finder.findRequiredView(source, R.id.order_detail_layout, "field 'orderDetailLayout'");
		target.orderDetailLayout = finder.castView(view, R.id.order_detail_layout, "field 'orderDetailLayout'");

		view = finder.findRequiredView(source, R.id.arrow_sign, "field 'arrowSign'");
		target.arrowSign = finder.castView(view, R.id.arrow_sign, "field 'arrowSign'");

		// price_layout is the last view bound. The activity enables it only for the
		// foreign-currency methods, and a click on it opens the price breakdown popup.
		view = finder.findRequiredView(source, R.id.price_layout, "field 'priceLayout'");
		target.priceLayout = finder.castView(view, R.id.price_layout, "field 'priceLayout'");
	}

	@Override
	public void unbind(T target) {
		target.textView24 = null;
		target.imageView = null;
		target.iconYue = null;
		target.textYue = null;
		target.textView25 = null;
		target.yue = null;
		target.iconWeixin = null;
		target.imageView14 = null;
		target.weixin = null;
		target.iconZhifubao = null;
		target.imageView13 = null;
		target.textView26 = null;
		target.zhifubao = null;
		target.iconYinghangka = null;
		target.imageView15 = null;
		target.textView27 = null;
		target.yinghangka = null;
		target.imageView16 = null;
		target.textView29 = null;
		target.paypalCurrency = null;
		target.iconPaypal = null;
		target.paypal = null;
		target.creditImage = null;
		target.creditLogo = null;
		target.creditCurrency = null;
		target.credit = null;
		target.scrollView1 = null;
		target.zzFrameLayout = null;
		target.backBtn = null;
		target.title = null;
		target.previewBtn = null;
		target.overseaText = null;
		target.rightBtn = null;
		target.paymentAmountText = null;
		target.textView2 = null;
		target.price = null;
		target.linearLayout2 = null;
		target.overseaText2 = null;
		target.zhifuBtn = null;
		target.linearLayout1 = null;
		target.orderDetailLayout = null;
		target.arrowSign = null;
		target.priceLayout = null;
	}
}
