// Stand-in for Apache Weex's org.apache.weex.utils.WXViewUtils: conversion between page units (a
// page is 750 units wide by default) and device pixels, and screen measures.
package org.apache.weex.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import org.apache.weex.WXEnvironment;

public class WXViewUtils {
    public static final int DEFAULT_VIEWPORT = 750;

    public static int getScreenWidth(Context context) {
        if (context == null) {
            context = WXEnvironment.getApplication();
        }
        if (context == null) {
            return DEFAULT_VIEWPORT;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels > 0 ? metrics.widthPixels : DEFAULT_VIEWPORT;
    }

    public static int getScreenWidth() {
        return getScreenWidth(WXEnvironment.getApplication());
    }

    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Page units to device pixels. */
    public static float getRealPxByWidth(float pxValue, int customViewport) {
        if (Float.isNaN(pxValue)) {
            return pxValue;
        }
        return pxValue * getScreenWidth() / (customViewport > 0 ? customViewport : DEFAULT_VIEWPORT);
    }

    public static float getRealPxByWidth(float pxValue) {
        return getRealPxByWidth(pxValue, DEFAULT_VIEWPORT);
    }

    /** Page units to whole device pixels. */
    public static int getRealPxByWidth2(float pxValue, int customViewport) {
        return (int) getRealPxByWidth(pxValue, customViewport);
    }

    public static int getRealPxByWidth2(float pxValue) {
        return getRealPxByWidth2(pxValue, DEFAULT_VIEWPORT);
    }

    /** Device pixels to page units. */
    public static float getWebPxByWidth(float pxValue, int customViewport) {
        if (Float.isNaN(pxValue)) {
            return pxValue;
        }
        return pxValue * (customViewport > 0 ? customViewport : DEFAULT_VIEWPORT) / getScreenWidth();
    }

    public static float getWebPxByWidth(float pxValue) {
        return getWebPxByWidth(pxValue, DEFAULT_VIEWPORT);
    }
}
