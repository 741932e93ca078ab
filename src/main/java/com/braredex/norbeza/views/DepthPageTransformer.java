/*
 * ViewPager calls this for each page with its offset: 0 when centred, -1 one page to the left, 1
 * one page to the right. The right-hand page's translation cancels the pager's own shift, so it
 * stays under the current page.
 */
package com.braredex.norbeza.views;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page change with depth: the page leaving to the left slides away as usual, the page coming from
 * the right stays in place, fading in and growing from 75% as the other one moves off.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        if (position < -1) {
            page.setAlpha(0f);
        } else if (position <= 0) {
            // Every property is reset because a page that was faded and scaled earlier can come
            // back into this band.
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else if (position <= 1) {
            page.setAlpha(1 - position);
            page.setTranslationX(pageWidth * -position);
            // At position 0.5 the page has alpha 0.5, moves back by half its width and scales to
            // 0.75 + 0.25 * 0.5 = 0.875.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else {
            page.setAlpha(0f);
        }
    }
}
