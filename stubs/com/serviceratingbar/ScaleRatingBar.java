// Stand-in for ome450901's SimpleRatingBar (in the app's com.serviceratingbar form) ScaleRatingBar: a
// BaseRatingBar whose stars pop (scale up and back) as they become filled.
package com.serviceratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ScaleRatingBar extends BaseRatingBar {

    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onStarShown(View star, boolean filled) {
        if (filled && star.getScaleX() == 1f && isAttachedToWindow()) {
            star.setScaleX(1.2f);
            star.setScaleY(1.2f);
            star.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
        }
    }
}
