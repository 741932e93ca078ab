// Stand-in for the JsBridge library's com.github.lzyzsd.jsbridge.DefaultHandler: handles page
// messages sent without a handler name by acknowledging them.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }
}
