/*
 * A ListView whose vertical fading edge is turned on with a 40 dp length in every constructor. It
 * forces the bottom edge strength to 0, so only the top edge fades.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class FadingEdgeTopListView extends ListView {

    public FadingEdgeTopListView(Context context) {
        super(context);
        initFadingEdge();
    }

    public FadingEdgeTopListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initFadingEdge();
    }

    public FadingEdgeTopListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initFadingEdge();
    }

    public FadingEdgeTopListView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initFadingEdge();
    }

    // dp 转 px 工具方法
    private int dpToPx(int dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // The 0.5 rounds to the nearest pixel: at density 2.75, 40 dp gives (int)(110.5) = 110.
        return (int) (dp * scale + 0.5f);
    }

    // 设置渐变长度
    private void initFadingEdge() {
        // 启用垂直滚动渐变
        setVerticalFadingEdgeEnabled(true);
        // 渐变长度 40dp
        setFadingEdgeLength(dpToPx(40));
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        // Keeps the default top strength, which depends on how far the list is scrolled.
        return super.getTopFadingEdgeStrength();
    }

    // 禁用底部渐变
    @Override
    protected float getBottomFadingEdgeStrength() {
        return 0f;
    }
}
