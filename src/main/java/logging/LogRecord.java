/*
 * Holds one log entry without changing it: time, level, source, message and an optional error. A
 * Logger keeps these records.
 */
package logging;

/**
 * One entry a Logger keeps: when, at which level, from where, the message and an optional error.
 */
public final class LogRecord {

    /**
     * DEBUG < INFO < ERROR, so a larger level means a more severe entry.
     */
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int ERROR = 6;

    /**
     * The time comes from the caller; no clock is read here.
     */
    private final long timeMillis;
    private final int level;
    private final String from;
    private final String message;
    /**
     * Null when the entry carries no error.
     */
    private final Throwable error;

    public LogRecord(long timeMillis, int level, String from, String message, Throwable error) {
        this.timeMillis = timeMillis;
        this.level = level;
        this.from = from;
        this.message = message;
        this.error = error;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    public int getLevel() {
        return level;
    }

    public String getFrom() {
        return from;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getError() {
        return error;
    }
}
