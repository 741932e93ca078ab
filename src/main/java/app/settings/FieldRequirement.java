/*
 * Three levels for how a field is treated, REQUIRED, OPTIONAL or HIDDEN, restricted to the library
 * group and listed in declaration order by getEntries.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

@androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
public
enum FieldRequirement {
    REQUIRED,
    OPTIONAL,
    HIDDEN;

    @NotNull
    public static kotlin.enums.EnumEntries<FieldRequirement> getEntries() {
        return $ENTRIES;
    }

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
