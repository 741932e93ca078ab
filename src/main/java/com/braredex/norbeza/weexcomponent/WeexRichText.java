/*
 * A Weex component that shows HTML from the richContent attribute in a ScrollChangeLisWebView and
 * reports two events back to the page. After loading, it waits 500 ms and measures the web view
 * with an unconstrained width and a height capped at 20000 px. It then fires updateHeight with
 * that height converted to Weex units, so the page can size the component. It also fires
 * isScrollend on each scroll that leaves the bottom of the content within 10 px of the viewport's
 * bottom edge.
 */
package com.braredex.norbeza.weexcomponent;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.views.ScrollChangeLisWebView;

import java.util.HashMap;

import org.apache.weex.WXSDKInstance;
import org.apache.weex.ui.action.BasicComponentData;
import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.ui.component.WXComponentProp;
import org.apache.weex.ui.component.WXVContainer;
import org.apache.weex.utils.WXViewUtils;

public class WeexRichText extends WXComponent<ScrollChangeLisWebView> {

    public WeexRichText(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    //解决文字太长，Html不换行的BUG
    public static String webViewBreak(String body) {
        // Bodies of seven characters or fewer come back unchanged. "<p></p>" is exactly seven
        // characters, so it is never rewritten.
        if (body.length() > 7) {
            if (body.contains("<p>") && body.contains("</p>")) {
                // Only bare <p> tags match. A tag that already has attributes, such as <p
                // class="x">, keeps its original style.
                return body.replaceAll("<p>", "<p style=\"word-wrap:break-word\">");
            }
        }
        return body;
    }

    @WXComponentProp(name = "richContent")
    public void setSText(String richContent) {
        if (!CommonUtils.isNullOrEmpty(richContent)) {
            ScrollChangeLisWebView webView = getHostView();
            webView.setScrollContainer(false);
            webView.setVerticalScrollBarEnabled(false);//垂直方向不显示
            webView.setHorizontalScrollBarEnabled(false);//水平方向不显示
            // A null base URL and a null history URL load the string as standalone HTML, decoded
            // as UTF-8.
            webView.loadDataWithBaseURL(null, webViewBreak(richContent), "text/html", "UTF-8", null);
            // new Handler() binds to the calling thread's Looper, so this method must run on a
            // thread that has one. The measurement runs 500 ms after the load call.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    // AT_MOST 20000 lets the view take its natural height but caps it at 20000 px.
                    int heightSpec = View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST);
                    webView.measure(widthSpec, heightSpec);
                    int measuredWidth = webView.getMeasuredWidth();
                    int measuredHeight = webView.getMeasuredHeight();
                    // The measured pixel height is converted to Weex units before it is sent in
                    // the event.
                    int webHeight = (int) WXViewUtils.getWebPxByWidth(measuredHeight);
                    HashMap hashMap = new HashMap<String, Object>();
                    hashMap.put("height", webHeight);
                    fireEvent("updateHeight", hashMap);
                    LogUtils.v("高度：" + webHeight);
                }
            }, 500);


            webView.setOnCustomScrollChangeListener(new ScrollChangeLisWebView.OnCustomScrollChangeListener() {
                @Override
                public void onCustomScroll(int l, int t, int oldl, int oldt) {
                    // getContentHeight is in CSS pixels, so it is multiplied by getScale to
                    // compare with getHeight and getScrollY, which are in view pixels.
                    float contentHeight = webView.getContentHeight() * webView.getScale();
                    float currentPosition = webView.getHeight() + webView.getScrollY();//当前位置

                    // This fires on every scroll event inside the 10 px margin, so the page can
                    // get isScrollend many times while it stays at the bottom.
                    if (contentHeight - currentPosition < 10) {
                        //说明真正地到达底部了
                        LogUtils.v("已经滑到底部");
                        HashMap hashMap = new HashMap<String, Object>();
                        fireEvent("isScrollend", hashMap);
                    }
                }
            });
        }

    }

    @NonNull
    @Override
    protected ScrollChangeLisWebView initComponentHostView(@NonNull Context context) {
        ScrollChangeLisWebView scrollChangeLisWebView = new ScrollChangeLisWebView(context);
        scrollChangeLisWebView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

            }
        });


        return scrollChangeLisWebView;
    }
}
