// Stand-in for the JsBridge library's com.github.lzyzsd.jsbridge.BridgeHandler: native code that
// handles a page's call by name, answering through the function.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
