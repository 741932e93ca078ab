/*
 * Welcome page for the homestay feature. It shows a web page in a WebView and copies the app's
 * stored session cookies into the WebView's cookie store before loading. A booking button is shown
 * only while the WebView is on the starting URL. onCreate calls CheckFirstRequest(FIRST);
 * firstRequest shows the loading view, swaps in the content once progress passes 15, and shows a
 * network error if the page fails. Back navigation steps through the WebView history before
 * leaving, and a LoginSuccessEvent closes the screen.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.PersistentCookieStore;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.LoginSuccessEvent;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.utils.ListUtils;

import java.net.HttpCookie;
import java.util.List;

public class HomeStayWelActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.free_tag)
    TextView free_tag;

    @Bind(R.id.yuyue)
    Button yuyue;

    @Bind(R.id.webview)
    WebView webview;

    /**
     * Start URL, set in initView; doUpdateVisitedHistory compares each page against it to decide
     * whether the booking button shows.
     */
    private String url;

    private boolean flag = true;
    /**
     * Makes showData run once per load: firstRequest resets it to true, and it is cleared on the
     * first progress report above 15 or on a load error.
     */
    boolean dataShown = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homestary_wel);
        // The free tag shows only when user info exists and its flag field equals "1"; a null user
        // or a null flag hides it.
        free_tag.setVisibility(mApplication.mUserInfo == null || mApplication.mUserInfo.bankOfChinaFlag == null || !mApplication.mUserInfo.bankOfChinaFlag.equals("1") ? View.GONE : View.VISIBLE);
        CheckFirstRequest(FIRST);
    }

    @Override
    public void initData() {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.wel_title_homestay);
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        yuyue.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setJavaScriptEnabled(true);// 设置支持javascript脚本
        webview.getSettings().setSupportZoom(false);// 不支持缩放
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setUseWideViewPort(true);//设置webview推荐使用的窗口
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setAppCacheEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setDatabaseEnabled(true);

        webview.getSettings().setDisplayZoomControls(false);
        webview.setVerticalScrollBarEnabled(false); //垂直不显示
        // Returning true consumes long clicks, so the WebView's default long-press handling does
        // not run.
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Hardware layer on KitKat and later, software layer below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        if (mApplication.isZh()) {
            url = "https://www.rentals.example/homestay?from=rentalsapp";
        } else {
            url = "https://www.rentals.example/homestay?from=rentalsapp";
        }
    }

    @Override
    public void firstRequest(final int mState) {

        showLoading(FIRST);
        dataShown = true;

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Example: progress 10 keeps the loading view; the first report of 16 or more
                // shows the content and clears dataShown, so later reports do nothing.
                if (newProgress > 15 && dataShown) {
                    dataShown = false;
                    showData(1);
                }
                super.onProgressChanged(view, newProgress);
            }
        });


        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                MMLog.v(url);
                // The parameter url shadows the field, so the field is reached through
                // HomeStayWelActivity.this; the booking button is visible only while the current
                // page equals the start URL exactly.
                if (TextUtils.equals(url, HomeStayWelActivity.this.url)) {
                    yuyue.setVisibility(View.VISIBLE);
                } else {
                    yuyue.setVisibility(View.GONE);
                }


                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Clearing dataShown first stops a later progress report from replacing the error
                // view with content.
                dataShown = false;
                showNetError(mState);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });


        //set cookie
        PersistentCookieStore persistentCookieStore = new PersistentCookieStore(mActivity);
        List<HttpCookie> cookies = persistentCookieStore.getCookies();
        // When the stored list is empty the WebView keeps its existing cookies. Otherwise all of
        // them are removed, and only cookies from the API host are copied over, as name=value
        // pairs set on the site's parent domain so that pages on its subdomains receive them.
        if (!ListUtils.isEmpty(cookies)) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeAllCookie();
            for (HttpCookie cookie : cookies) {
                if (cookie.getDomain().contains("api.rentals.example")) {
                    String cookieString = cookie.getName() + "=" + cookie.getValue();
                    MMLog.v(cookieString + "   " + cookie.getDomain());
                    cookieManager.setCookie(".rentals.example", cookieString);
                }
            }
        }
        // The cookie setup above must finish before this load so the first request carries the
        // session.
        webview.loadUrl(url);

    }

    @Override
    public void onClick(View view) {
        if (yuyue == view) {
            Intent intent = new Intent(mActivity, HomestayActivity.class);
            // When the user is not logged in, the booking intent is handed to the login flow and
            // this screen stays open; the LoginSuccessEvent handler below finishes it.
            if (!mApplication.isLogin()) {
                mApplication.toLoginView(mContext, intent);
            } else {
                startActivity(intent);
                finish();
            }
        } else if (backBtn == view) {
            // The title-bar back button and the hardware back key both step back through the
            // WebView history first, and leave only when there is none.
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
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
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        if (mEvent instanceof LoginSuccessEvent) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the base class teardown runs; it must not be used after
        // this.
        webview.destroy();
        super.onDestroy();
    }

}
