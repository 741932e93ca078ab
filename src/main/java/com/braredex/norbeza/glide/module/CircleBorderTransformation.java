/*
 * Turns a bitmap into a round picture with a colored ring around it, as a Glide transformation.
 * transform paints the picture as a disk into a square pool bitmap, then draws the ring into a
 * bitmap one border width larger and stamps the disk inside it. equals, hashCode and
 * updateDiskCacheKey all depend on width and color, so Glide caches each pair separately.
 */
package com.braredex.norbeza.glide.module;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class CircleBorderTransformation extends BitmapTransformation {

    /**
     * Fixed prefix written into every disk cache key, which keeps these cached results apart from
     * those of other transformations.
     */
    private static final String ID = "com.braredex.velnenia.CircleBorderTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    private int mBorderWidth;
    private int mBorderColor;

    public CircleBorderTransformation(int width,int color) {
        this.mBorderWidth = width;
        this.mBorderColor = color;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CircleBorderTransformation) {
            CircleBorderTransformation other = (CircleBorderTransformation) o;
            // Equality rests only on width and color, which agrees with hashCode and the disk key,
            // so Glide can reuse cached results for identical settings.
            return mBorderWidth == other.mBorderWidth &&  mBorderColor == other.mBorderColor;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1903541735 + ( mBorderWidth * 10000) + mBorderColor;
    }

    @Override
    protected Bitmap transform(
            @NonNull BitmapPool pool,
            @NonNull Bitmap toTransform,
            int outWidth,
            int outHeight) {

        //输出图片直径
        int diameter = Math.min(outWidth, outHeight);
        //缩小后的图片的半径
        float radius = diameter / 2.0f;

        //创建带缩小边框的bitmap
        int borderRadius = mBorderWidth /2;
        toTransform.getWidth();
        toTransform.getHeight();

        // Example: outWidth 100, outHeight 80 and border 6 give diameter 80, radius 40 and
        // borderRadius 3, so the picture disk has radius 37 centered at (40,40); an odd border
        // such as 5 halves down to 2.
        Bitmap insideBitmap = pool.get(diameter, diameter, Bitmap.Config.ARGB_8888);
        // The shader samples toTransform at its own pixel coordinates, with CLAMP repeating edge
        // pixels past its bounds, so no scaling happens here.
        BitmapShader insideShader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        Canvas insideCanvas = new Canvas(insideBitmap);
        Paint insideShaderPaint = new Paint();
        insideShaderPaint.setShader(insideShader);
        insideShaderPaint.setAntiAlias(true);

        insideCanvas.drawCircle(radius, radius,
                radius - borderRadius, insideShaderPaint);

        //创建加上边框宽度的bitmap并画边框
        int backgroundDiameter = mBorderWidth + diameter ;
        // In the example this bitmap is 86 by 86.
        Bitmap backgroundBitmap = pool.get(backgroundDiameter,backgroundDiameter,Bitmap.Config.ARGB_8888);

        Canvas backgroundCanvas = new Canvas(backgroundBitmap);
        Paint borderPaint = new Paint();
        borderPaint.setColor(mBorderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(mBorderWidth);
        borderPaint.setAntiAlias(true);
        // The ring is centered at (43,43) with radius 40, and a 6-wide stroke straddles that
        // radius from 37 to 43, so its inner edge meets the disk drawn next at offset (3,3).
        backgroundCanvas.drawCircle(backgroundBitmap.getWidth() / 2, backgroundBitmap.getHeight() / 2,
                radius, borderPaint);
        //加入无边框bitmap，并左上边距偏移半个边框宽度
        backgroundCanvas.drawBitmap(insideBitmap,borderRadius,borderRadius,null);

        // The result measures min(outWidth, outHeight) plus the border width on each side, not
        // outWidth by outHeight.
        return backgroundBitmap;
    }


    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Width then color as two big-endian ints, so a change to either one changes the disk key.
        byte[] paramBytes = ByteBuffer.allocate(8).putInt(mBorderWidth).putInt(mBorderColor).array();
        messageDigest.update(paramBytes);
    }
}
