package com.belneto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScreenSideView extends FrameLayout {

    public ScreenSideView(Context context) {
        this(context, null);
    }

    public ScreenSideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenSideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
