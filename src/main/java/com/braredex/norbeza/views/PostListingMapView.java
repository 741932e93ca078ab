package com.braredex.norbeza.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PostListingMapView extends FrameLayout {

    public PostListingMapView(Context context) {
        this(context, null);
    }

    public PostListingMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostListingMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
