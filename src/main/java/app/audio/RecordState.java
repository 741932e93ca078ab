/*
 * Three recording states with no attached data, NONE, PAUSE and PAUSE_RESUME, listed in
 * declaration order by getEntries.
 */
package app.audio;

import org.jetbrains.annotations.NotNull;

public enum RecordState {

    NONE,

    PAUSE,

    PAUSE_RESUME;

    @NotNull
    public static kotlin.enums.EnumEntries<RecordState> getEntries() {
        return $ENTRIES;
    }

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
