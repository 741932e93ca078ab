/*
 * Shows a web page whose address, title and share text arrive as intent extras, with a share
 * button in the title bar. initData reads the extras, initView builds the share item from them,
 * and firstRequest sets up the web clients, settings and download handling before loading the
 * page. Loading progress and errors become the base class's content or net-error states, guarded
 * by dataPending so the content state is shown at most once per load. The page's own title later
 * replaces the share title and, when the base class has a title view, the header text.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.umeng.socialize.media.UMImage;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.ShareItem;
import com.braredex.norbeza.utils.ShareManager;

/**
 * 公寓签约--签约流程文本页
 */

public class MainApartmentOrderProcessActivity extends BaseActivity implements View.OnClickListener{

    public Intent mIntent;
    @Bind(R.id.webView1)
    BridgeWebView webview;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn;
    private ShareItem shareItem;
    public String url;
    public String title;
    public String icon_pic;
    public String remark;
    private ShareManager shareManager;

    /**
     * Set back to true by each firstRequest and cleared on the first progress update past 15 or on
     * a load error, so showData(1) runs at most once per load.
     */
    boolean dataPending = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_detail);
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        mIntent = getIntent();
        // Any absent extra leaves url, title or remark null; initView and firstRequest both read
        // these fields.
        if (mIntent != null) {
            url = mIntent.getStringExtra("url");
            title = mIntent.getStringExtra("title");
            remark = mIntent.getStringExtra("remark");
        }
    }

    @Override
    public String getTitleString() {
        return "";
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageDrawable(getResources().getDrawable(
                R.drawable.share_btn));
        rightBtn.setOnClickListener(this);

        // Both share title and share text default to the app name; a non-empty title or remark
        // extra overrides them, and targetUrl is null when no url extra came.
        shareItem = new ShareItem();
        shareItem.title = getString(R.string.app_name);
        if (!TextUtils.isEmpty(title)) {
            shareItem.title = title;
        }
        shareItem.targetUrl = url;
        shareItem.shareContent = getString(R.string.app_name);
        if (!TextUtils.isEmpty(remark)) {
            shareItem.shareContent = remark;
        }
        shareItem.umImage = new UMImage(mActivity, R.drawable.icon_share);

    }

    @Override
    public void firstRequest(int mState) {
        showLoading(0);
        dataPending = true;


        webview.setWebChromeClient(new WebChromeClient(){
            public void onProgressChanged(WebView view, int newProgress) {
                // Content is revealed at the first report above 15 percent: a report of 10 does
                // nothing, the next report of 20 calls showData(1) and clears the flag, so reports
                // of 60 and 100 do not repeat it.
                if (newProgress > 15 && dataPending) {
                    dataPending = false;
                    showData(1);
                }
                super.onProgressChanged(view, newProgress);
            }

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // getTitleString returns an empty string here, so the page title fills the base
                // class's title view whenever that view exists; the qualified super reference is
                // needed because this class's String field title hides the inherited view field.
                if (TextUtils.isEmpty(getTitleString())
                        && MainApartmentOrderProcessActivity.super.title != null) {
                    MainApartmentOrderProcessActivity.super.title.setText(title);
                }

                // Runs even when the header is not updated, so once the page reports a title,
                // sharing uses it instead of the title extra.
                shareItem.title = title;

            }
        });
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Phone links are consumed here: for tel:12345 the dialog receives 12345, and
                // returning true keeps the web view from navigating; every other URL gets the
                // default handling.
                if (url.startsWith("tel:")) {
                    mApplication.showPhoneDialog(mActivity,
                            url.replace("tel:", ""));
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {

                // Clearing the flag first keeps a later progress report from switching back to the
                // content state over the error state.
                dataPending = false;
                showNetError(mState);
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); //支持js打开新窗口
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setSupportZoom(false);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); //设置缓存模式
        webview.getSettings().setLoadWithOverviewMode(true); //缩放至屏幕的大小
        webview.getSettings().setAppCacheEnabled(true); //启用应用缓存
        webview.getSettings().setDomStorageEnabled(true);
        webview.setVerticalScrollBarEnabled(false);//取消Vertical Bar
        webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The whole window is hardware accelerated on every version, while the web view's own
        // layer type below depends on the API level.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);



        if (Build.VERSION.SDK_INT >= 19) {
            // chromium, enable hardware acceleration
            webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // older android version, disable hardware acceleration
            webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // 下载链接交给系统处理
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        // Loading starts only after the clients and listeners above are set, so the first
        // progress, title and error callbacks reach them.
        webview.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        // A new ShareManager is built on each click from the current shareItem, so it carries any
        // title the page has reported since initView.
        if(shareItem!=null) {
            shareManager = new ShareManager(mActivity, shareItem);
            shareManager.openShare();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 设置回退功能
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack(); // goBack()表示返回WebView的上一页面
            // The back key is consumed while the web view has history; only when it has none does
            // the activity's default back handling run.
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the base class's teardown unbinds it.
        webview.destroy();
        super.onDestroy();
    }
}
