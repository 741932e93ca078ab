/*
 * Single-method contract reporting whether an implementation is valid.
 */
package app.analytics;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface Validatable {
    boolean isValid();
}
