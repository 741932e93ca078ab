/*
 * Hosts a bridge web view that loads a map page from app assets. initMap stores the position and
 * loads the page once; onPageFinished marks the page ready and replays the stored position. Before
 * that no script is sent. Drag-end reports from the page become Weex events on the stored
 * component. A touch listener keeps parents from scrolling while the finger is on the map.
 */
package com.braredex.norbeza.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.braredex.norbeza.weexcomponent.WeexPostListingMap;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

/**
 * 发布房源的地图 inside a Weex page: the app's google-maps.html page in a web view, centred on the
 * position given to initMap once the page has loaded. When the user stops dragging the map the page
 * reports the new centre, which goes to the Weex component as a "mapDragend" event;
 * clickLocation moves the map's marker to "lat,lng".
 */
public class PostListingMapView extends FrameLayout {

    /**
     * Loaded from the APK's assets folder.
     */
    private static final String MAP_PAGE = "file:///android_asset/google-maps.html";

    private final BridgeWebView webView;
    private WeexPostListingMap component;
    /**
     * Last position passed to initMap, replayed when the page finishes loading.
     */
    private String pendingPosition;
    /**
     * Scripts are sent only once this is true; until then initMap waits and clickLocation calls
     * are dropped.
     */
    private boolean pageLoaded = false;

    public PostListingMapView(Context context) {
        this(context, null);
    }

    public PostListingMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public PostListingMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webView = new BridgeWebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebViewClient(new BridgeWebViewClient(webView) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Any later onPageFinished, such as after a reload, replays pendingPosition too.
                pageLoaded = true;
                if (pendingPosition != null) {
                    // The position text is pasted into the script as is, so it must be a valid JS
                    // expression.
                    webView.loadUrl("javascript:initMap(" + pendingPosition + ")");
                }
            }
        });
        // The handler name must match the name the page calls; the page's data goes on untouched
        // as "position".
        webView.registerHandler("mapDragend", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                if (component != null) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("position", data);
                    component.fireEvent("mapDragend", params);
                }
                // The page always gets a reply, even when no component is set.
                function.onCallBack("");
            }
        });
        // A drag on the map must not scroll the page around it.
        webView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getParent() != null) {
                    // Blocks parent interception while the finger is down and releases it on up or
                    // cancel.
                    getParent().requestDisallowInterceptTouchEvent(event.getAction() != MotionEvent.ACTION_UP
                            && event.getAction() != MotionEvent.ACTION_CANCEL);
                }
                // Returning false lets the web view still handle the touch itself, so the map
                // still pans.
                return false;
            }
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Loads the map centred on jsonPosition, a JS object such as "{lat: 31.2, lng: 121.4}"; the
     * component receives the map's events.
     */
    public void initMap(String jsonPosition, WeexPostListingMap component) {
        this.component = component;
        this.pendingPosition = jsonPosition;
        // Page ready: move the map now. Not loaded yet: start loading, and onPageFinished uses
        // pendingPosition. Still loading: do nothing and let the stored position be used.
        if (pageLoaded) {
            webView.loadUrl("javascript:initMap(" + jsonPosition + ")");
        } else if (webView.getUrl() == null) {
            webView.loadUrl(MAP_PAGE);
        }
    }

    /** Moves the marker to position, given as "lat,lng". */
    public void clickLocation(String position) {
        if (pageLoaded) {
            // "31.2,121.4" becomes clickLocation(31.2,121.4), two arguments to the page's
            // function.
            webView.loadUrl("javascript:clickLocation(" + position + ")");
        }
    }
}
