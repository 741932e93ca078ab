/*
 * Static null check: it throws NullPointerException with the given message, otherwise returns the
 * argument.
 */
package app.util.checks;

public final class Preconditions2 {
	private Preconditions2() {
		throw new AssertionError("No instances.");
	}

	public static <T> T checkNotNull(T reference, String errorMessage) {
		if (reference == null) {
			throw new NullPointerException(errorMessage);
		}
		return reference;
	}
}
