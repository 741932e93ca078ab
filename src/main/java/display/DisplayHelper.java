/*
 * Wraps a Context to query the system DisplayManager by display id, for the full list, or by
 * category. Each method fetches the service again from the stored context, so no display state is
 * cached between calls.
 */
package display;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DisplayHelper {
    /**
     * Category string that can be passed to getDisplaysByCategory to limit the result to displays
     * suited for presentation.
     */
    public static final String CATEGORY_PRESENTATION =
            "android.hardware.display.category.PRESENTATION";

    private final Context context;

    private DisplayHelper(final Context context) {
        this.context = context;
    }

    public static @NonNull DisplayHelper create(final @NonNull Context context) {
        return new DisplayHelper(context);
    }

    /**
     * Returns null when no display has this id.
     */
    public @Nullable Display getDisplay2(final int displayId) {
        return ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplay(displayId);
    }

    public @NonNull Display[] getDisplays2() {
        return ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplays();
    }

    // Returns the displays in the given category; a null category returns all displays.
    public @NonNull Display[] getDisplaysByCategory(final @Nullable String category) {
        return ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplays(category);
    }
}
