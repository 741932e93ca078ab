/*
 * Checked exception whose fixed message states that the wakelock needs a foreground activity.
 */
package gartaro.wakelockforus;

public final class ForegroundRequiredException extends Exception {
    public ForegroundRequiredException() {
        super("wakelock requires a foreground activity");
    }
}
