/*
 * Single-method contract reporting whether an implementation is enabled.
 */
package app.analytics;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface Loggable {
    boolean isEnabled();
}
