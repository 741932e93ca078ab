// Stand-in for Umeng share's com.umeng.socialize.media.UMImage: an image to share, given as a URL,
// a drawable resource, a Bitmap or encoded bytes. Only what the app's callers need.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import com.umeng.socialize.utils.ContextUtil;

public class UMImage extends BaseMediaObject {
    private final String imageUrl;
    private final int resId;
    private final Bitmap bitmap;
    private final byte[] bytes;

    public UMImage(Context context, String imageUrl) {
        this(context, imageUrl, 0, null, null);
    }

    public UMImage(Context context, int resId) {
        this(context, null, resId, null, null);
    }

    public UMImage(Context context, Bitmap bitmap) {
        this(context, null, 0, bitmap, null);
    }

    public UMImage(Context context, byte[] bytes) {
        this(context, null, 0, null, bytes);
    }

    private UMImage(Context context, String imageUrl, int resId, Bitmap bitmap, byte[] bytes) {
        ContextUtil.setContext(context);
        this.imageUrl = imageUrl;
        this.resId = resId;
        this.bitmap = bitmap;
        this.bytes = bytes;
    }
}
