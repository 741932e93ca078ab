/*
 * Reads a name and ID card number from the launching intent, sends them DES-encrypted to a server
 * endpoint, and loads the redirect URL it returns into a bridged WebView. The page reports back
 * through the JS bridge handler "gotoPersonalActionObjcCallback". When that JSON has isAuth "1",
 * the app refreshes the user info and posts a ZhimaAuthEvent, and the screen closes in every case.
 * firstRequest reads name and cardNum, so initData must have set them before initView triggers the
 * request.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.ZhimaAuthEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.ZhiMaAuthResult;
import com.braredex.norbeza.model.ZhimaAuthHDResult;
import com.braredex.norbeza.model.bean.ZhiMaAuthBean;
import com.braredex.norbeza.utils.DESUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 描述：芝麻信用h5页面
 */
public class ZhimaAuthWebActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.pb)
    ProgressBar pb;
    // webview相关
    BridgeWebView webview;
    /**
     * Both start empty, but initData overwrites them with the intent extras, so they are null when
     * the launcher did not supply them.
     */
    private String name = "";  // 名字
    private String cardNum = "";   // 身份证号码

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        cardNum = intent.getStringExtra("cardNum");
    }

    @Override
    public void initView() {

        // Looked up by hand rather than through @BindView; onKeyDown and onDestroy use it, so they
        // depend on initView having run.
        webview = (BridgeWebView) findViewById(R.id.webview);

        WebSettings setting= webview.getSettings();

        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        // JavaScript must be on for the page to reach the bridge handler registered below.
        setting.setJavaScriptEnabled(true);
        //不支持缩放

        setting.setSupportZoom(false);
        setting.setBuiltInZoomControls(false);
        // Wide viewport together with overview mode makes the page fit the screen width.
        setting.setUseWideViewPort(true);
        //缓存
        setting.setCacheMode(WebSettings.LOAD_DEFAULT);

        setting.setLoadWithOverviewMode(true);
        //启用应用缓存
        setting.setAppCacheEnabled(true);
        //启用DOM存储
        setting.setDomStorageEnabled(true);
        //支持数据库
        setting.setDatabaseEnabled(true);
        //禁止在webview放大或缩小界面上的按钮
        setting.setDisplayZoomControls(false);

        webview.setVerticalScrollBarEnabled(false);
        // Consuming every long click suppresses WebView's default long-press behaviour, such as
        // text selection.
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true; // return true to disable long click
            }
        });

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // From API 19 the WebView gets a hardware layer; older versions get a software layer.
        if (Build.VERSION.SDK_INT >= 19) {
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, final int newProgress){
                super.onProgressChanged(view, newProgress);
            }
        });

        // Replies to the page with an empty string before doing anything else. If data is null or
        // fails to parse, obj stays null and the screen just closes. For example, {"isAuth":"1"}
        // refreshes the user, posts the event and closes, while {"isAuth":"0"} only closes.
        webview.registerHandler("gotoPersonalActionObjcCallback", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("");
                LogUtils.v("+++" + data);
                ZhimaAuthHDResult obj = null;
                if (data != null) {
                    try {
                        obj = new Gson().fromJson(data, ZhimaAuthHDResult.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (obj != null) {
                        if ("1".equals(obj.isAuth)) {
                            mApp.refreshUserInfo();
                            ZhimaAuthEvent event = new ZhimaAuthEvent();
                            mEventBus.post(event);
                        }
                    }
                }
                finish();
            }
        });

        mApp.setCookies(mActivity);

        // The flag value is not read by firstRequest.
        firstRequest(0);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_zhimaauthweb;
    }

    @Override
    public String getTitleString() {
        return getString(R.string.zhima_auth_title_str);
    }

    @Override
    public void firstRequest(int flag) {
        // If encryption throws, paramData is never put, and the request is still sent with an
        // empty map.
        Map<String, String> params = new HashMap<String, String>(10);
        ZhiMaAuthBean bean = new ZhiMaAuthBean();
        bean.setName(name);
        bean.setCardNum(cardNum);
        String paramDataStr = new Gson().toJson(bean);
        LogUtils.v("传参：" + paramDataStr);
        try {
            params.put("paramData", DESUtil.encrypt(paramDataStr, "DES_KEY_PLACEHOLDER"));
            LogUtils.v("加密：" + DESUtil.encrypt(paramDataStr, "DES_KEY_PLACEHOLDER"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String path = "https://api.rental-app.example/index.php/buser/ZhimaCredit/identify";
        Request request = new MyJsonObjectRequest(path, params
                , new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {
                    LogUtils.v(response.toString());
                    ZhiMaAuthResult result = new Gson().fromJson(response.toString(),ZhiMaAuthResult.class);
                    // Code 0 loads the server's redirect page; any other code shows the server
                    // message as a toast. Any exception while parsing is caught and nothing is
                    // shown.
                    if(result.code ==0) {
                        webview.loadUrl(result.data.redirectUrl);
                    }else{
                        ToastUtils.showShort(result.message);
                    }

                } catch (Exception e) {

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });

        mApp.addToRequestQueue(request);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // cancelDialog runs for every key. Back first walks the WebView's own history, and only
        // when there is none does the activity handle it.
        cancelDialog();
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the superclass teardown.
        webview.destroy();
        super.onDestroy();
    }

}
