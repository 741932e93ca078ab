/*
 * Hosts a JavaScript-bridge web view that shows the logged-in user's promotion page. It serves
 * three bridge calls from that page: opening a share panel, downloading a poster image to the
 * public Pictures directory, and copying a promotion code to the clipboard. initView binds the
 * view and registers the handlers, and firstRequest loads promotionInfo.url only when the user is
 * logged in. Back presses step through the page history before leaving the activity.
 */
package com.braredex.norbeza.activitys;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.umeng.socialize.media.UMImage;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.TuiGuangCopyResult;
import com.braredex.norbeza.model.TuiGuangSaveResult;
import com.braredex.norbeza.model.TuiGuangShareResult;
import com.braredex.norbeza.model.bean.ShareItem;
import com.braredex.norbeza.utils.ShareManager;
import com.braredex.norbeza.utils.ToastFactory;

/**
 * description：申请推广员
 */
public class ApplyPromoterActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.webView)
    BridgeWebView webView;
    private ShareManager shareManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_promoter);
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
    }

    @Override
    public String getTitleString() {
        // The title comes from the same promotionInfo whose url firstRequest loads; when logged
        // out, an empty title is returned without reading the user info.
        return mApplication.isLogin() ? mApplication.mUserInfo.promotionInfo.title : "";
    }

    @Override
    public void initView() {
        // Binding must come before every use of webView below, because the field stays null until
        // ButterKnife assigns it.
        ButterKnife.bind(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Page alert() calls become toasts. Confirming the result and returning true marks
                // the alert as handled, so no native dialog appears and the page script continues.
                ToastFactory.showToast(mActivity, message);
                result.confirm();
                return true;
            }
        });
        webView.setDefaultHandler(new DefaultHandler());
        //调起分享界面
        webView.registerHandler("shareActionObjcCallback", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                ShareItem shareItem = new ShareItem();
                TuiGuangShareResult tuiGuangShareResult = new Gson().fromJson(data, TuiGuangShareResult.class);
                shareItem.title = tuiGuangShareResult.title;
                // The description and link are joined with no separator, so desc "Join" and link
                // "L" give the share text "JoinL".
                shareItem.shareContent = tuiGuangShareResult.desc + tuiGuangShareResult.link;
                shareItem.targetUrl = tuiGuangShareResult.link;
                shareItem.umImage = new UMImage(mActivity, tuiGuangShareResult.icon);
                // Kept in a field so onActivityResult can forward share results to the most recent
                // ShareManager; each share request replaces it.
                shareManager = new ShareManager(mActivity, shareItem);
                shareManager.openShare();
            }
        });
        //推广海报保存到手机
        webView.registerHandler("saveActionObjcCallback", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                TuiGuangSaveResult tuiGuangSaveResult = new Gson().fromJson(data, TuiGuangSaveResult.class);
                Uri uri = Uri.parse(tuiGuangSaveResult.qrImgUrl);
                String serviceString = Context.DOWNLOAD_SERVICE;
                DownloadManager downloadManager = (DownloadManager) getSystemService(serviceString);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Every download targets the same file name, taken from resources plus ".jpg", in
                // the public Pictures directory.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, getString(R.string.my_tuiguang_scanner_jpg) + ".jpg");
                request.allowScanningByMediaScanner();
                // The toast names the destination directory and is shown before the request is
                // enqueued, so it appears whether or not the download later completes.
                ToastFactory.showToast(mActivity, getString(R.string.save_hint) + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
                downloadManager.enqueue(request);
            }
        });
        //推广码复制到剪切板
        webView.registerHandler("copyActionObjcCallback", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction callBackFunction) {
                TuiGuangCopyResult tuiGuangCopyResult = new Gson().fromJson(data, TuiGuangCopyResult.class);
                ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Only the code field of the bridge payload goes to the clipboard; the toast shows
                // that code followed by the copy hint.
                cmb.setText(tuiGuangCopyResult.code);
                ToastFactory.showToast(mActivity, tuiGuangCopyResult.code + getString(R.string.copy_hint));
            }
        });
    }

    @Override
    public void firstRequest(int mState) {
        if (mApplication.isLogin()) {
            String url = mApplication.mUserInfo.promotionInfo.url;
            webView.loadUrl(url);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // shareManager stays null until the page first asks to share, so results that arrive
        // before then reach only the base class.
        if (shareManager != null) {
            shareManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // Back first goes to the previous web page; the activity closes normally only when there
        // is no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
