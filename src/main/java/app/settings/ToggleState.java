package app.settings;

import cg.l_2;

@androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
public
enum ToggleState {
    SHOW,
    HIDE;

    @l_2
    public static kotlin.enums.EnumEntries<ToggleState> getEntries() {
        return $ENTRIES;
    }

    /**
     * The read-only entries list is created once when the enum initializes.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
