package app.validation;

import cg.l_2;

@androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
public
enum ValidationStatus {

    VALID,

    INVALID;

    @l_2
    public static kotlin.enums.EnumEntries<ValidationStatus> getEntries() {
        return $ENTRIES;
    }

    /**
     * Shared entries list built once from values(), in declaration order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
