/*
 * Empty interface with no members, restricted to library-group use.
 */
package app.analytics;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ComponentMarker {
}
