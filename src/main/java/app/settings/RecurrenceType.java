package app.settings;

import cg.l_2;
import cg.m_2;

@androidx.annotation.RestrictTo(androidx.annotation.RestrictTo.Scope.LIBRARY_GROUP)
public
enum RecurrenceType {
    /**
     * ONE_TIME carries no type string, so getType returns null for it and callers must allow for
     * that.
     */
    ONE_TIME(null),

    REGULAR("regular"),

    REVOLVING("revolving");

    @l_2
    public static kotlin.enums.EnumEntries<RecurrenceType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Created once from values(), so entries follow declaration order.
     */
    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    @m_2
    private final String type;

    RecurrenceType(String type) {
        this.type = type;
    }

    @m_2
    public final String getType() {
        return type;
    }
}
