/*
 * Recurrence kinds, each carrying an optional string type: ONE_TIME has none, so getType returns
 * null for it, while REGULAR and REVOLVING return their lowercase names.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
public
enum RecurrenceType {
    ONE_TIME(null),

    REGULAR("regular"),

    REVOLVING("revolving");

    @NotNull
    public static kotlin.enums.EnumEntries<RecurrenceType> getEntries() {
        return $ENTRIES;
    }

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @Nullable
    private final String type;

    RecurrenceType(String type) {
        this.type = type;
    }

    /**
     * Callers must handle null, which only ONE_TIME yields.
     */
    @Nullable
    public final String getType() {
        return type;
    }
}
