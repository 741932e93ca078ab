/*
 * Routes navigations of the activity's BridgeWebView by URL scheme. Payment-app and weixin schemes
 * go to external apps, the app's own schemes go to DeepLinkRouter, and http(s) links load in place
 * with a Referer header. The exceptions are PDFs, which open externally, and Word documents, which
 * are rewritten to an online viewer address. It reads and writes the activity's skipNextLoad and
 * referer fields, and after each page finishes it sets the close button and registers
 * toGroupDetail.
 */
package com.braredex.norbeza.activitys;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.utils.DeepLinkRouter;

import java.util.HashMap;
import java.util.Map;

class UrlWebViewClient extends PhoneAuthWebviewActivity.WebClientBase {
    PhoneAuthWebviewActivity activity;

    public UrlWebViewClient(PhoneAuthWebviewActivity owner, BridgeWebView webView) {
        // WebClientBase is an inner class of the activity, so a subclass declared outside it must
        // supply the enclosing instance through this qualified super call.
        owner.super(webView);
        activity = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        LogUtils.v("url:" + url);
        // One-shot: after a document link is rewritten, the next navigation seen here is left to
        // the WebView and the flag is cleared.
        if (activity.skipNextLoad) {
            activity.skipNextLoad = false;
            return false;
        }
        Map<String, String> extraHeaders = new HashMap<>();        //设置请求头
        extraHeaders.put("Referer", activity.referer);
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } catch (Exception e) {
                // 未安装支付宝
                new AlertDialog.Builder(activity)
                        .setMessage("未检测到支付宝客户端，请安装后重试。")
                        .setPositiveButton("立即安装", new AlipayInstallListener(this))
                        .setNegativeButton("取消", null)
                        .show();
            }
            return true;
        }

        if (url.startsWith("nestly") || url.startsWith("roomly")) {
            // 使用自定义路由处理
            DeepLinkRouter.openLink(activity, url);
            return true;
        }

        if (url.startsWith("weixin://")) {
            IWXAPI api = ZZApplication.getInstance().wxApi;

            // Without the app installed, a toast is shown and false lets the WebView try the URL
            // itself.
            if (!api.isWXAppInstalled()) {
                Toast.makeText(activity, activity.getString(R.string.install_wechat), Toast.LENGTH_SHORT).show();
                return false;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
            return true;
        }
        //设置WebViewClient，如果不设置，将由系统处理，比如打开默认浏览器
        if (url.startsWith("http") || url.startsWith("https")) {
            if (url.endsWith(".pdf")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    PackageManager manager = activity.mActivity.getPackageManager();
                    if (intent.resolveActivity(manager) != null) {
                        activity.mActivity.startActivity(intent);
                    } else {
                        Log.e(activity.TAG, "not found open pdf action");
                    }
                } catch (Exception e) {
                    Log.e(activity.TAG, "open pdf file faild");
                }
                return true;
            }
            String docPath = Uri.parse(url).getPath();
            if (docPath != null && (docPath.endsWith(".docx") || docPath.endsWith(".doc"))) {
                String[] split = url.split("//", 2);
                if (split.length > 1) {
                    url = String.format("https://view.officeapps.live.com/op/view.aspx?src=%s", Uri.encode(split[1]));
                    activity.skipNextLoad = true;
                }
            }

            // All other http(s) links load here with the Referer header and return true, so the
            // WebView does not load them a second time.
            webView.loadUrl(url, extraHeaders);
            return true;
        }
        return super.shouldOverrideUrlLoading(activity.webView, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LogUtils.v("onPageFinished");
        // The close button is shown only when the web view has history to step back through.
        if (activity.webView.canGoBack()) {
            activity.closeBtn.setVisibility(View.VISIBLE);
        } else {
            activity.closeBtn.setVisibility(View.GONE);
        }

        // Registered after every page finish, passing this client so the handler can reach the
        // activity.
        activity.webView.registerHandler("toGroupDetail", new GroupDetailJsHandler(this));
    }
}
