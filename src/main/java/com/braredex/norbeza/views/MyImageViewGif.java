/*
 * Has a setGif that hands the source to Glide, which decodes it as an animated GIF and plays it in
 * this view; each call starts a new load into it.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows an animated GIF, loaded from the url or path given with setGif.
 */
public class MyImageViewGif extends ImageView {

    public MyImageViewGif(Context context) {
        this(context, null);
    }

    public MyImageViewGif(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyImageViewGif(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGif(String src) {
        Glide.with(getContext()).asGif().load(src).into(this);
    }
}
