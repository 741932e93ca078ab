/*
 * Exposes the player's protected playback state field through a public getter so code outside the
 * class can read it; all playback behaviour comes unchanged from JzvdStd.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The video player of the new-house picture/video pager; getPlayStatus tells the pager whether it is
 * playing (Jzvd.STATE_* values).
 */
public class CustomJzvd extends JzvdStd {

    public CustomJzvd(Context context) {
        super(context);
    }

    public CustomJzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the field as it is at the moment of the call.
     */
    public int getPlayStatus() {
        return state;
    }
}
