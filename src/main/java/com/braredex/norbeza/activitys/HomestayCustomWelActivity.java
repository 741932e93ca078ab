/*
 * Hosts a bridge-enabled web view that loads a fixed start page after copying stored cookies into
 * the WebView cookie store. The page reports the user's chosen service style through a JavaScript
 * bridge handler, which keeps it in customtype until the booking button passes it on to
 * HomestayCustomActivity. The booking button is shown only while the visited URL equals the start
 * URL. Loading state is driven by the shared dataPending flag: the chrome client reveals content
 * once per load, and a load error clears the flag so the error view stays. Users who are not
 * logged in go to the login flow, and this screen finishes on a LoginSuccessEvent.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.PersistentCookieStore;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.LoginSuccessEvent;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.CustomTypeInfo;
import com.braredex.norbeza.utils.ListUtils;

import java.net.HttpCookie;
import java.util.List;

/**
 * 个性服务
 */
public class HomestayCustomWelActivity extends BaseActivity implements View.OnClickListener {

	@Bind(R.id.webview)
	BridgeWebView mWebView;

	@Bind(R.id.yuyue)
	Button yuyue;
    @Bind(R.id.free_tag)
    TextView free_tag;

	/**
	 * Service style reported by the page; it stays 2 until the bridge handler parses a value, and
	 * is sent as the customtype extra.
	 */
	private int customtype = 2;
	
	private boolean flag = true;
	
	/**
	 * Start page address, also compared with each visited URL to decide whether the booking button
	 * shows.
	 */
	private String url;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_homestay_custom_wel);
		        // The tag shows only when user info exists and its flag field equals "1"; a null
		        // user or a null flag hides it.
		        free_tag.setVisibility(mApplication.mUserInfo!= null && mApplication.mUserInfo.bankOfChinaFlag!= null  && mApplication.mUserInfo.bankOfChinaFlag.equals("1")?View.VISIBLE:View.GONE);
        CheckFirstRequest(FIRST);
	}

	@Override
	public void initData() {

	}

	@Override
	public String getTitleString() {
		return getString(R.string.search_type_txt_4);
	}

	@Override
	public void initView() {
		ButterKnife.bind(this);
		yuyue.setOnClickListener(this);
		backBtn.setOnClickListener(this);

		WebSettings settings = mWebView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(false);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
        settings.setDisplayZoomControls(false);
        // This later call overrides the earlier false setting; with overview mode the page is
        // scaled to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

		mWebView.setDefaultHandler(new DefaultHandler());
		// Consumes every long press, so the WebView performs no default long-press action.
		mWebView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});

		mWebView.registerHandler("serviceSelectActionObjcCallback", new BridgeHandler() {
			@Override
			public void handler(String data, CallBackFunction function) {
				MMLog.i("handler = " + "submitFromWeb, data from web = " + data);
				// Empty data leaves customtype unchanged; for example, data {"serviceStyle":"3"}
				// sets it to 3. A non-numeric serviceStyle makes parseInt throw.
				if(!TextUtils.isEmpty(data)){
					Gson gson = new Gson();
					CustomTypeInfo mInfo = gson.fromJson(data, CustomTypeInfo.class);
					customtype = Integer.parseInt(mInfo.serviceStyle);
				}
				// Answers the page with an empty string in every case.
				function.onCallBack("");
			}

		});

		if(mApplication.isZh())
		url = "https://www.homestay.example/custom?from=homestayapp";
		else
		url = "https://www.homestay.example/custom?from=homestayapp";
	}

	@Override
	public void firstRequest(final int mState) {
		showLoading(FIRST);
		// Re-armed on each request so that at most one showData follows each load; a load error
		// clears it so the error view stays.
		dataPending = true;
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void doUpdateVisitedHistory(WebView view, String url,
					boolean isReload) {
				MMLog.v(url);
				// Exact string match: navigating into any sub page hides the button, and returning
				// to the start URL shows it again.
				if(TextUtils.equals(url, HomestayCustomWelActivity.this.url)){
					yuyue.setVisibility(View.VISIBLE);
				} else {
					yuyue.setVisibility(View.GONE);
				}
				super.doUpdateVisitedHistory(view, url, isReload);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
										String description, String failingUrl) {
				dataPending = false;
				showNetError(mState);
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
		});

		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Content is revealed once progress passes 15 rather than at full load; clearing
				// the flag first keeps showData(1) to a single call per load.
				if(newProgress>15 && dataPending){
					dataPending = false;
					showData(1);
				}
				super.onProgressChanged(view, newProgress);
			}
		});


		// 同步cookie
		PersistentCookieStore persistentCookieStore = new PersistentCookieStore(mActivity);
		List<HttpCookie> cookieArray = persistentCookieStore.getCookies();
		if (!ListUtils.isEmpty(cookieArray)) {

			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			// Existing WebView cookies are wiped only when the store has cookies; with an empty
			// store they are left as they are.
			cookieManager.removeAllCookie();

			for (HttpCookie httpCookie : cookieArray) {
				// Only cookies from the API host are copied, set under the parent domain so pages
				// on its subdomains receive them; only name=value is kept.
				if(httpCookie.getDomain().contains("api.homestay.example")) {
					String cookieString = httpCookie.getName() + "=" + httpCookie.getValue();
					MMLog.v(httpCookie.getName() + "   " + httpCookie.getDomain());
					cookieManager.setCookie(".homestay.example", cookieString);
				}
			}
		}

		// Loaded last, so the clients and cookies are in place before the first request and
		// callbacks.
		mWebView.loadUrl(url);
	}

	@Override
	public void onClick(View v) {
		if(yuyue == v){
			Intent intent = new Intent(mActivity,
					HomestayCustomActivity.class);
			intent.putExtra("customtype", customtype);
			// This screen stays open while the login flow runs; the LoginSuccessEvent handler
			// below then finishes it.
			if(!mApplication.isLogin()){
				mApplication.toLoginView(mContext,intent);
			} else {
				startActivity(intent);
				finish();
			}
		}else if(backBtn == v){
			// The title-bar back button steps back through web history before leaving the screen.
			if(mWebView.canGoBack()){
				mWebView.goBack();
			} else {
				finish();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key mirrors the title-bar back button while the web view has history.
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onEventMainThread(IEvent event) {
		super.onEventMainThread(event);
		if(event instanceof LoginSuccessEvent){
			finish();
		}
	}


	/**
	 * Read and cleared only from the WebView client callbacks, which run on the UI thread, so the
	 * flag needs no locking.
	 */
	boolean dataPending = true;
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
