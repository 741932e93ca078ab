package com.braredex.norbeza.glide.callback;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Implementations choose how the size arguments bound the result. The Glide version passes them to
 * override().
 */
public interface ImageLoader {

    /** Returns true iff this {@link ImageLoader} can load GIFs properly. */
    boolean supportsGif();

    /** Loads an animated GIF. */
    void loadGif(Context context, int width, int height, ImageView target, Uri uri);

    /** Loads an image as Bitmap with resize. */
    void loadBitmapResized(Context context, int size, Drawable errorDrawable, ImageView target, Uri uri);

    /** Loads an image. */
    void loadImage(Context context, int width, int height, ImageView target, Uri uri);

    /** Loads a bitmap with placeholder. */
    void loadBitmapPlaceholder(
            Context context, int size, Drawable placeholderDrawable, final ImageView target, Uri uri);
}
