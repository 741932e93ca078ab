/*
 * Two display modes for the issuer list, with a Kotlin-style entries list exposed to Java callers.
 */
package app.issuerlist.config;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum IssuerListDisplayMode {
	RECYCLER_VIEW,
	SPINNER_VIEW;

	/**
	 * Built once from values(); getEntries returns this same list in declaration order.
	 */
	private static final EnumEntries<IssuerListDisplayMode> ENTRIES = EnumEntriesKt.enumEntries(values());

	@NotNull
	public static EnumEntries<IssuerListDisplayMode> getEntries() {
		// The same list instance is returned on every call.
		return ENTRIES;
	}
}
