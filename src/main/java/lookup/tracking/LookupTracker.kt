package lookup.tracking

interface LookupTracker {

	/** Whether [SourcePosition] is required when calling [track]. */
	fun requiresPosition(): Boolean

	/**
	 * Records that name lookup was called for a given symbol.
	 *
	 * @param filePath Source file element.
	 * @param position Source position of element.
	 * @param scopeFqName Fully qualified name of scope symbol from where the lookup was called.
	 * @param name Simple name of designation that should be looked up.
	 */
	fun track(
		filePath: String,
		position: SourcePosition,
		scopeFqName: String,
		scopeKind: ScopeKind,
		name: String
	)

	/** Tracker that records nothing. */
	object NO_OP_LOOKUP_TRACKER : LookupTracker {
		// False lets callers skip computing a real position, since track here ignores it.
		override fun requiresPosition(): Boolean {
			return false
		}

		// Empty body: every lookup is dropped, whatever arguments are given.
		override fun track(
			filePath: String,
			position: SourcePosition,
			scopeFqName: String,
			scopeKind: ScopeKind,
			name: String
		) {
		}
	}
}
