/*
 * Two-value validation outcome, VALID or INVALID, restricted to the library group; getEntries
 * returns both in declaration order.
 */
package app.validation;

import org.jetbrains.annotations.NotNull;

@androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
public
enum ValidationStatus {

    VALID,

    INVALID;

    @NotNull
    public static kotlin.enums.EnumEntries<ValidationStatus> getEntries() {
        return $ENTRIES;
    }

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
