package payee;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Defines a type of Payee identifier.
 */
public enum PayeeIdentifierType {

    /**
     * Identifies the Payee with a phone number.
     */
    PHONE,

    /**
     * Identifies the Payee with an email address.
     */
    EMAIL,

    /**
     * Identifies the Payee with an ABN.
     */
    ABN,

    /**
     * Identifies the Payee using an Organization ID.
     */
    ORGANIZATION_ID;

    @NotNull
    public static EnumEntries<PayeeIdentifierType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values(), so the entries follow declaration order. Reordering the constants
     * reorders getEntries().
     */
    private static final /* synthetic */ EnumEntries
            $ENTRIES = EnumEntriesKt.enumEntries(values());
}
