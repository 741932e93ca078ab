/*
 * Glide bitmap transformation that blurs the decoded image with FastBlur at a fixed radius.
 * equals, hashCode and the disk cache key all derive from the radius, so Glide reuses memory and
 * disk cache entries only between instances with the same radius.
 */
package com.braredex.norbeza.utils;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.internal.FastBlur;

/**
 * 图片模糊效果处理
 */
public class BlurTransformation extends jp.wasabeef.glide.transformations.BitmapTransformation {

    /**
     * ID joined with the radius forms the disk cache key; for example, radius 25 hashes ID + "25".
     */
    private static final String ID = "com.example.BlurTransformation";

    private int blurRadius;

    /**
     * @param blurRadius　模糊半径
     */
    public BlurTransformation(int blurRadius) {
        this.blurRadius = blurRadius;
    }

    @Override
    protected Bitmap transform(@NonNull Context context, @NonNull BitmapPool wallpaperBp, @NonNull Bitmap bitmap, int outWidth, int outHeight) {
        // The pool and the requested output size are ignored, so the blur runs at the bitmap's own
        // size.
        return FastBlur.blur(bitmap, blurRadius, false);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).blurRadius == blurRadius;
    }

    @Override
    public int hashCode() {
        // The hash grows by 10 per radius step, so distinct radii give distinct hashes; radius 3
        // gives 2061813535.
        return 2061813505 + blurRadius * 10;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update((ID + blurRadius).getBytes(Key.CHARSET));
    }

}
