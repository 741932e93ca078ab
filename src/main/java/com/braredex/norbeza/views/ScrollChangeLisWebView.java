/*
 * Extends the platform WebView so that every scroll-position change, after the base class has
 * handled it, is passed on to one callback set through a setter, with the new and previous
 * horizontal and vertical scroll offsets.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ScrollChangeLisWebView extends WebView {
    public OnCustomScrollChangeListener listener;

    public ScrollChangeLisWebView(Context context) {
        super(context);
    }
    public ScrollChangeLisWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollChangeLisWebView(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is read on every scroll, so it has to be registered before the view can
        // scroll.
        listener.onCustomScroll(l,t,oldl,oldt);
    }
    public void setOnCustomScrollChangeListener(OnCustomScrollChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCustomScrollChangeListener {
        public void onCustomScroll(int l, int t, int oldl, int oldt);
    }
}
