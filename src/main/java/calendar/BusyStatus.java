/*
 * Three busy states, exposed through one EnumEntries list.
 */
package calendar;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BusyStatus {

    BUSY,

    FREE,

    TENTATIVE;
    /**
     * Built once from values() at class load, so getEntries returns the same list on every call.
     */
    private static final EnumEntries<BusyStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BusyStatus> getEntries() {
        return $ENTRIES;
    }
}
