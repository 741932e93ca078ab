/*
 * Three visibility policy constants, ALWAYS_SHOW, HIDE_FIRST and ALWAYS_HIDE, restricted to the
 * library group and listed in declaration order by getEntries.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

@androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
public
enum VisibilityPolicy {
    ALWAYS_SHOW,
    HIDE_FIRST,
    ALWAYS_HIDE;

    @NotNull
    public static kotlin.enums.EnumEntries<VisibilityPolicy> getEntries() {
        return $ENTRIES;
    }

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
