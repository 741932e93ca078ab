/*
 * Two-state show or hide switch, restricted to the library group; getEntries lists SHOW then HIDE.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

@androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
public
enum ToggleState {
    SHOW,
    HIDE;

    @NotNull
    public static kotlin.enums.EnumEntries<ToggleState> getEntries() {
        return $ENTRIES;
    }

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
