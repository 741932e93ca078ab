/*
 * Three event states, exposed through one EnumEntries list.
 */
package calendar;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EventStatus {

    CONFIRMED,

    CANCELED,

    TENTATIVE;

    /**
     * Built once from values() at class load, so getEntries returns the same list on every call.
     */
    private static final EnumEntries<EventStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<EventStatus> getEntries() {
        return $ENTRIES;
    }
}
