// Stand-in for the JsBridge library's com.github.lzyzsd.jsbridge.BridgeWebView: a framework WebView
// with a named-handler bridge. registerHandler keeps each handler; a page's call by name
// (callFromPage, as the page's script would call) reaches its handler with the data, and the
// handler's answer goes back to the page. What native code sends to the page (callHandler, send,
// and answers to the page's calls) is recorded as messages; the page answers a native call with
// respondFromPage.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final List<Message> sentToPage = new ArrayList<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        if (handlerName != null) {
            messageHandlers.remove(handlerName);
        }
    }

    public BridgeHandler getHandler(String handlerName) {
        return messageHandlers.get(handlerName);
    }

    /** Calls the page's handler of that name with the data; the page's answer reaches responseCallback. */
    public void callHandler(String handlerName, String data, CallBackFunction responseCallback) {
        doSend(handlerName, data, responseCallback);
    }

    /** Sends data to the page's default handler. */
    public void send(String data) {
        send(data, null);
    }

    public void send(String data, CallBackFunction responseCallback) {
        doSend(null, data, responseCallback);
    }

    /**
     * Nothing reaches a page here: the message is only added to sentToPage, while the library's
     * BridgeWebView hands it to the page through JavaScript and holds messages until the page has
     * loaded.
     */
    private void doSend(String handlerName, String data, CallBackFunction responseCallback) {
        Message m = new Message();
        if (data != null) {
            m.setData(data);
        }
        if (responseCallback != null) {
            // The library stamps these ids with thread time from SystemClock, not with wall-clock
            // time.
            String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
            responseCallbacks.put(callbackId, responseCallback);
            m.setCallbackId(callbackId);
        }
        if (handlerName != null && handlerName.length() > 0) {
            m.setHandlerName(handlerName);
        }
        sentToPage.add(m);
    }

    /** Every message native code sent to the page, in order. */
    public List<Message> getSentMessages() {
        return new ArrayList<>(sentToPage);
    }

    /**
     * The page calls a native handler by name (no name: the default handler), as its script would.
     * The handler's answer is recorded as a response message to the page and also handed to
     * pageCallback when given. Returns false when no handler has that name.
     */
    public boolean callFromPage(String handlerName, String data, final CallBackFunction pageCallback) {
        BridgeHandler handler = handlerName == null || handlerName.isEmpty() ? defaultHandler : messageHandlers.get(handlerName);
        if (handler == null) {
            return false;
        }
        final String callbackId = "JS_CB_" + (++uniqueId);
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String responseData) {
                Message response = new Message();
                response.setResponseId(callbackId);
                response.setResponseData(responseData);
                sentToPage.add(response);
                if (pageCallback != null) {
                    pageCallback.onCallBack(responseData);
                }
            }
        });
        return true;
    }

    /** The page answers an earlier native call (callHandler/send) identified by its callback id. */
    public boolean respondFromPage(String callbackId, String responseData) {
        CallBackFunction f = responseCallbacks.remove(callbackId);
        if (f == null) {
            return false;
        }
        f.onCallBack(responseData);
        return true;
    }
}
