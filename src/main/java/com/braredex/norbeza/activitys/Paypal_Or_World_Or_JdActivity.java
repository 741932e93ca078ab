/*
 * Loads a payment page in a bridge-enabled WebView and turns what the page or the user does into a
 * PayPalResultEvent on the default EventBus, then closes. initData reads the page url, order type
 * and pay type from the intent. initView configures the WebView, wires up a progress bar,
 * registers two JavaScript handlers and then loads the url. The pay type drives both the title and
 * which events are posted, so it must be non-null whenever the handlers, getTitleString or the
 * back key use it. Events carry state "0" when the page asks for the order detail and "2" when the
 * user backs out.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Build;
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
import com.braredex.norbeza.events.PayPalResultEvent;

import de.greenrobot.event.EventBus;

/**
 * 网页支付界面（paypal、worldpay、京东等）
 */
public class Paypal_Or_World_Or_JdActivity extends BaseActivity {
    public BridgeWebView mWebView;
    public String payUrl;//支付的url
    public Intent mIntent;
    private String buyType;//购买方式
    private String payType;//支付方式
    private ProgressBar progressBar;
    /**
     * Set only by getTitleString, for the pay types whose title bar is hidden.
     */
    public View bar;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_paypal_pay;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void firstRequest(int delayMills) {

    }

    @Override
    public void initData() {
        // A missing intent leaves payUrl, buyType and payType null; loadUrl then gets null and
        // every payType comparison throws.
        mIntent = getIntent();

        if (mIntent != null) {
            payUrl = mIntent.getStringExtra("payUrl");
            buyType = mIntent.getStringExtra("orderType");
            payType = mIntent.getStringExtra("payType");
        }
    }

    @Override
    public void initView() {
        mWebView = (BridgeWebView) findViewById(R.id.webview_paypal);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        //设置能够解析Javascript
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setVerticalScrollBarEnabled(false);

        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Returning true marks the long press as consumed, so the WebView's own long-press
        // handling, such as text selection, does not start.
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Turns on hardware acceleration for the whole window; the branch below then decides
        // whether the WebView's own layer uses it.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // From API 19 (KitKat) onward the WebView draws into a hardware layer; older versions use
        // a software layer instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        //设置进度条
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is set to GONE. Below that, only an INVISIBLE bar (value 4) is
                // made visible again. A bar that is already GONE after an earlier full load
                // therefore stays hidden during later loads, for example a redirect reporting 30.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    if (4 == progressBar.getVisibility()) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        //返回首页
        mWebView.registerHandler("goAppHomeActionObjcCallback", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page gets an empty reply at once, before the home screen is started and this
                // activity finishes.
                function.onCallBack("");
                Intent mIntent = ZZApplication.getInstance().goMainOrMain2();
                startActivity(mIntent);
                finish();
            }
        });

        //订单界面
        mWebView.registerHandler("orderDetailActionObjcCallback", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // Replies to the page with an empty string, then posts a result event with state
                // "0" only for paypal, jdpay, jdstaging, worldpay, citcon.wechat and citcon.alipay. Any
                // other payType posts nothing, yet the activity still finishes. A null payType
                // throws here.
                function.onCallBack("");
                if (payType.equals("paypal")) {
                    PayPalResultEvent payEvent = new PayPalResultEvent();
                    payEvent.state = "0";
                    payEvent.buyType = buyType;
                    payEvent.payType = payType;
                    EventBus.getDefault().post(payEvent);
                } else if (payType.equals("jdpay") || payType.equals("jdstaging")) {
                    PayPalResultEvent payEvent = new PayPalResultEvent();
                    payEvent.state = "0";
                    payEvent.buyType = buyType;
                    payEvent.payType = payType;
                    EventBus.getDefault().post(payEvent);
                } else if (payType.equals("worldpay")) {
                    PayPalResultEvent payEvent = new PayPalResultEvent();
                    payEvent.state = "0";
                    payEvent.buyType = buyType;
                    payEvent.payType = payType;
                    EventBus.getDefault().post(payEvent);
                } else if (payType.equals("citcon.wechat")) {
                    PayPalResultEvent payEvent = new PayPalResultEvent();
                    payEvent.state = "0";
                    payEvent.buyType = buyType;
                    payEvent.payType = payType;
                    EventBus.getDefault().post(payEvent);
                } else if (payType.equals("citcon.alipay")) {
                    PayPalResultEvent payEvent = new PayPalResultEvent();
                    payEvent.state = "0";
                    payEvent.buyType = buyType;
                    payEvent.payType = payType;
                    EventBus.getDefault().post(payEvent);
                }
                finish();

            }
        });

        // Messages from the page that name no registered handler go to this default handler.
        mWebView.setDefaultHandler(new DefaultHandler());
        // Runs before loadUrl, so whatever it sets up on the app side is in place when the payment
        // page is first requested.
        mApp.setCookies(mActivity);
        mWebView.loadUrl(payUrl);
    }


    /**
     * Chooses the title by pay type. paypal, jdpay and worldpay get their string resources. The
     * two citcon types get an empty title, and so does anything else, jdstaging included. For
     * worldpay and both citcon types it also hides the view with id bar as a side effect. A null
     * payType throws.
     */
    @Override
    public String getTitleString() {
        //标题
        if (payType.equals("paypal")) {
            return getString(R.string.paypal_pay);
        } else if (payType.equals("jdpay")) {
            return getString(R.string.jd_pay);
        } else if (payType.equals("worldpay")) {
            bar = findViewById(R.id.bar);
            bar.setVisibility(View.GONE);
            return getString(R.string.world_pay);
        } else if (payType.equals("citcon.wechat")) {
            bar = findViewById(R.id.bar);
            bar.setVisibility(View.GONE);
            return "";
        } else if (payType.equals("citcon.alipay")) {
            bar = findViewById(R.id.bar);
            bar.setVisibility(View.GONE);
            return "";
        } else {
            return "";
        }
    }

    //返回键：网页能后退则后退，否则发送支付结果事件并关闭
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Page history is walked back first. Only when the WebView has nowhere left to go back
            // does the screen post a result and close. For example, after the page has moved on
            // twice, the first two presses step back and the third closes.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                // State "2" goes out for paypal, jdpay, worldpay and the two citcon types.
                // jdstaging gets an event from the order-detail handler but posts nothing here,
                // and neither does any other type; the activity still finishes.
                if (payType.equals("paypal")) {
                    PayPalResultEvent payEvent = new PayPalResultEvent();
                    payEvent.state = "2";
                    payEvent.buyType = buyType;
                    payEvent.payType = payType;
                    EventBus.getDefault().post(payEvent);
                } else if (payType.equals("jdpay")) {
                    PayPalResultEvent payEvent = new PayPalResultEvent();
                    payEvent.state = "2";
                    payEvent.buyType = buyType;
                    payEvent.payType = payType;
                    EventBus.getDefault().post(payEvent);
                } else if (payType.equals("worldpay")) {
                    PayPalResultEvent payEvent = new PayPalResultEvent();
                    payEvent.state = "2";
                    payEvent.buyType = buyType;
                    payEvent.payType = payType;
                    EventBus.getDefault().post(payEvent);
                } else if (payType.equals("citcon.wechat")) {
                    PayPalResultEvent payEvent = new PayPalResultEvent();
                    payEvent.state = "2";
                    payEvent.buyType = buyType;
                    payEvent.payType = payType;
                    EventBus.getDefault().post(payEvent);
                } else if (payType.equals("citcon.alipay")) {
                    PayPalResultEvent payEvent = new PayPalResultEvent();
                    payEvent.state = "2";
                    payEvent.buyType = buyType;
                    payEvent.payType = payType;
                    EventBus.getDefault().post(payEvent);
                }

                finish();
            }

            // Returning true consumes every back press, so the base class never handles back for
            // this screen.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the superclass teardown runs; mWebView must have been
        // set by initView, or this throws.
        mWebView.destroy();
        super.onDestroy();
    }
}
