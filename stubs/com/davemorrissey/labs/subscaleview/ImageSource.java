// Stand-in for davemorrissey's subsampling-scale-image-view com.davemorrissey.labs.subscaleview.ImageSource:
// where a SubsamplingScaleImageView gets its image: a bitmap in memory, or a file path / URI.
package com.davemorrissey.labs.subscaleview;

import android.graphics.Bitmap;
import android.net.Uri;

public final class ImageSource {

    final Bitmap bitmap;
    final Uri uri;

    private ImageSource(Bitmap bitmap, Uri uri) {
        this.bitmap = bitmap;
        this.uri = uri;
    }

    public static ImageSource bitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw new NullPointerException("Bitmap must not be null");
        }
        return new ImageSource(bitmap, null);
    }

    /** A URI string (file://, content://, android.resource://) or a plain file path. */
    public static ImageSource uri(String uri) {
        if (uri == null) {
            throw new NullPointerException("Uri must not be null");
        }
        Uri parsed = Uri.parse(uri);
        if (parsed.getScheme() == null) {
            parsed = Uri.fromFile(new java.io.File(uri));
        }
        return new ImageSource(null, parsed);
    }
}
