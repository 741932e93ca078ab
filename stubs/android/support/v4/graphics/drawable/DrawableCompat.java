// Stand-in for Google's android.support.v4.graphics.drawable.DrawableCompat (support-compat):
// tinting on the framework Drawable (API 21+ tints natively, so wrap hands back the drawable).
package android.support.v4.graphics.drawable;

import android.graphics.drawable.Drawable;

public final class DrawableCompat {

    private DrawableCompat() {
    }

    public static Drawable wrap(Drawable drawable) {
        // Below API 23 the library returns a tint wrapper instead.
        return drawable;
    }

    public static void setTint(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }
}
