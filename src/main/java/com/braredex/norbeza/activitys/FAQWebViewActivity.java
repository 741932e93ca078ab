/*
 * Shows a web page inside a BridgeWebView, with an optional share button, back navigation and a
 * link to online support. initData reads the url, the share flag and an optional fixed title from
 * the launching intent. initView then extends the url with user, language and device query
 * parameters, configures the WebView and loads the page. The page's own title is shown only when
 * no title was passed in, and back presses walk the page history before the activity closes.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.umeng.socialize.media.UMImage;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.ShareItem;
import com.braredex.norbeza.utils.ShareManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.HashMap;

public class FAQWebViewActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.backBtn)
    ImageButton  backBtn;
    @BindView(R.id.title)
    TextView     mtitle;
    @BindView(R.id.rightBtn)
    ImageButton  rightBtn;
    @BindView(R.id.webView)
    BridgeWebView webView;
    @BindView(R.id.progressBar)
    ProgressBar  progressBar;
    @BindView(R.id.previewBtn)
    TextView     previewBtn;
    @BindView(R.id.pic)
    MySimpleDraweeView     pic;
    @BindView(R.id.tv_service)
    TextView     tv_service;
    @BindView(R.id.ll_online_service)
    LinearLayout     llOnlineService;
    /**
     * A new share item and manager are built on each tap of the share button.
     */
    private ShareItem            shareItem;
    private ShareManager         shareManager;
    private String               shareTitle = "";
    private String               shareContent = "";
    private String               url;
    private boolean              isShowShare = false;
    private String               webTitle;

    @Override
    public int getLayoudId() {
        return R.layout.activity_faq_webview;
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void firstRequest(int what) {
    }


    @Override
    public void initData() {
        // Each extra is read only when present, so missing extras leave url null, isShowShare
        // false and webTitle null.
        Intent intent = getIntent();
        if (null != intent) {
            if (intent.hasExtra("url")) {
                url = intent.getStringExtra("url");
            }
            if (intent.hasExtra("isShowShare")) {
                isShowShare = intent.getBooleanExtra("isShowShare", false);
            }
            if (intent.hasExtra("webTitle")) {
                webTitle = intent.getStringExtra("webTitle");
            }
        }
    }

    @Override
    public void initView() {


        // The share button is set up only when the caller asked for it; otherwise it gets no icon
        // or listener here.
        if (isShowShare) {
            rightBtn.setVisibility(View.VISIBLE);
            Drawable mDrawable = getResources().getDrawable(R.drawable.share_btn);
            rightBtn.setImageDrawable(mDrawable);
            rightBtn.setOnClickListener(this);
        }

        backBtn.setOnClickListener(this);
        tv_service.setOnClickListener(this);
        // initUrl must run before loadUrl so the page receives the added parameters; it requires
        // url to be non-null because it calls url.contains.
        initUrl();
        initWebview();
        webView.loadUrl(url);
    }

    // appends user, language and device parameters to the page url
    private void initUrl() {
        // The user id is sent only for a logged-in user with a non-empty id; otherwise the u_user
        // parameter is left out entirely.
        String userId = "";
        if (mApp.isLogin() && !StringUtils.isKong(mApp.mUserInfo.id)) {
            userId = mApp.mUserInfo.id;
        }

        String language;
        if (MyConstants.isZh) {
            language = "zh";
        } else {
            language = "en";
        }

        String params;

        if (!StringUtils.isKong(userId)) {
            params = "u_user=" + userId + "&language=" + language + "&u_device=andriod" + "&u_from=uhouzzapp";
        } else {
            params = "language=" + language + "&u_device=andriod" + "&u_from=uhouzzapp";
        }
        // Joins with "&" when the url already has a query string and with "?" otherwise, e.g.
        // "faq?id=3" becomes "faq?id=3&language=zh&..." while "faq" becomes "faq?language=zh&...".
        if (url.contains("?")) {
            url = url + "&" + params;
        } else {
            url = url + "?" + params;
        }
        LogUtils.v("url=" + url);
    }


    private void initWebview() {


        // Enables JavaScript, DOM storage, file access and the app cache, and disables zoom; the
        // wide viewport together with overview mode fits the page to the screen width.
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Requests hardware acceleration for the window; the WebView uses a hardware layer from
        // KitKat on and a software layer on earlier versions.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The null check keeps a late progress callback from failing if progressBar is
                // null; at 100 the bar is hidden, otherwise it is shown with the current
                // percentage.
                if (progressBar != null) {
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // A webTitle from the intent always wins over the title the page reports; an empty
                // page title leaves the header unchanged.
                if (mtitle != null && !StringUtils.isKong(webTitle)) {
                    mtitle.setText(webTitle);
                } else if (mtitle != null && !StringUtils.isKong(title)) {
                    mtitle.setText(title);
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        if (view == rightBtn) {
            // The title falls back to the app name, the target is the url including the added
            // parameters, and the share text and image are fixed.
            shareItem = new ShareItem();
            if (!StringUtils.isKong(webTitle)) {
                shareItem.title = webTitle;
            } else {
                shareItem.title = getString(R.string.app_name);
            }
            shareItem.targetUrl = url;
            shareItem.shareContent = "示例公寓—租房常见问题";
            shareItem.umImage = new UMImage(mActivity, R.drawable.icon_share);
            shareManager = new ShareManager(mActivity, shareItem, false);
            if (shareItem != null) {
                shareManager.open();
            }
        }else if (view == backBtn) {
            // The on-screen back button steps back through the page history first and closes the
            // activity only when there is none, matching onKeyDown.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {

                finish();
            }
        } else if (view == tv_service) {
            // Online support requires a logged-in user and is called with an empty parameter map;
            // anyone else is sent to the login screen.
            if (mApp.isLogin()) {
                HashMap<String, String> params = new HashMap<String, String>(10);
                mApp.onlineSupportURL(params, mActivity);
            } else {
                mApp.toLoginView(this);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open while the page still
        // has history.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
