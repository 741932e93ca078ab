/*
 * Bitmap transformation that center-crops an image to the requested size and then rounds its
 * corners. transform first lets the CenterCrop base class scale and crop the image to outWidth by
 * outHeight. roundCorners then draws that result through a BitmapShader into a same-sized
 * ARGB_8888 bitmap, as a rounded rectangle. The radius is in output pixels, is set in a
 * constructor and is rounded into getCacheKeyId.
 */
package com.braredex.norbeza.glide.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

public class RoundedCenterCrop extends CenterCrop {
    private float radius = 10.0f;

    /**
     * Delegates with a radius of 10 pixels.
     */
    public RoundedCenterCrop(Context context) {
        this(context, 10);
    }

    public RoundedCenterCrop(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Rounding runs after the crop, so the radius applies to the final bitmap: a 1000x500
        // source cropped to 200x200 gets 10 px corners on the 200x200 result.
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCorners(pool, bitmap);
    }

    public String getCacheKeyId() {
        // Math.round turns the float radius into a whole number, so a radius of 10 gives the class
        // name followed by "10".
        return getClass().getName() + Math.round(radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

    // Draws the source into a same-sized ARGB_8888 bitmap with rounded corners.
    private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // Reusing a pooled bitmap saves an allocation; createBitmap below is used when the pool
        // returns null.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        final Paint paint = new Paint();
        // The shader paints source pixels at matching positions; since the rectangle equals the
        // source size, CLAMP never has to extend edges, and anti-aliasing smooths the curved
        // corners.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        return result;
    }
}
