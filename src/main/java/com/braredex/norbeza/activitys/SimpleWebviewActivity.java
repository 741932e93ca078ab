/*
 * Shows a web page in a WebView with JavaScript and DOM storage on. initData reads the "url" and
 * "title" extras. initView sets the title, configures the view, hooks the progress and title
 * callbacks, then loads the url if there is one. Back, whether from the button or the key, walks
 * the WebView history first and leaves the screen only when there is none.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.StringUtils;

/**
 * A plain web page: loads the "url" extra and shows the "title" extra, or the page's own title
 * when that is empty. Opened from the privacy dialogs' links, so it needs no login or cookies.
 */
public class SimpleWebviewActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView mtitle;

    private String url;
    private String webTitle;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_simple_webview;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            webTitle = intent.getStringExtra("title");
        }
    }

    @Override
    public void initView() {
        backBtn.setOnClickListener(this);
        // A null or empty title leaves the title view for onReceivedTitle to fill.
        if (!StringUtils.isKong(webTitle)) {
            mtitle.setText(webTitle);
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    // Reaching 100 hides the bar, and any lower value shows it again, so a later
                    // page load inside the view brings it back.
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
                // The caller's title wins; the page title only fills an empty one.
                if (mtitle != null && StringUtils.isKong(webTitle) && !StringUtils.isKong(title)) {
                    mtitle.setText(title);
                }
            }
        });
        // With no url nothing loads, and the page stays blank.
        if (!StringUtils.isKong(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public String getTitleString() {
        // Returns null when no "title" extra was passed.
        return webTitle;
    }

    @Override
    public void onClick(View view) {
        if (view == backBtn) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when there is history; otherwise the default back handling
        // closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
