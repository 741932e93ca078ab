/*
 * Replaces the height spec with a very large AT_MOST bound so GridView measures every row. The
 * grid becomes as tall as its content, and any scrolling is left to an enclosing scroll container.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that lays out all its rows at once, for use inside a ScrollView: it measures itself
 * as tall as all its children instead of scrolling them.
 */
public class ThirdServiceGridView extends GridView {

    public ThirdServiceGridView(Context context) {
        this(context, null);
    }

    public ThirdServiceGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThirdServiceGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifted right by two because MeasureSpec keeps the mode in the top two bits, so the full
        // MAX_VALUE would not fit in the size field.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
