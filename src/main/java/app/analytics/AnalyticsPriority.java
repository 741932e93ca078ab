/*
 * Two analytics priorities, each carrying a fixed integer rank (INITIAL 1, ALL 2), exposed through
 * an EnumEntries list built once from values().
 */
package app.analytics;

import androidx.annotation.RestrictTo;

import app.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public enum AnalyticsPriority {
    INITIAL(1),
    ALL(2);

    private static final EnumEntries<AnalyticsPriority> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int priority;

    private AnalyticsPriority(int i) {
        this.priority = i;
    }

    @NotNull
    public static EnumEntries<AnalyticsPriority> getEntries() {
        return ENTRIES;
    }

    public final int getPriority() {
        return this.priority;
    }
}
