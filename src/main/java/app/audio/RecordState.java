package app.audio;

import cg.l_2;

public enum RecordState {

    NONE,

    PAUSE,

    /**
     * Declaration order fixes ordinals and entries order, so reordering changes both.
     */
    PAUSE_RESUME;

    @l_2
    public static kotlin.enums.EnumEntries<RecordState> getEntries() {
        return $ENTRIES;
    }

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
