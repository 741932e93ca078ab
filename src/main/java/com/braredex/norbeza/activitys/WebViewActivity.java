/*
 * Hosts a JsBridge BridgeWebView that it creates itself and adds to zzFrameLayout, with an
 * optional share button and online-service entry in the title bar. initData reads the url, the
 * share texts and two flags. initView sets up the bar and builds and configures the web view. It
 * then installs a chrome client that swaps the loading view for the content and follows the page
 * title, and a client that routes tel: and mailto: links and shows the error view on failure.
 * Finally it sets cookies and loads. loadFailed is shared by the two clients so that an error
 * stays shown.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.umeng.socialize.media.UMImage;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.ShareItem;
import com.braredex.norbeza.utils.MyWebViewClient;
import com.braredex.norbeza.utils.ShareManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.HashMap;

/**
 * Loads the "url" extra in a BridgeWebView built inside zzFrameLayout. "is_show_share_webview"
 * shows the share button (sharing "share_title" and "share_content"), "is_show_online_service"
 * shows the online-service entry.
 */
public class WebViewActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView mtitle;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;

    /**
     * Created in initView rather than bound, so it is null before then; back handling and
     * onDestroy check for that.
     */
    private BridgeWebView webview;
    private ImageButton rightBtn;
    private TextView tvService;
    public String url;
    private String shareTitle = "";
    private String shareContent = "";
    private boolean isShowShare = false;
    private boolean isShowOnlineService = false;
    /** Set by a load error, so later progress updates leave the error view up. */
    private boolean loadFailed = false;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            if (intent.hasExtra("share_title")) {
                shareTitle = intent.getStringExtra("share_title");
            }
            if (intent.hasExtra("share_content")) {
                shareContent = intent.getStringExtra("share_content");
            }
            isShowShare = intent.getBooleanExtra("is_show_share_webview", false);
            isShowOnlineService = intent.getBooleanExtra("is_show_online_service", false);
        }
    }

    @Override
    public void initView() {
        // The title-bar views are looked up by id here, and backBtn is looked up again even though
        // it is also bound.
        rightBtn = (ImageButton) findViewById(R.id.rightBtn);
        backBtn = (ImageButton) findViewById(R.id.backBtn);
        tvService = (TextView) findViewById(R.id.tv_service);
        if (isShowShare) {
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setImageDrawable(getResources().getDrawable(R.drawable.share_btn));
            rightBtn.setOnClickListener(this);
        } else {
            rightBtn.setVisibility(View.GONE);
        }
        tvService.setVisibility(isShowOnlineService ? View.VISIBLE : View.GONE);
        // The listener is always set, but a GONE view gets no taps, so the entry acts only when
        // the flag is on.
        tvService.setOnClickListener(this);
        backBtn.setOnClickListener(this);

        // Built in code with mActivity and added to zzFrameLayout, which onDestroy clears again.
        webview = new BridgeWebView(mActivity);
        zzFrameLayout.addView(webview);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        webview.setVerticalScrollBarEnabled(false);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Past 15 percent the loading view gives way to the content. Once loadFailed is
                // set, later progress no longer does this; for example, an error at 10 followed by
                // progress at 40 keeps the error view shown.
                if (newProgress > 15 && !loadFailed) {
                    showData(1);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String webTitle) {
                super.onReceivedTitle(view, webTitle);
                if (mtitle != null && !StringUtils.isKong(webTitle)) {
                    mtitle.setText(webTitle);
                }
            }
        });
        webview.setWebViewClient(new MyWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links open the app's phone dialog with the text after the prefix, so
                // "tel:12345" gives "12345". mailto: links go to a mail app. Both return true, so
                // the WebView does not load them itself.
                if (url.startsWith("tel:")) {
                    mApp.showPhoneDialog(mActivity, url.replace("tel:", ""));
                    return true;
                } else if (url.startsWith("mailto:")) {
                    startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
                    return true;
                }
                // All other urls go to MyWebViewClient's own handling.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any reported load error sets loadFailed for the rest of the screen's life;
                // nothing shown here resets it.
                loadFailed = true;
                showNetError(0);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        // A missing url goes straight to the error view, skipping cookies and loading.
        if (StringUtils.isKong(url)) {
            showNetError(0);
            return;
        }
        LogUtils.v("url=" + url);
        // Cookies are set before loadUrl so the first request can carry them. The loading view
        // stays until progress passes 15 or an error arrives.
        showLoading(0);
        mApp.setCookies(mActivity);
        webview.loadUrl(url);
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public String getTitleString() {
        // The bar starts with an empty title, and onReceivedTitle fills it from the page.
        return "";
    }

    @Override
    public void onClick(View view) {
        if (view == rightBtn) {
            ShareItem shareItem = new ShareItem();
            // Falls back to the app name when no share title was given. The shared link is the url
            // this screen opened, not the page being shown after navigation.
            if (!StringUtils.isKong(shareTitle)) {
                shareItem.title = shareTitle;
            } else {
                shareItem.title = getString(R.string.app_name);
            }
            shareItem.targetUrl = url;
            shareItem.shareContent = shareContent;
            shareItem.umImage = new UMImage(mActivity, R.drawable.icon_share);
            new ShareManager(mActivity, shareItem, false).open();
        } else if (view == backBtn) {
            if (webview != null && webview.canGoBack()) {
                webview.goBack();
            } else {
                finish();
            }
        } else if (view == tvService) {
            // The online-service entry needs a login; without one, the login screen opens instead.
            if (mApp.isLogin()) {
                mApp.onlineSupportURL(new HashMap<String, String>(10), mActivity);
            } else {
                mApp.toLoginView(this);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webview != null && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (webview != null) {
            // The WebView is detached from zzFrameLayout before destroy, since destroy expects a
            // view no longer in the hierarchy.
            zzFrameLayout.removeAllViews();
            webview.destroy();
        }
        super.onDestroy();
    }
}
