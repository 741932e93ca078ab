// Stand-in for Google's androidx.appcompat.widget.ResourceManagerInternal: the shared drawable
// loader; on API 21+ the framework loads vector and tinted drawables itself.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ResourceManagerInternal {
    private static ResourceManagerInternal sInstance;

    private ResourceManagerInternal() {
    }

    public static synchronized ResourceManagerInternal get() {
        if (sInstance == null) {
            sInstance = new ResourceManagerInternal();
        }
        return sInstance;
    }

    public synchronized Drawable getDrawable(Context context, int resId) {
        // Always asks the context directly; the library's version goes through its own vector,
        // tint and cache handling first.
        return context.getDrawable(resId);
    }
}
