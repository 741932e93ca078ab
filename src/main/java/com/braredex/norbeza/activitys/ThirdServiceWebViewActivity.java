/*
 * Shows a web page in a BridgeWebView that initView creates, configures and adds to the
 * ZZFrameLayout. firstRequest, which needs that view, installs the page and chrome clients, copies
 * stored cookies into the WebView cookie store and loads the url from initData with user and
 * device parameters added. onCreate calls CheckFirstRequest(0) right after super. Load progress,
 * errors and the loadFailed flag choose between the loading view, the page and the network-error
 * view. Back navigation, from the key or the back button, steps through the WebView history first
 * and finishes the activity only when none remains.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.PersistentCookieStore;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.utils.DeviceUtil;
import com.braredex.norbeza.utils.MyWebViewClient;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.net.HttpCookie;
import java.util.List;

public class ThirdServiceWebViewActivity extends BaseActivity implements View.OnClickListener {

    public Intent mIntent;
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    private BridgeWebView webview;
    /**
     * Built in initData from the "url" extra plus "?from=rentalapp". firstRequest loads a copy
     * with more parameters, and setCookies derives the cookie host from this field.
     */
    public String url;
    /** Cleared by each firstRequest and set by a load error, so later progress leaves the error view up. */
    private boolean loadFailed;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        mIntent = getIntent();
        if (mIntent != null) {
            url = mIntent.getStringExtra("url") + "?from=rentalapp";
        }
    }

    @Override
    public void initView() {
        webview = new BridgeWebView(mActivity);
        zzFrameLayout.addView(webview);
        //设置js
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);

        settings.setSupportZoom(false);//禁止缩放
        settings.setBuiltInZoomControls(false);//隐藏缩放按钮
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        webview.setVerticalScrollBarEnabled(false); //垂直不显示
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // API 19 and later render the WebView on a hardware layer; older releases fall back to a
        // software layer.
        if (Build.VERSION.SDK_INT >= 19) {
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void firstRequest(final int next_do) {
        // Without this reset, a reload after an error would keep the error view up whatever the
        // progress.
        loadFailed = false;
        // The loading view stays up until onProgressChanged reports more than 15 or an error
        // replaces it.
        showLoading(0);
        /**
         * 处理网页的回调
         */
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The loading view is replaced by the page once progress passes 15, before loading
                // has finished, unless the load failed.
                if (newProgress > 15 && !loadFailed) {
                    showData(1);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtils.v("url:" + view.getUrl());
                // The title view may be absent, hence the null checks here and in onPageFinished.
                // The finished page's title overwrites the one received earlier.
                if (ThirdServiceWebViewActivity.this.title != null) {
                    ThirdServiceWebViewActivity.this.title.setText(title);
                }
            }
        });
        /**
         * 处理HTML的回调
         */
        webview.setWebViewClient(new MyWebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Phone links go to mApp.showPhoneDialog with the "tel:" prefix removed, so
                // "tel:12345" passes "12345"; mail links open an ACTION_SENDTO intent. Returning
                // true keeps the WebView from loading either.
                if (url.startsWith("tel:")) {
                    mApp.showPhoneDialog(mActivity, url.replace("tel:", ""));
                    return true;
                } else if (url.startsWith("mailto:")) {
                    startActivity(new Intent(Intent.ACTION_SENDTO
                            , Uri.parse(url)));
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                loadFailed = true;
                showNetError(next_do);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (ThirdServiceWebViewActivity.this.title != null) {
                    ThirdServiceWebViewActivity.this.title.setText(view.getTitle());
                }
            }
        });
        // Cookies are written before loadUrl so they are in the store when the page request is
        // made.
        setCookies(mActivity);
        String params = "";
        // The user id is included only for a logged-in user with a non-empty id; the check below
        // only chooses the separator. So id 42 gives
        // "u_user=42&u_device=andriod&u_from=rentalapp", and no id gives
        // "u_device=andriod&u_from=rentalapp".
        if (ZZApplication.getInstance().isLogin() && !StringUtils.isKong(ZZApplication.getInstance().mUserInfo.id)) {
            params += "u_user=" + ZZApplication.getInstance().mUserInfo.id;
        }
        if (!StringUtils.isKong(params)) {
            params += "&u_device=andriod&u_from=rentalapp";
        } else {
            params += "u_device=andriod&u_from=rentalapp";
        }
        // The local url shadows the field, which stays unchanged, so each call builds from the
        // same base string.
        String url = StringUtils.editUrl(this.url, params);
        webview.loadUrl(url);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public String getTitleString() {
        return "";
    }

    @Override
    public void onDestroy() {
        zzFrameLayout.removeAllViews();
        webview.destroy();
        super.onDestroy();
    }


    /**
     * Android 回退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the key as handled so the activity stays open; without history the
        // default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_thirdpartservice_webview;
    }

    /**
     * Writes cookies for url into the shared CookieManager, but only when PersistentCookieStore
     * holds at least one, and then only after removing every existing WebView cookie. Stored
     * cookies are copied when their domain contains the API host name and domain-matches the page
     * host. The Authorization cookie with the access token is added only when the page host
     * matches the API domain and a login exists. The language cookie is added whenever this block
     * runs.
     */
    public void setCookies(Context context) {
        PersistentCookieStore store = new PersistentCookieStore(context);
        List<HttpCookie> cookies = store.getCookies();
        if (!ObjectUtils.isEmpty(cookies)) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeAllCookie();
            String host = url == null ? null : Uri.parse(url).getHost();
            // For a page whose host equals the API host, domainMatches returns true and the token
            // is sent; for a page on an unrelated host it returns false and no token cookie is
            // set.
            boolean apiHost = host != null && HttpCookie.domainMatches("api.rental-app.example", host);
            for (HttpCookie cookie : cookies) {
                if (host != null && cookie.getDomain().contains("api.rental-app.example")
                        && HttpCookie.domainMatches(cookie.getDomain(), host)) {
                    String coStr = cookie.getName() + "=" + cookie.getValue();
                    cookieManager.setCookie(url, coStr);
                }
            }
            if (apiHost && ZZApplication.getInstance().getLogin() != null) {
                String token = "Authorization=" + ZZApplication.getInstance().getLogin().access_token;
                cookieManager.setCookie(url, token);
            }
            // Spaces are stripped from the language value, so a value such as "en US" would be
            // sent as "enUS".
            cookieManager.setCookie(url, "language=" + DeviceUtil.getLanguage(this).replace(" ", ""));
        }
    }
}
