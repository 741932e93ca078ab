package com.braredex.norbeza.views;

import android.content.Context;
import android.util.AttributeSet;
import cn.jzvd.JzvdStd;

public class CustomJzvd extends JzvdStd {

    public CustomJzvd(Context context) {
        this(context, null);
    }

    public CustomJzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
