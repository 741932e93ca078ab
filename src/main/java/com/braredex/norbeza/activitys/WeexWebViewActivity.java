/*
 * An activity that shows a web page in a BridgeWebView and lets the page call back into the app.
 * initData takes the "url" extra, and initView configures the web view, appends user and device
 * query parameters to that url and loads it, so initData must run before initView. The JS bridge
 * handlers open online support, a house detail screen, or a house list. The WebChromeClient
 * mirrors load progress in the progress bar and the page title in the title view.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.utils.JumpDetatilUtil;
import com.braredex.norbeza.utils.StringUtils;

import java.util.HashMap;

public class WeexWebViewActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mtitle;

    @Override
    public String getTitleString() {
        return null;
    }

    @BindView(R.id.webView)
    BridgeWebView webView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * The launching intent and the raw url from its "url" extra; url stays null if the intent
     * carries no such extra.
     */
    public Intent mIntent;

    public String url;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_weex_webview;
    }

    @Override
    public void initData() {
        mIntent = getIntent();
        if (mIntent != null) {
            url = mIntent.getStringExtra("url");
        }
    }

    /**
     * Settings, handlers and cookies are applied in initWebview before loadUrl, so they are in
     * place for the first page load.
     */
    @Override
    public void initView() {
        initWebview();

        // When the user is logged in with id 42, p becomes
        // "u_user=42&u_device=andriod&u_from=rentapp"; otherwise it is
        // "u_device=andriod&u_from=rentapp". StringUtils.editUrl then combines p with url.
        String p="";
        if(ZZApplication.getInstance().isLogin()&&!StringUtils.isKong(ZZApplication.getInstance().mUserInfo.id)){
            p="u_user="+ZZApplication.getInstance().mUserInfo.id;
        }
        if(!StringUtils.isKong(p)){
            p+="&u_device=andriod&u_from=rentapp";
        }else {
            p+="u_device=andriod&u_from=rentapp";
        }
        String reurl= StringUtils.editUrl(url,p);
        LogUtils.v("url="+reurl);
        webView.loadUrl(reurl);
    }

    @Override
    public void firstRequest(int type) {

    }

    private void initWebview() {
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);

        // 不支持缩放
        webView.getSettings().setSupportZoom(false);
        // 不显示缩放工具
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        // 提高渲染优先级
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The view field may already be unbound when a late progress callback arrives, so
                // null is checked first.
                if (progressBar != null) {
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);

                        // Cookies are looked up for the unmodified url, not for the url with the
                        // added parameters, and are only logged.
                        String cookieStr = CookieManager.getInstance().getCookie(url);
                        if (cookieStr != null) {
                            LogUtils.v("cookie received");
                        }
                    } else {
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                if (mtitle != null) {
                    // Empty titles are skipped so the previous title stays visible.
                    if (!StringUtils.isKong(title)) {
                        mtitle.setText(title);
                    }
                }
            }
        });
        // The page's data is ignored, and the callback function is never invoked, so the page
        // receives no reply.
        webView.registerHandler("guideChatWithService", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                HashMap<String, String> map = new HashMap<>(10);
                HashMap<String, String> hashMap = map;
                mApp.onlineSupportURL(hashMap, WeexWebViewActivity.this, true);
            }
        });
        webView.registerHandler("guideViewHouseDetail", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Expects a payload such as {"typeId":"1","houseId":"9"}. Gson returns null for
                // empty input, which the null check skips.
                HouseDetailData data1=new Gson().fromJson(data,HouseDetailData.class);
                if(null!=data1){
                    JumpDetatilUtil.toHouseDetail(mActivity,data1.typeId,data1.houseId,"");
                }
            }
        });

        webView.registerHandler("guideViewMoreHouseList", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                HouseListData data1=new Gson().fromJson(data,HouseListData.class);
                if(null!=data1){
                    // Country, city id and city name are saved to SharedPreferences before
                    // HouseListActivity starts, so they are already stored when it opens; it is
                    // always given TYPEID "4".
                    SPUtils.getInstance().put("cid",data1.countryId);
                    SPUtils.getInstance().put("rid",data1.cityId);
                    SPUtils.getInstance().put("CityName",data1.cityName);

                    Intent house_intent=new Intent(WeexWebViewActivity.this,HouseListActivity.class);
                    house_intent.putExtra("TYPEID","4");
                    startActivity(house_intent);

                }
            }
        });

        // Cookies are set after the handlers and before initView calls loadUrl.
        mApp.setCookies(mActivity);
    }

    /**
     * 网页跳转房源列表的参数
     */
    class HouseListData{
        /**
         * Fields are filled by Gson, so their names must match the keys of the page's JSON.
         */
        public String countryId;
        public String cityId;
        public String cityName;
    }

    /**
     * 网页跳转房源详情的参数
     */
    class HouseDetailData{
        /**
         * Both values are passed unchanged to JumpDetatilUtil.toHouseDetail, together with an
         * empty string.
         */
        public String  typeId;
        public String houseId;
    }
}
