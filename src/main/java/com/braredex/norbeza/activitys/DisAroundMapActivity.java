/*
 * Shows a map page bundled in the app's assets inside a JavaScript bridge web view. The map data
 * arrives as a JSON string in the intent and is passed to the page's initMap function once the
 * page has loaded. The page can close the screen by calling the goBack handler.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.taobao.weex.bridge.SimpleJSCallback;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.StringUtils;

public class DisAroundMapActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.webView)
    BridgeWebView webView;
    private String latLng;
    private SimpleJSCallback mCallback;
    double lat = -34.397;
    double lng = 150.644;
    private String json;

    @Override
    public void initData() {
        // Read as raw text and later pasted into a JavaScript call, so it must be a valid JS
        // expression such as an object literal.
        json = getIntent().getStringExtra("object");
        mCallback = getIntent().getParcelableExtra("object1");
    }

    @Override
    public void initView() {
        // JavaScript and DOM storage must be on for the bridge and the map script to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebViewClient(new MyWebViewClient(webView) {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The super call keeps BridgeWebViewClient's own page-finished work; initMap is
                // called only after it, once the page has loaded.
                super.onPageFinished(view, url);
                try {
                    // With no JSON the page is left as loaded, and initMap is never called.
                    if (!StringUtils.isEmpty(json)) {
                        webView.loadUrl("javascript:initMap(" + json + ")");
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
        webView.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
        // Loaded last, after the client and handler are set, so the first page load already sees
        // them.
        webView.loadUrl("file:///android_asset/around_map.html");
    }

    class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }
    }

    @Override
    public void firstRequest(int skip) {

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    protected int getLayoudId() {
        return R.layout.js_map;
    }

}
