/*
 * Recording commands, each carrying a fixed integer id read through getId; PAUSE, RECORD and STOP
 * hold 0, 1 and 2, which equal their ordinals only while this declaration order is kept.
 */
package app.audio;

import org.jetbrains.annotations.NotNull;

public enum RecordAction {

    PAUSE(0),

    RECORD(1),

    STOP(2);

    private final int id;

    RecordAction(int id) {
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }

    @NotNull
    public static kotlin.enums.EnumEntries<RecordAction> getEntries() {
        return $ENTRIES;
    }

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
