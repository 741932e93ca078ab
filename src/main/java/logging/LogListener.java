/*
 * Callback that receives one non-null LogRecord per onLogRecord call.
 */
package logging;

import org.jetbrains.annotations.NotNull;

public interface LogListener {

    void onLogRecord(@NotNull LogRecord record);

}
