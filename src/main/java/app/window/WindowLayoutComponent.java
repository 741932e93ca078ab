package app.window;

import android.content.Context;

import androidx.annotation.RestrictTo;
import androidx.core.util.Consumer;
import androidx.window.layout.WindowLayoutInfo;

import java.util.concurrent.Executor;

import annotations.NonNull2;

/**
 * Source of window layout updates.
 */
public interface WindowLayoutComponent {

    /**
     * Indicates whether this component is available.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    boolean isAvailable();

    /**
     * Sets a listener to be called whenever a WindowLayoutInfo changes.
     *
     * @param context A {@link Context}.
     * @param executor The executor on which the callback must be called
     *                 at.
     * @param callback The listener that consumes the updated WindowLayoutInfo.
     */
    void addWindowLayoutInfoListener(@NonNull2 Context context,
                                     @NonNull2 Executor executor,
                                     @NonNull2 Consumer<WindowLayoutInfo> callback);

    /*
     * Remove a listener for WindowLayoutInfo updates.
     */
    void removeWindowLayoutInfoListener(@NonNull2 Consumer<WindowLayoutInfo> callback);
}
