// Stand-in for the JsBridge library's com.github.lzyzsd.jsbridge.BridgeWebViewClient: the
// WebViewClient of a BridgeWebView; pages load in the view itself.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Overrides nothing, unlike the library's client, which handles the bridge's URLs and injects the
 * bridge script.
 */
public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    public BridgeWebView getBridgeWebView() {
        return webView;
    }
}
