package com.jalnenor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class InputBottomBar extends LinearLayout {

    public InputBottomBar(Context context) {
        this(context, null);
    }

    public InputBottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
