/*
 * Extends the JzvdStd player with three hooks. Each overridden state callback runs the player's
 * own handling first and then passes the current state to the OnStateListener. The player listens
 * to its own clicks and routes those on its own area to the ClickBlankListener, while clicks from
 * other views go on to JzvdStd. The full-screen and normal-screen switches set the hosting
 * activity's orientation after the player's own switch.
 */
package com.braredex.norbeza.views;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

/**
 * The app's video player: a JzvdStd that reports every change of play state to its
 * OnStateListener, reports taps on the picture outside the controls to its ClickBlankListener,
 * and in full screen keeps portrait orientation for vertical videos (setFullscreenPortrait(true)).
 */
public class MyJzvdStd extends JzvdStd {

    private OnStateListener onStateListener;
    private ClickBlankListener clickBlankListener;
    /**
     * Read only when entering full screen; leaving full screen always requests portrait.
     */
    private boolean fullscreenPortrait = false;

    public MyJzvdStd(Context context) {
        super(context);
        // Registers the player as its own click listener, so clicks on it reach onClick below with
        // v == this.
        setOnClickListener(this);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setOnstateListener(OnStateListener listener) {
        this.onStateListener = listener;
    }

    public void setOnClickBlankListener(ClickBlankListener listener) {
        this.clickBlankListener = listener;
    }

    /** true keeps portrait orientation in full screen, for videos taller than wide. */
    public void setFullscreenPortrait(boolean portrait) {
        this.fullscreenPortrait = portrait;
    }

    @Override
    public void onClick(View v) {
        // Clicks on the player itself stop here and never reach JzvdStd; clicks from any other
        // view fall through to it.
        if (v == this) {
            if (clickBlankListener != null) {
                clickBlankListener.clickBlank();
            }
            return;
        }
        super.onClick(v);
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        notifyState();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        notifyState();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        notifyState();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        notifyState();
    }

    /**
     * Each state callback calls this after super, so the listener reads state after JzvdStd has
     * handled the change.
     */
    private void notifyState() {
        if (onStateListener != null) {
            onStateListener.onStateChanged(state);
        }
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
        Activity activity = findActivity(getContext());
        if (activity != null) {
            // SENSOR_LANDSCAPE lets the sensor choose either landscape direction.
            activity.setRequestedOrientation(fullscreenPortrait
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    @Override
    public void setScreenNormal() {
        super.setScreenNormal();
        Activity activity = findActivity(getContext());
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private static Activity findActivity(Context context) {
        // Unwraps ContextWrapper layers until an Activity is found; when the chain ends without
        // one it returns null, and callers then leave the orientation alone.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public interface OnStateListener {
        void onStateChanged(int state);
    }

    public interface ClickBlankListener {
        void clickBlank();
    }
}
