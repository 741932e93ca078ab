/*
 * Decides how each URL navigated inside ADDetailActivity's WebView is opened. Weixin pay, alipay
 * and QQ login schemes go to external apps, and the app's own schemes go to DeepLinkRouter. Any
 * other URL is loaded in the same WebView with the activity's referer. The client also sets the
 * activity's wxPayPending flag and, while that flag is set, saves each URL for the activity's
 * onResume to reload.
 */
package com.braredex.norbeza.activitys;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.braredex.norbeza.utils.DeepLinkRouter;

import java.util.HashMap;
import java.util.Map;

class ADDetailWebClient extends ADDetailActivity.BridgeWebClient {
    final ADDetailActivity activity;

    ADDetailWebClient(ADDetailActivity activity, BridgeWebView webView) {
        // A qualified super call is needed because the parent is an inner class of
        // ADDetailActivity and requires this enclosing instance.
        activity.super(webView);
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.v("url:" + url);
        final Map<String, String> extraHeaders = new HashMap<>();// 请求头部
        // This runs before the scheme checks, so once a pay is pending, every URL, including
        // external ones, overwrites the saved callback.
        if (activity.wxPayPending) {
            // 微信支付后记录当前页面的回调地址
            SPUtils.getInstance().put("wxCallbackUrl", url);
        }
        // 微信支付 特殊处理
        if (url.startsWith("weixin://wap/pay?")) {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);

            // On the first pay link the flag is still false at the check above, so the pay URL
            // itself is not saved; the next navigation is.
            activity.wxPayPending = true;
            return true;
        }
        extraHeaders.put("Referer", activity.referer);
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            try {
                activity.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(url)));
            } catch (Exception e) {
                // When no app handles the alipay link, the dialog offers the download page through
                // AlipayInstallListener.
                new AlertDialog.Builder(activity)
                        .setMessage("未检测到支付宝客户端，请安装后重试。")
                        .setPositiveButton("立即安装",
                                new AlipayInstallListener(this))
                        .setNegativeButton("取消", null).show();
            }
        } else if (url.startsWith("wtloginmqq:")) {
            try {
                // 调用唤醒QQ登录
                Intent intent = new Intent(
                        Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
            } catch (Exception e) {
                new AlertDialog.Builder(activity)
                        .setMessage("未检测到支QQ客户端，请安装后重试。")
                        .setNegativeButton("取消", null).show();
            }
        } else if (url.startsWith("sampleapp") || url.startsWith("exampleapp")) {
            DeepLinkRouter.handleSchemeUrl(activity, url);
        } else {
            // Only URLs loaded in the WebView get the Referer header. Returning true on every path
            // means the WebView never loads a URL by itself.
            view.loadUrl(url, extraHeaders);
        }
        return true;
    }

}
