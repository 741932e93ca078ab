/*
 * Hosts a payment page in a bridged WebView and reports the outcome to the rest of the app as a
 * PayPalResultEvent posted on the default EventBus. onCreate reads the intent extras and then sets
 * up the WebView, which loads payUrl and registers two named handlers the page can call: one
 * returns to MainActivity, the other posts a result with state "0". Backing out past the first
 * page in the WebView history posts state "2" instead. A progress bar follows page loading, and
 * cancelDialog from the base class runs on load completion, key presses and each lifecycle exit.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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

import de.greenrobot.event.EventBus;

public class PaypalPayActivity extends BaseActivity {

    public Intent mIntent;

    public String payUrl;

    public  BridgeWebView mWebView;

    public ProgressBar pb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal_pay);
        // initData must run before init: init loads payUrl, and its bridge handlers read buyType
        // and payType when the page calls them.
        initData();
        init();

    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void initData() {
        // With no intent, all three values stay null.
        mIntent = getIntent();
        if(mIntent != null){
            payUrl = mIntent.getStringExtra("payUrl");
            buyType = mIntent.getStringExtra("buyType");
            payType = mIntent.getStringExtra("payType");
        }
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void initView() {
        pb = (ProgressBar) findViewById(R.id.pb);
    }


    private String buyType;
    private String payType;


    private void init(){
        mWebView = (BridgeWebView)findViewById(R.id.webview_paypal);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDisplayZoomControls(false);
        // This later call overrides the false set above, so the wide viewport ends up enabled.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // DefaultHandler receives messages the page sends without naming a registered handler.
        mWebView.setDefaultHandler(new DefaultHandler());
        mWebView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100. At 100 the bar is hidden and the dialog cancelled;
                // any lower value shows the bar again, so a new navigation brings it back.
                pb.setProgress(newProgress);
                if(newProgress == 100){
                    pb.setVisibility(View.GONE);
                    cancelDialog();
                }else{
                    if(pb.getVisibility() == View.GONE){
                        pb.setVisibility(View.VISIBLE);
                    }
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        // Replies with an empty string so the page's callback completes, then opens MainActivity
        // and closes this screen without posting any result event.
        mWebView.registerHandler("goAppHomeActionObjcCallback", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("");
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // The data sent by the page is ignored. State "0" is posted together with the buy and pay
        // types, so subscribers can tell which purchase the result belongs to.
        mWebView.registerHandler("orderDetailActionObjcCallback", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("");
                com.braredex.norbeza.events.PayPalResultEvent event =
                        new com.braredex.norbeza.events.PayPalResultEvent();
                event.state = "0";
                event.buyType = buyType;
                event.payType = payType;
                EventBus.getDefault().post(event);
                finish();
            }
        });
        mWebView.loadUrl(payUrl);
    }

    /**
     * Back first walks the WebView's own history. Only on the first page does it post state "2"
     * and finish. The key is always consumed (true); any other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        cancelDialog();
        boolean flag;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                cancelDialog();
                com.braredex.norbeza.events.PayPalResultEvent mEvent =
                        new com.braredex.norbeza.events.PayPalResultEvent();
                mEvent.state = "2";
                mEvent.buyType = buyType;
                mEvent.payType = payType;
                EventBus.getDefault().post(mEvent);
                finish();
            }
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * Pause, stop and destroy each cancel the dialog, so none stays up once the screen leaves the
     * foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        cancelDialog();

    }

    @Override
    public void onStop() {
        super.onStop();
        cancelDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelDialog();
    }

}
