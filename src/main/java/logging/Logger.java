/*
 * Logging contract with a tag, a record list, a listener setter, flush, and three levels. Only the
 * error level takes an optional Throwable.
 */
package logging;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public interface Logger {

    void setLogListener(@NotNull LogListener listener);

    void flush();

    @NotNull
    String getTag();

    @NotNull
    List<LogRecord> getRecords();

    void logDebug(@NotNull String from, @NotNull String msg);

    void logInfo(@NotNull String from, @NotNull String msg);

    void logError(
            @NotNull String from,
            @NotNull String msg,
            @Nullable Throwable error
    );

    final class DefaultImpls {
        // Default-argument bridge: bit 4 of the mask means the error argument was omitted
        public static void logError$default(Logger logger, String from, String msg, Throwable error, int mask,
                Object handler) {
            // A non-null handler signals a super call with default arguments, which this bridge
            // rejects.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logError");
            }
            // Example: mask 4 passes null as the error whatever was given, while mask 0 forwards
            // error unchanged.
            logger.logError(from, msg, (mask & 4) != 0 ? null : error);
        }
    }

}
