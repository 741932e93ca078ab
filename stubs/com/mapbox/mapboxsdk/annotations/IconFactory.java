// Stand-in for the Mapbox Android SDK's com.mapbox.mapboxsdk.annotations.IconFactory: makes marker
// icons.
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class IconFactory {
    private static IconFactory instance;

    private IconFactory() {
    }

    public static synchronized IconFactory getInstance(Context context) {
        if (instance == null) {
            instance = new IconFactory();
        }
        return instance;
    }

    /**
     * Wraps the drawable as is, whereas Mapbox first draws it into a bitmap.
     */
    public Icon fromDrawable(Drawable drawable) {
        return new Icon(drawable);
    }
}
