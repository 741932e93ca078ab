/*
 * Shows an ad link in a JS-bridge WebView. initData reads the optional intent extras (link, title,
 * remark, icon, share flag and the ad JSON) and stores any xcode query value. initView then sets
 * the header, logs the opening and calls setupWebView. setupWebView configures the WebView,
 * registers the bridge handlers, appends user and device parameters, syncs the login cookies and
 * loads the page. Navigation inside the page is routed by ADDetailWebClient, which shares
 * wxPayPending and referer with this activity. onResume reloads a saved callback URL while a pay
 * is pending, and onDestroy clears that URL and the flag.
 */
package com.braredex.norbeza.activitys;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.braredex.norbeza.AppConfig;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.ADFromWebAppFirstResult;
import com.braredex.norbeza.model.bean.GuangGao;
import com.braredex.norbeza.umshare.BaseShareBean;
import com.braredex.norbeza.utils.AdRouter;
import com.braredex.norbeza.utils.AnalyticsUtils;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.DeepLinkRouter;

import java.util.HashMap;
import java.util.Map;

import app.event.BaseEvent;
import app.event.DefaultFlagsEvent;
import app.event.AdPageReloadEvent;

/**
 * 广告详情的Web页面
 */
public class ADDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rightBtn)
    ImageButton rightBtn;
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.bridgeWebView)
    BridgeWebView bridgeWebView; // 展示web页面

    /**
     * Raw value of the "adlink" extra, or null when it is absent; with no link, setupWebView loads
     * nothing and syncCookies skips its work.
     */
    public String adLink; // 页面连接
    public String title; // 页面标题
    public String remark;
    public String iconPic; // 分享页面icon

    /**
     * Kept exactly as received; adInfo is parsed from it only when it is non-empty.
     */
    public String json; // 广告json实体，换成广告的bean

    /**
     * Stays null without usable JSON; its event_name is logged when the page loads and its
     * backEventName when the activity is destroyed.
     */
    public GuangGao adInfo; // 页面bean

    @BindView(R.id.title)
    TextView mtitle;

    boolean firstLoad=true;// 第一次加载

    /**
     * Sent as the Referer header by ADDetailWebClient on every URL it loads into the WebView
     * itself.
     */
    public String referer="http://exampleapp.example";

    /**
     * Set by ADDetailWebClient after it launches a weixin pay URL. While true, each overridden URL
     * is saved under wxCallbackUrl and onResume reloads it. It is reset only in onDestroy.
     */
    public boolean wxPayPending=false;//是否有微信支付的标识

    /**
     * Changed only when the intent carries is_show_share_webview; otherwise the share button stays
     * hidden.
     */
    private boolean showShareButton=false;// 显示分享按钮

    public Intent intent;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_ad_detail2;
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void firstRequest(int page) {

    }

    @Override
    public void initData() {
        // Every extra is optional; a field whose key is missing keeps its default of null or
        // false.
        intent=getIntent();
        if (intent!=null){
            if (intent.hasExtra("adlink")){
                adLink=intent.getStringExtra("adlink");
            }
            if (intent.hasExtra("title")){
                title=intent.getStringExtra("title");
            }
            if (intent.hasExtra("remark")){
                remark=intent.getStringExtra("remark");
            }
            if (intent.hasExtra("icon_pic")){
                iconPic=intent.getStringExtra("icon_pic");
            }
            if (intent.hasExtra("is_show_share_webview")){
                showShareButton=intent.getBooleanExtra("is_show_share_webview", true);
            }
            if (intent.hasExtra("json")){
                json=intent.getStringExtra("json");
                if (!CommonUtils.isNullOrEmpty(json)){
                    Gson gson = new Gson();
                    adInfo = gson.fromJson(json, GuangGao.class);
                }
            }
            // Runs even when adLink is null; handleLaunchUri catches the resulting parse failure
            // itself.
            handleLaunchUri(adLink);// 加载的url处理
        }
    }

    @Override
    public void initView() {
        // Depends on initData having filled title; a null title leaves the header empty until
        // onReceivedTitle supplies the page's own title.
        mtitle.setText(title);
        if(showShareButton){
            // 显示分享按钮
            rightBtn.setVisibility(View.VISIBLE);
            rightBtn.setImageDrawable(getResources().getDrawable(R.drawable.share_btn));
            rightBtn.setOnClickListener(this);
        }

        // Records which link opened this page, using the raw adLink without the added parameters.
        final HashMap<String,String> data=new HashMap<>();
        data.put("source_path",adLink);
        AnalyticsUtils.onEventWithData(mApp, "UH_02074", data);

        setupWebView();
    }

    @Override
    public void onClick(View v) {
        // Builds the share payload and falls back to the app name for both title and desc. For
        // example, with title null and remark "Sale", the share gets the app name as title and
        // "Sale" as desc. The icon is set only when iconPic is non-empty.
        if(v==rightBtn){
            // 分享
            try {
                Map<String,Boolean > shareConfig=new HashMap<>(); // 分享的项目配置
                shareConfig.put("wework",true);
                BaseShareBean baseShareBean = new BaseShareBean();
                baseShareBean.title = AppConfig.isDis?getString(R.string.app_name_dis):getString(R.string.app_name);
                if(!CommonUtils.isNullOrEmpty(title)){
                    baseShareBean.title=title;
                }
                baseShareBean.desc= AppConfig.isDis?getString(R.string.app_name_dis):getString(R.string.app_name);
                if(!CommonUtils.isNullOrEmpty(remark)){
                    baseShareBean.desc=remark;
                }
                baseShareBean.link=adLink;
                if(!CommonUtils.isNullOrEmpty(iconPic)){
                    baseShareBean.icon=iconPic;
                }
                HashMap<String, String> message = new HashMap<String, String>();
                // The bean and the share config both travel as JSON strings inside one map, so
                // TransparentActivity has to decode them.
                message.put("msg", new Gson().toJson(baseShareBean));
                message.put("shareConfig",new Gson().toJson(shareConfig));
                // The data URI names the share script that TransparentActivity is to show; isFull
                // asks for the full-screen form.
                Intent it=new Intent(ADDetailActivity.this,TransparentActivity.class);
                it.setData(Uri.parse("http:/dist/js/shareCover.js"));
                it.putExtra("message",message);
                it.putExtra("isFull",true);
                startActivity(it);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 配置webview
     */
    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    private void setupWebView() {
        // These settings must be in place before the loadUrl call at the end of this method,
        // because the first page load already uses them.
        bridgeWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        bridgeWebView.getSettings().setJavaScriptEnabled(true);// 支持JavaScript
        bridgeWebView.getSettings().setSupportZoom(false);// 不支持缩放
        bridgeWebView.getSettings().setBuiltInZoomControls(false);// 不显示webview缩放按钮
        bridgeWebView.getSettings().setUseWideViewPort(true);// 扩大比例的缩放
        bridgeWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);// 默认缓存策略
        bridgeWebView.getSettings().setLoadWithOverviewMode(true);// 自适应屏幕
        bridgeWebView.getSettings().setDomStorageEnabled(true);
        bridgeWebView.getSettings().setTextZoom(100);// 固定文字缩放比例,防止系统字体大小影响页面布局

        // Appends a fixed suffix directly to the system user agent so that pages can recognise
        // this app's WebView.
        String ua = bridgeWebView.getSettings().getUserAgentString() +"Exampleapp-android";
        bridgeWebView.getSettings().setUserAgentString(ua);
        bridgeWebView.setVerticalScrollBarEnabled(false);

        bridgeWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        // Lets http subresources load on https pages where the WebView judges this compatible.
        bridgeWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        bridgeWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // 设置自动下载功能
        bridgeWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                // Downloads are not handled in the WebView; the URL is handed to whatever app
                // handles ACTION_VIEW for it.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // ADDetailWebClient decides for every navigated URL whether it opens externally, goes to a
        // deep link or loads in this WebView.
        bridgeWebView.setWebViewClient(new ADDetailWebClient(this, bridgeWebView));

        bridgeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // progressBar becomes null once the view binding is cleared, so a late progress
                // callback must not touch it.
                if(progressBar!=null){
                    // At 100 the bar hides, and any lower value shows it again, so each new
                    // navigation brings the bar back.
                    if(newProgress == 100){
                        progressBar.setVisibility(View.GONE);
                    }else{
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(newProgress);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // 当页面标题为空的时候使用webview里面的标题
                if(CommonUtils.isNullOrEmpty(ADDetailActivity.this.title)){
                    if(mtitle!=null&&!CommonUtils.isNullOrEmpty(title)){
                        mtitle.setText(title);
                        ADDetailActivity.this.title=title;
                    }
                }
            }
        });
        // WebView内跳原生APP
        bridgeWebView.registerHandler("houseDetailFromWebApp", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                // The page is answered with an empty result before parsing, so it learns nothing
                // about whether routing happened.
                callBackFunction.onCallBack("");
                ADFromWebAppFirstResult webResult=null;
                if(data==null){
                    return;// 如果json是空的,什么都不做
                }
                try{
                    Gson gson = new Gson();
                    // A parse failure leaves webResult null, and then nothing is opened.
                    webResult=gson.fromJson(data,ADFromWebAppFirstResult.class);
                }catch (Exception e){
                    // json 解析错误
                    e.printStackTrace();
                }
                if(webResult!=null){
                    // Only linktype 1 is routed natively; housetype is passed on as a string
                    // together with the link.
                    if(webResult.linktype==1){
                        // 跳到原生详情页面
                        AdRouter.openHouseDetail(mActivity, String.valueOf(webResult.housetype), webResult.adlink,null);
                    }
                }
            }
        });
        // 监听城市切换,只回调空结果
        bridgeWebView.registerHandler("cityDidSelect", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                callBackFunction.onCallBack("");
            }
        });
        // 监听返回,WebView内点击返回的事件
        bridgeWebView.registerHandler("goBack", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                // Closes the activity at once and ignores the WebView history that the back key
                // would walk through.
                finish();// 结束掉
            }
        });
        // 监听登录,在h5内部调用原生登录页面
        bridgeWebView.registerHandler("signIn", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                // No result goes back to the page; onEvent syncs the cookies and reloads when a
                // DefaultFlagsEvent arrives.
                mApp.requestLoginWithRedirect(ADDetailActivity.this, "true");
            }
        });

        // Worked example: when logged in with cust_id 42, the result is
        // "u_user=42&u_device=andriod&u_from=sampleappapp". When logged out or with an empty
        // cust_id, only the device and source pair is used.
        String urlString = "";
        if (ZZApplication.getInstance().isLoggedIn()
                && !CommonUtils.isNullOrEmpty(ZZApplication.getInstance().userInfo.cust_id)) {
            urlString = "u_user=" + ZZApplication.getInstance().userInfo.cust_id;
        }
        if (!CommonUtils.isNullOrEmpty(urlString)) {
            urlString += "&u_device=andriod&u_from=sampleappapp";
        } else {
            urlString = "u_device=andriod&u_from=sampleappapp";
        }

        // With an empty link, no page is loaded and the WebView stays blank.
        if(!CommonUtils.isNullOrEmpty(adLink)){
            // 加载的url处理
            DeepLinkRouter.handleUrl(adLink);
            String result= CommonUtils.appendUrlParam(adLink,urlString);
            LogUtils.v("result="+result);
            /********* 加载请求WebView **********/
            syncCookies();
            bridgeWebView.loadUrl(result);
        }

        // Logs the ad's own open event when its JSON supplied one.
        if(adInfo!=null&&!CommonUtils.isNullOrEmpty(adInfo.event_name)){
            AnalyticsUtils.onEvent(ADDetailActivity.this,adInfo.event_name);
        }
    }

    // 同步cookies
    private void syncCookies(){
        // The login cookies go only to pages on the app's own domain.
        String ownHost = Uri.parse(AppConfig2.mobileBaseUrl).getHost();
        // A null or empty link gives a null host, which skips the whole sync.
        String adHost = CommonUtils.isNullOrEmpty(adLink) ? null : Uri.parse(adLink).getHost();
        if(mApp.isLoggedIn() && adHost != null && adHost.endsWith(ownHost.substring(ownHost.indexOf('.')))){
            String cookiesTokenStr = "access_token=" + mApp.getLoginData().access_token;
            String velneniaTokenStr = "norbeza_token=" + mApp.getLoginData().norbeza_token;
            CookieManager cookieManager = CookieManager.getInstance();
            // Drops every session cookie in the WebView, not only this domain's, before the fresh
            // token cookies are written.
            cookieManager.removeSessionCookies(null);
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(adLink, cookiesTokenStr);
            cookieManager.setCookie(adLink, "appid=2");
            cookieManager.setCookie(adLink, velneniaTokenStr);
            // Persists the three cookies immediately instead of waiting for the WebView's periodic
            // sync.
            cookieManager.flush();
            LogUtils.v("Cookies synced for adLink");
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the WebView's paused and resumed state in step with the activity.
        bridgeWebView.onResume();

        if(wxPayPending){
            // 微信支付完成回到APP界面,加载记录的回调地址
            LogUtils.v("onResume");
            // wxCallbackUrl holds the last URL that ADDetailWebClient saw while a pay was pending;
            // an empty value leaves the current page as it is.
            String lastUrlString = SPUtils.getInstance().getString("wxCallbackUrl");
            if(!CommonUtils.isNullOrEmpty(lastUrlString)){
                bridgeWebView.loadUrl(lastUrlString);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        bridgeWebView.onPause();
    }

    @Override
    public void onEvent(BaseEvent event) {
        // AdPageReloadEvent only reloads the page. DefaultFlagsEvent syncs the cookies first, so
        // the reload carries the current login.
        if (event instanceof AdPageReloadEvent) {
            bridgeWebView.reload();
        } else if (event instanceof DefaultFlagsEvent) {
            syncCookies();
            bridgeWebView.reload();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks the WebView history first and leaves the activity only when there is
        // no earlier page.
        if(keyCode == KeyEvent.KEYCODE_BACK&&bridgeWebView.canGoBack()) {
            bridgeWebView.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Inner class, so ADDetailWebClient must extend it through an enclosing ADDetailActivity
     * instance; it adds nothing to BridgeWebViewClient.
     */
    class BridgeWebClient extends BridgeWebViewClient{

        public BridgeWebClient(BridgeWebView webView) {
            super(webView);
        }
    }


    @Override
    public void onDestroy() {
        // Logs the ad's leave event when its JSON supplied one.
        if(adInfo!=null&&!CommonUtils.isNullOrEmpty(adInfo.backEventName)){
            AnalyticsUtils.onEvent(ADDetailActivity.this,adInfo.backEventName);
        }

        bridgeWebView.destroy();

        // The callback URL is stored app-wide, so it is emptied here together with the flag when
        // this page goes away.
        SPUtils.getInstance().put("wxCallbackUrl","");
        wxPayPending=false;
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 处理页面链接中的xcode参数
     */
    public void handleLaunchUri(String adlink){
        try{
            // A null adlink makes this parse throw, and a non-hierarchical URI makes
            // getQueryParameter throw; the catch below only logs either case.
            Uri uri = Uri.parse(adlink);
            String v2 = uri.getQueryParameter("xcode");
            if(!CommonUtils.isNullOrEmpty(v2)){
                // 如果这个xcode是空的,就不去覆盖v2的值
                SPUtils.getInstance().put(AppConfig.V2, v2);
            }
            LogUtils.v("唤起的app有xcode:"+v2);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
