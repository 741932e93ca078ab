package app.window;

import androidx.annotation.RestrictTo;

/**
 * Reports whether a {@link WindowLayoutComponent} is supported; always false.
 */
public final class WindowExtensionsSupport {

    /**
     * The argument is ignored, so any component, including null, gives false.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static boolean isSupported(WindowLayoutComponent windowLayoutComponent) {
        return false;
    }
}
