/*
 * Subclasses Fresco's SimpleDraweeView without adding behaviour; each constructor passes its
 * arguments to the matching superclass constructor, so the view inflates from XML with attributes
 * just like its parent.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The app's image view: a Fresco SimpleDraweeView, declared under the app's own name so layouts
 * and view bindings can name it.
 */
public class MySimpleDraweeView extends SimpleDraweeView {

    public MySimpleDraweeView(Context context) {
        super(context);
    }

    public MySimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
