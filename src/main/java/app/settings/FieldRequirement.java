package app.settings;

import cg.l_2;

@androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
public
enum FieldRequirement {
    REQUIRED,
    OPTIONAL,
    HIDDEN;

    @l_2
    public static kotlin.enums.EnumEntries<FieldRequirement> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once at class init, so getEntries always returns the same list.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
