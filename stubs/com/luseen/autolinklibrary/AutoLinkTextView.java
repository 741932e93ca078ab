// Stand-in for luseen's AutoLinkTextView com.luseen.autolinklibrary.AutoLinkTextView: a TextView that
// turns the kinds of links it is asked to detect into clickable spans. The app asks for none, so it
// shows its text as a plain TextView does.
package com.luseen.autolinklibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoLinkTextView extends TextView {

    /**
     * Adds nothing to TextView: it has no link modes, spans or link click listener, unlike
     * luseen's class.
     */
    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
