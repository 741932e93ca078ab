package payee;

import cg.l_2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AusAccountType {
    PAY_ID,

    BSB;

    @l_2
    public static EnumEntries<AusAccountType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Built once from values(), so the entries follow declaration order.
     */
    private static final /* synthetic */ EnumEntries
            $ENTRIES = EnumEntriesKt.enumEntries(values());
}
