/*
 * Loads a bundled HTML map page into a WebView and, once the page finishes, passes a coordinate to
 * its initMap script function. initData takes the latitude and longitude from the "location"
 * bundle extra, or from AppConfig2 when no bundle is given. initView shows the current address
 * text from AppConfig2.myAddress when one is set, and hides the send button whenever a bundle was
 * passed.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.AppConfig2;

public class MapBrowserActivity extends BaseActivity implements View.OnClickListener {


    private Bundle bundle;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.mapView)
    WebView mapView;
    @BindView(R.id.locationView)
    TextView locationView;
    private double latitude;
    private double longitude;
    String formatted_address;
    String address;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_map_browser;
    }

    @Override
    public void initData() {
        bundle = getIntent().getBundleExtra("location");
        if (bundle != null) {
            // These fallback values apply only when the bundle exists but lacks the key. Without a
            // bundle, AppConfig2 supplies both values and address stays null.
            latitude = bundle.getDouble("latitude", 39.91586988175402);
            longitude = bundle.getDouble("longitude", 116.39091270583229);
            address = bundle.getString("address");
        } else {
            latitude = AppConfig2.latitude;
            longitude = AppConfig2.longitude;
        }
    }

    @Override
    public void initView() {
        send.setOnClickListener(this);
        if (bundle != null) {
            send.setVisibility(View.GONE);
        }
        LogUtils.v("当前地址：" + new Gson().toJson(AppConfig2.myAddress));
        // The location label appears only when myAddress exists and its current_address is not
        // empty. Otherwise it is hidden.
        if (AppConfig2.myAddress != null && !StringUtils.isKong(AppConfig2.myAddress.current_address)) {
            formatted_address = AppConfig2.myAddress.current_address;
            locationView.setText(formatted_address);
            locationView.setVisibility(View.VISIBLE);
        } else {
            locationView.setVisibility(View.GONE);
        }
        // Builds a JavaScript object literal from the doubles. For example, latitude 1.5 and
        // longitude 2.0 give "{lat: 1.5, lng: 2.0}".
        String rmPoint = "{lat: " + latitude + ", lng: " + longitude + "}";
        String scPoint = "{lat: " + latitude + ", lng: " + longitude + "}";
        WebSettings webSettings = mapView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mapView.loadUrl("file:///android_asset/xq-maps.html");
        mapView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The mapView null check covers a page finishing after the views have been
                // unbound.
                if(!StringUtils.isKong(rmPoint) && !StringUtils.isKong(scPoint) && mapView!=null){
                    mapView.loadUrl("javascript:initMap("+rmPoint+","+scPoint+")");
                }else if(!StringUtils.isKong(rmPoint) && StringUtils.isKong(scPoint) && mapView!=null){
                    mapView.loadUrl("javascript:initMap("+rmPoint+")");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send:

                break;
        }
    }


    @Override
    public void firstRequest(int type) {

    }


    @Override
    public String getTitleString() {
        return null;
    }
}
