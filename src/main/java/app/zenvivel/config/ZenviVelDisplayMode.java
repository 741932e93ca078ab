package app.zenvivel.config;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ZenviVelDisplayMode {
	RECYCLER_VIEW,
	SPINNER_VIEW;

	/**
	 * Built once from values(); getEntries returns this same list in declaration order.
	 */
	private static final EnumEntries<ZenviVelDisplayMode> ENTRIES = EnumEntriesKt.enumEntries(values());

	@NotNull
	public static EnumEntries<ZenviVelDisplayMode> getEntries() {
		return ENTRIES;
	}
}
