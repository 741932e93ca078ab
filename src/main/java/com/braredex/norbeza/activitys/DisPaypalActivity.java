/*
 * Runs a web checkout inside a BridgeWebView that loads the url extra. The JS page talks back
 * through two bridge handlers: goBack just closes the screen, while jumpPayResult runs the shared
 * payCallback for Paypal and Pacy.creditcard and then closes. payMethod, read in initData, decides
 * the title, whether the callback runs and whether a back press that leaves the page posts a
 * cancel event. The cancel event is a TypedMessageEvent with code 2, the same cancel code
 * DisPayActivity posts. The WebView is set up with JavaScript and DOM storage on, zoom off and
 * text zoom pinned, and app cookies are synced before the first load.
 */
package com.braredex.norbeza.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;

import de.greenrobot.event.EventBus;

import app.event.TypedMessageEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * PayPal 支付
 */
public class DisPaypalActivity extends BaseActivity {

    @Override
    public void firstRequest(int requestCode) {

    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_paypal_pay;
    }

    @Override
    public void initData() {
        // Both extras are optional. initView loads url, so initData has to run before initView,
        // otherwise a null url is loaded.
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("url")) {
                url = intent.getStringExtra("url");
            }
            if (intent.hasExtra("payMethod")) {
                payMethod = intent.getStringExtra("payMethod");
            }
        }
    }

    public BridgeWebView webView;

    public String url;

    public String payMethod;

    public View contentView;

    private ProgressBar progressBar;

    private int status = 0;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        webView = (BridgeWebView) findViewById(R.id.webview_paypal);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setTextZoom(100);// 防止部分字体过小或者文字大小受系统字体大小影响
        // 去除掉滚动条
        webView.setVerticalScrollBarEnabled(false);
        // 提升webview的渲染优先级
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 禁掉WebView的选择文字方法
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View arg0) {
                return true;
            }
        });
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // At 100 the bar is set to GONE. The else branch re-shows it only from INVISIBLE,
                // so once it is GONE it stays hidden on later loads while its progress value is
                // still updated.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (View.INVISIBLE == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    }
                    progressBar.setProgress(progress);//设置进度值
                }
                super.onProgressChanged(view, progress);
            }
        });

        webView.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The JS call is answered with an empty string before finish, so the page's
                // callback completes.
                function.onCallBack("");
                finish();
            }
        });
        webView.registerHandler("jumpPayResult", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("");
                // Only the Paypal and Pacy.creditcard methods run payCallback with an empty map
                // here. Every other method just closes the screen.
                if ("Paypal".equals(payMethod) || "Pacy.creditcard".equals(payMethod)) {
                    Map<String, Object> param = new HashMap<>();
                    ZZApplication.getInstance().payCallback.invoke(param);
                }

                finish();
            }
        });

        webView.setDefaultHandler(new DefaultHandler());

        // Cookies are synced before loadUrl so that the first request already carries the app's
        // cookies.
        mApp.syncCookies(mActivity);

        webView.loadUrl(url);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public String getTitleString() {
        if ("Paypal".equals(payMethod)) {
            return getString(R.string.paypal_pay);
        } else {
            return "";
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy, so it is torn down together with this
        // screen.
        webView.destroy();

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first walks the WebView history. Only on the first page does it leave the
            // screen. For Paypal and Pacy.creditcard it posts a code 2 event with the pay_cancel
            // text before finishing, so the subscriber treats it as a user cancel. Both branches
            // return true, so the default back handling never runs.
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                if ("Paypal".equals(payMethod) || "Pacy.creditcard".equals(payMethod)) {
                    TypedMessageEvent cancelEvent = new TypedMessageEvent();
                    cancelEvent.message = getString(R.string.pay_cancel);
                    cancelEvent.code = 2;
                    EventBus.getDefault().post(cancelEvent);
                }
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
