/*
 * Plain ImageView subclass with no behaviour of its own. Every constructor passes straight through
 * to ImageView, so it measures and draws exactly like one and can be declared from XML or code.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The picture slot of the "me" page's upload area; an ImageView under the app's own name so the
 * layout and its view binding can declare it.
 */
public class UploadImageView extends ImageView {

    public UploadImageView(Context context) {
        this(context, null);
    }

    public UploadImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
