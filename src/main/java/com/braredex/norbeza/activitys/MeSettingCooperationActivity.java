/*
 * Shows the business cooperation page in a WebView, choosing the Chinese or English page from
 * mApplication.isZh(). initView binds the WebView, sets up its scrolling, long-press and layer
 * behaviour, and picks url. firstRequest then installs clients that move the screen from loading
 * to content or to a network error, and loads url. Because firstRequest reads webview and url, it
 * depends on initView having run first. Links to tel: and mailto: are passed to the phone dialog
 * and to a mail app rather than loaded in the page.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;

/**
 * 我的-设置-商务合作
 */
public class MeSettingCooperationActivity extends BaseActivity implements View.OnClickListener {

	@Bind(R.id.webview)
	WebView webview;
	/**
	 * Stays null until initView assigns it, and firstRequest loads whatever value it holds.
	 */
	private String url;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cooperation);
		CheckFirstRequest(0);

	}

	@Override
	public void initData() {

	}

	@Override
	public String getTitleString() {
		return getString(R.string.business_cooperation);
	}

	@Override
	public void initView() {

		ButterKnife.bind(this);

		webview.setVerticalScrollBarEnabled(false);
		webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		// Returning true marks every long press as handled, which stops the WebView's default
		// long-press behaviour.
		webview.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		// The flag is passed as both value and mask, so only the hardware-acceleration bit of the
		// window flags changes.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

		// API 19 及以上使用硬件层，否则使用软件层
		if (Build.VERSION.SDK_INT >= 19) {
			webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		} else {

			webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		if (mApplication.isZh()) {
			url = "http://static.example/webapptest/htmls/business/businessCooperation.html";
		} else {
			url = "http://static.example/webapptest/htmls/business/businessCooperation-en.html";
		}

	}

	@Override
	public void firstRequest(final int mState) {
		// The loading state shown here ends either at 100% progress through showData or on a load
		// error through showNetError.
		showLoading(0);
		webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {

				// onProgressChanged can report 100 more than once, so showData may be called
				// repeatedly for one page.
				if (newProgress == 100) {
					showData(1);
				}
				super.onProgressChanged(view, newProgress);
			}
		});
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// A link such as "tel:12345" goes to the phone dialog as "12345". Returning true
				// for tel: and mailto: stops the WebView from navigating, and every other URL
				// falls back to the default handling.
				if (url.startsWith("tel:")) {
					mApplication.showPhoneDialog(mActivity, url.replace("tel:", ""));
				} else if (url.startsWith("mailto:")) {
					Intent intent = new Intent(Intent.ACTION_SENDTO);
					intent.setData(Uri.parse(url));
					startActivity(intent);
				} else {
					return super.shouldOverrideUrlLoading(view, url);
				}
				return true;

			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// Uses the same mState that started firstRequest, so the error state matches the
				// original request.
				showNetError(mState);
				super.onReceivedError(view, errorCode, description, failingUrl);
			}

		});
		webview.loadUrl(url);

	}

	@Override
	public void onClick(View v) {

	}
}
