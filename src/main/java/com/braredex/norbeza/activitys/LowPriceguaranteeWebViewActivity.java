/*
 * Shows a lower-price-guarantee web page in a BridgeWebView and lets the user share it or move
 * back through its history. initData reads the "url" and "typeid" extras first. initView then sets
 * up the web view, appends user and device query parameters to url, picks the share text by
 * typeid, sets cookies and loads the page. The share button later reuses that same extended url
 * and the chosen text, so sharing relies on initView having run. Back presses, from the toolbar
 * button or the hardware key, step back in web history before the activity closes.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.umeng.socialize.media.UMImage;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.bean.ShareItem;
import com.braredex.norbeza.utils.ShareManager;
import com.braredex.norbeza.utils.StringUtils;

public class LowPriceguaranteeWebViewActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.webView)
    BridgeWebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rightBtn)
    ImageButton rightBtn;
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView mtitle;

    /**
     * Rebuilt on every share click around a fresh ShareItem.
     */
    private ShareManager shareManager;
    private String typeid;
    private String url;
    /**
     * Replaced in initView. shareContent stays empty for any typeid other than "4" or "3".
     */
    private String shareTitle = "";//自定义分享标题
    private String shareContent = "";//自定义分享内容
    private ShareItem shareItem;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_my_rent_apply_webview;
    }


    @Override
    public void initData() {
        // An extra that is absent leaves its field null.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("url")) {
                url = intent.getStringExtra("url");
            }
            if (intent.hasExtra("typeid")) {
                typeid = intent.getStringExtra("typeid");
            }
        }
    }

    @Override
    public void initView() {
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageDrawable(getResources().getDrawable(R.drawable.share_btn));
        rightBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        initWebview();
        // userid stays empty unless the app reports a login and mUserInfo.id is not judged empty
        // by StringUtils.isKong.
        String userid = "";
        if (!ZZApplication.getInstance().isLogin() || StringUtils.isKong(ZZApplication.getInstance().mUserInfo.id)) {

        } else {
            userid = ZZApplication.getInstance().mUserInfo.id;
        }
        // The parameters are joined with "&", so url is expected to already carry a query. For
        // example, "page?a=1" with userid "42" becomes "page?a=1&u_user=42&u_device=andriod".
        if (!StringUtils.isKong(userid)) {
            url = url + "&u_user=" + userid + "&u_device=andriod";
        } else {
            url = url + "&u_device=andriod";
        }
        shareTitle = "更低价格保障";
        // typeid "4" and "3" each pick their own share text; other values keep shareContent empty.
        if ("4".equals(typeid)) {
            shareContent = "如果您在其他第三方海外买房平台上，找到同一房源的价格更低，您可以通过我们平台预订，我们会同步提供您相同的价格。";
        } else if ("3".equals(typeid)) {//学生公寓
            shareContent = "如果您在其他学生公寓平台预订，找到同一家公寓且具有更低的价格，您可以通过我们平台预订，我们会同步提供您相同的低价；此保障适用于团体订房，奖励和“邀请有礼”等活动。";
        }
        LogUtils.v("url=" + url);
        // Cookies are set before loadUrl so the first request already carries them.
        mApp.setCookies(mActivity);
        webView.loadUrl(url);
    }

    /**
     * init webview
     */
    private void initWebview() {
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
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The chrome client drives the progress bar and replaces the header text with the page
        // title.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The null checks cover callbacks that arrive after the bound views have been
                // cleared.
                if (progressBar != null) {
                    // At 100 the bar is hidden. Any lower value shows it with that progress, e.g.
                    // 40 shows a bar at 40.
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
                // Empty titles are ignored, so the previous header text stays.
                if (mtitle != null && !StringUtils.isKong(title)) {
                    mtitle.setText(title);
                }
            }
        });
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public String getTitleString() {
        return "";
    }

    @Override
    public void onClick(View view) {
        if (view == rightBtn) {
            shareItem = new ShareItem();
            // Falls back to the app name only when shareTitle is empty.
            if (!StringUtils.isKong(shareTitle)) {
                shareItem.title = shareTitle;
            } else {
                shareItem.title = getString(R.string.app_name);
            }
            // The shared link is the extended url, including u_user when a user id was added.
            shareItem.targetUrl = url;
            shareItem.shareContent = shareContent;
            shareItem.umImage = new UMImage(mActivity, R.drawable.icon_share_lower_price);
            shareManager = new ShareManager(mActivity, shareItem, false);
            if (shareItem != null) {
                shareManager.open();
            }
        } else if (view == backBtn) {
            // The toolbar back button behaves like the hardware key: it goes back in web history
            // first and finishes the activity only when there is no history left.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    /**
     * 重写返回事件按钮
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key so the activity stays open while the page goes back.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
