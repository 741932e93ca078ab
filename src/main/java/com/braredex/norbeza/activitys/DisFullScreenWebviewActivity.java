/*
 * Opens the page given by the intent's link extra in a full-screen bridge web view and lets that
 * page drive navigation. The page calls jumpWeexController to open a native layout detail page
 * with parameters it supplies. It calls closeMapController to close this screen.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.weexbase.WXPageActivity;

import java.util.Map;

public class DisFullScreenWebviewActivity extends BaseActivity {
    @BindView(R.id.webView)
    BridgeWebView webView;

    public Unbinder unbinder;
    private String link;


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            link = intent.getStringExtra("link");
        }
        LogUtils.v("地图找房：" + link);
    }

    @Override
    public void initView() {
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
        // data is JSON whose params member holds the page parameters; for example
        // {"params":{"id":1}} opens apartmentLayoutDetail with the map {id=1}.
        webView.registerHandler("jumpWeexController", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                LogUtils.v("地图找房：" + data);
                try {
                    Map mmap = (Map) JSON.parse(data);
                    // params is turned back into text and parsed again, so it may be either a
                    // nested object or a string holding JSON.
                    Map smap = (Map) JSON.parse(String.valueOf(mmap.get("params")));
                    WXPageActivity.openPage(mActivity, "apartmentLayoutDetail", smap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        webView.registerHandler("closeMapController", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
        // Handlers are registered before the load so the page can call them from its first script.
        webView.loadUrl(link);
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
    public String getTitleString() {
        return null;
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_fullscreenwebview;
    }

}
