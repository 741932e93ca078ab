// Stand-in for the Mapbox Android SDK's com.mapbox.mapboxsdk.annotations.Icon: the picture a marker
// is drawn with.
package com.mapbox.mapboxsdk.annotations;

import android.graphics.drawable.Drawable;

/**
 * Keeps the drawable as given, whereas Mapbox's Icon holds a Bitmap.
 */
public class Icon {
    private final Drawable drawable;

    Icon(Drawable drawable) {
        this.drawable = drawable;
    }
}
