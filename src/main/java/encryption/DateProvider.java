/*
 * Supplies the current time as a new Date on every call.
 */
package encryption;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class DateProvider {

    @NotNull
    public final Date getCurrentDate() {
        return new Date();
    }
}
