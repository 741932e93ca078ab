/*
 * Keeps the latest orientation value from OrientationEventListener and notifies an optional
 * listener after each change. Callers read the value through getOrientation.
 */
package com.evnora.utils;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 水平方向检测：用来检测当前屏幕方向
 */
public class OrientationDetector extends OrientationEventListener {
    public OrientationDetector(Context context) {
        super(context);
    }

    /**
     * Last angle received in onOrientationChanged. It is 0 until the first event and can be
     * ORIENTATION_UNKNOWN when the device lies flat.
     */
    int Orientation;
    public int getOrientation() {
        return Orientation;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        this.Orientation=orientation;
        if (listener!=null) {
            listener.onOrientationChanged();
        }

    }

    private OrientationChangedListener listener;

    public void setOrientationChangedListener(OrientationChangedListener listener) {
        this.listener = listener;
    }


    public interface OrientationChangedListener {
        void onOrientationChanged();
    }
}
