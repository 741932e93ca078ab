// Stand-in for the old Mapbox Android SDK's com.mapbox.mapboxsdk.overlay.Icon: the picture a marker
// is drawn with.
package com.mapbox.mapboxsdk.overlay;

import android.graphics.drawable.Drawable;

public class Icon {
    private final Drawable drawable;

    public Icon(Drawable drawable) {
        this.drawable = drawable;
    }
}
