package app.validation;

import cg.l_2;

@androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
public
enum FormStatus {

    VALID,

    INVALID;

    @l_2
    public static kotlin.enums.EnumEntries<FormStatus> getEntries() {
        return $ENTRIES;
    }

    /**
     * Shared entries list built once from values(), in declaration order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
