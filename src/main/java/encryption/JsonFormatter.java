/*
 * Declares two library-internal formatting operations, each given a key: one for a string value
 * plus an optional card value, one for varargs name-value pairs.
 */
package encryption;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface JsonFormatter {
    @NotNull
    String formatValue(@NotNull String value, @Nullable Object cardValue,
        @NotNull String key);

    @NotNull
    String formatWithPairs(@NotNull String key, @NotNull Pair<String, ? extends Object>... pairs);
}
