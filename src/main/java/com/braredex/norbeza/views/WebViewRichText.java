/*
 * Embeds a WebView that shows an HTML string inside a Weex component and reports its size and
 * scrolling back to that component. setContent loads the HTML and, after 500 ms, gives the
 * component a measurement that measures the WebView with at most 2000px of height. It also fires
 * "isScrollend" near the bottom of the page and "updateHeight" on every layout change.
 * setComponent must be called before any of these callbacks run, since each of them uses
 * component.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.R;

import java.util.HashMap;

import org.apache.weex.layout.ContentBoxMeasurement;
import org.apache.weex.ui.component.WXComponent;

public class WebViewRichText extends RelativeLayout {
    private Context context;
    private WXComponent component;
    private ScrollChangeLisWebView webView;

    public WebViewRichText(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WebViewRichText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated into this layout, so R.id.webView must exist in weex_webview_richtext or
        // webView stays null.
        layoutInflater.inflate(R.layout.weex_webview_richtext, this);

        webView = findViewById(R.id.webView);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setComponent(WXComponent component) {
        this.component = component;
    }

    public void setContent(String content) {
        webView.setVerticalScrollBarEnabled(false);//不显示纵向滚动条
        // A null base URL and UTF-8 encoding; relative links in content therefore have no base to
        // resolve against.
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        // The Handler is bound to the looper of the calling thread, so setContent must be called
        // from a thread that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                component.setContentBoxMeasurement(new ContentBoxMeasurement() {
                    @Override
                    public void layoutBefore() {
                    }

                    @Override
                    public void layoutAfter(float paramWidth, float paramHeight) {

                    }

                    @Override
                    public void measureInternal(float paramWidth, float paramHeight, int widthMode, int heightMode) {
                        // These fields belong to ContentBoxMeasurement; they are zeroed first so
                        // that a RuntimeException below leaves the size as 0 by 0.
                        mMeasureWidth = 0;
                        mMeasureHeight = 0;
                        try {
                            int specWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                            // Width unconstrained, height capped at 2000px, so content taller than
                            // that is reported as at most 2000.
                            int specHeight = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST);


                            webView.measure(specWidth, specHeight);

                            mMeasureWidth = webView.getMeasuredWidth();
                            mMeasureHeight = webView.getMeasuredHeight();
                            component.updateAttrs(component);

                            LogUtils.v("高度：" + mMeasureHeight);
                        } catch (RuntimeException ignore) {
                        }
                    }
                });
            }
        }, 500);

        this.webView.setOnCustomScrollChangeListener(new ScrollChangeLisWebView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScroll(int l, int t, int oldl, int oldt) {
                // getContentHeight is in CSS pixels, so it is scaled to screen pixels. For
                // example, 1000 × 1.5 = 1500; with a view height of 800 and scrollY of 695, the
                // distance is 5, which is below 10, so the event fires.
                float webViewContentHeight = webView.getContentHeight() * webView.getScale();
                float distanceToBottom = webViewContentHeight - (webView.getHeight() + webView.getScrollY());
                // 允许误差存在
                boolean scrollToBottom = distanceToBottom < 10;
                if (scrollToBottom) {
                    LogUtils.v("已经滑到底部");
                    HashMap<String, Object> paramsMap = new HashMap<>();
                    // Fires on every scroll event within 10px of the bottom, not only once.
                    component.fireEvent("isScrollend", paramsMap);
                }
            }
        });
        webView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                LogUtils.v("onLayoutChange");
                // Measures with the same limits as measureInternal, so the reported height is
                // capped at 2000px too.
                int specWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int specHeight = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST);
                webView.measure(specWidth, specHeight);
                int mMeasureWidth = webView.getMeasuredWidth();
                int mMeasureHeight = webView.getMeasuredHeight();
                HashMap<String, Object> paramsMap = new HashMap<>();
                paramsMap.put("height", mMeasureHeight);
                component.fireEvent("updateHeight", paramsMap);

                LogUtils.v("高度：" + mMeasureHeight);
            }
        });
    }
}
