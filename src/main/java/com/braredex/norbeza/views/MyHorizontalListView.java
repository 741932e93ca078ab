/*
 * Passes both constructors straight to HorizontalListView and adds no behaviour of its own.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The horizontal list of the picture/video upload strip (UploadImageVideo).
 */
public class MyHorizontalListView extends HorizontalListView {

    public MyHorizontalListView(Context context) {
        super(context);
    }

    public MyHorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
