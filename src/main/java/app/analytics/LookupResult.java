/*
 * Wraps a lookup value together with an explicit found flag, so a found null can be told apart
 * from a miss.
 */
package app.analytics;

/**
 * Result of a lookup: the value when it was found, nothing otherwise.
 */
public final class LookupResult<T> {

    /**
     * notFound always returns this one shared empty instance, while found builds a new one on
     * every call.
     */
    private static final LookupResult<?> NOT_FOUND = new LookupResult<>(null, false);

    private final T value;
    private final boolean found;

    private LookupResult(T value, boolean found) {
        this.value = value;
        this.found = found;
    }

    public static <T> LookupResult<T> found(T value) {
        return new LookupResult<>(value, true);
    }

    @SuppressWarnings("unchecked")
    public static <T> LookupResult<T> notFound() {
        return (LookupResult<T>) NOT_FOUND;
    }

    public boolean isFound() {
        return found;
    }

    public T getValue() {
        return value;
    }
}
