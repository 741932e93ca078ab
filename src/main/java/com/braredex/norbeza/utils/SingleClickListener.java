/*
 * Passes a click on to onMultiClick only when at least one second has passed since the last click
 * it accepted.
 */
package com.braredex.norbeza.utils;

import android.view.View;

public abstract class SingleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static, so the one-second gap is shared by every SingleClickListener instance rather than
     * kept per view.
     */
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if ((currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onMultiClick(v);
        }
    }

    public abstract void onMultiClick(View v);
}
