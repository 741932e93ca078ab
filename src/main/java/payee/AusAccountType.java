/*
 * Enumerates two account types, PAY_ID and BSB, and exposes them as a Kotlin EnumEntries list
 * built once from values().
 */
package payee;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AusAccountType {
    PAY_ID,

    BSB;

    @NotNull
    public static EnumEntries<AusAccountType> getEntries() {
        return $ENTRIES;
    }

    private static final /* synthetic */ EnumEntries
            $ENTRIES = EnumEntriesKt.enumEntries(values());
}
