/*
 * Asks the server for the baggage page address, sending the order id when the intent has one, and
 * loads that address in a JavaScript-enabled web view. Each page title the web view reports
 * replaces the screen title. initData reads the order id and initView sets up the web view.
 * onCreate's CheckFirstRequest(0) leads to firstRequest, whose callbacks either show the content
 * and load the page or show the error state. The back key walks the web view's history before it
 * leaves the screen.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.DragonSeaBaggageUrlResult;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 录入行李: the baggage partner's page. Its address is asked for first (DragonSeaBaggageUrlResult),
 * for the flight order "object" when opened from one, then shown in the web view.
 */
public class DragonSeaBaggageActivity extends BaseActivity {
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.title)
    TextView mtitle;

    /**
     * Null when the screen is opened without "object"; the request is then sent with no orderId
     * parameter.
     */
    private String orderId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckFirstRequest(0);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_dragon_sea_baggage;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("object");
        }
    }

    @Override
    public void initView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this web view, so the pages build a
        // history that the back-key handling can walk.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String webTitle) {
                super.onReceivedTitle(view, webTitle);
                // An empty or missing title, as judged by isKong, leaves the current title in
                // place.
                if (mtitle != null && !StringUtils.isKong(webTitle)) {
                    mtitle.setText(webTitle);
                }
            }
        });
    }

    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isKong(orderId)) {
            params.put("orderId", orderId);
        }
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.lodging.example/airticket3.4/AirTicket/baggage/getUrl", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    DragonSeaBaggageUrlResult result = mGson.fromJson(response.toString(), DragonSeaBaggageUrlResult.class);
                    // All three must hold: code 0, a data object and a non-empty url. Anything
                    // else shows the error state and toasts the server's message.
                    if (result.code == 0 && result.data != null && !StringUtils.isKong(result.data.url)) {
                        showData(1);
                        webView.loadUrl(result.data.url);
                    } else {
                        showNetError(mState);
                        ToastFactory.showToast(mContext, result.message);
                    }
                } catch (Exception e) {
                    // Any parse or access failure shows the error state without a toast.
                    showNetError(mState);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showNetError(mState);
            }
        }));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the web view's own history first; only when there is no page to go
        // back to does the default handling leave the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.baggage_service_str);
    }
}
