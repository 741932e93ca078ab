/*
 * Serializable line and column pair compared by value and used as a source location, with one
 * shared instance holding -1 for both fields to mark an unknown position.
 */
package lookup.tracking

import java.io.Serializable

class SourcePosition : Serializable {
	private val line: Int

	private val column: Int

	constructor(line: Int, column: Int) {
		this.line = line
		this.column = column
	}

	companion object {
		/**
		 * equals compares fields, so any SourcePosition(-1, -1) also equals unknown.
		 */
		private val UNKNOWN = SourcePosition(-1, -1)

		val unknown: SourcePosition
			get() = UNKNOWN
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SourcePosition) return false
		val that = other
		if (line != that.line) return false
		return column == that.column
	}

	override fun hashCode(): Int {
		var result = line
		// Example: (2, 5) hashes to 31 * 2 + 5 = 67.
		result = 31 * result + column
		return result
	}

	override fun toString(): String {
		return "Position(line=" + line + ", column=" + column + ")"
	}
}
