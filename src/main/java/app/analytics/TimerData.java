/*
 * Immutable value holding a countdown's remaining milliseconds and a progress integer, with
 * data-class style accessors, copy, equality, hashing and text form. Both fields take part in
 * equals and hashCode, so two instances are equal only when both values match.
 */
package app.analytics;

import androidx.annotation.RestrictTo;

import app.annotations.NotNull;
import app.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class TimerData {
    private final long millisUntilFinished;
    private final int progress;

    // Each set bit of i2 keeps the matching value of batt instead of the argument.
    public static /* synthetic */ TimerData copy$default(TimerData batt, long l, int i, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            l = batt.millisUntilFinished;
        }
        if ((i2 & 2) != 0) {
            i = batt.progress;
        }
        return batt.copy(l, i);
    }

    /**
     * component1 and component2 return the fields in constructor order, the order that Kotlin
     * destructuring relies on.
     */
    public final long component1() {
        return this.millisUntilFinished;
    }

    public final int component2() {
        return this.progress;
    }

    @NotNull
    public final TimerData copy(long j, int i) {
        return new TimerData(j, i);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimerData)) {
            return false;
        }
        TimerData batt = (TimerData) obj;
        if (this.millisUntilFinished != batt.millisUntilFinished) {
            return false;
        }
        return this.progress == batt.progress;
    }

    @Override
    public int hashCode() {
        // Combines both fields with multiplier 31; for example, 5 ms and progress 2 give
        // Long.hashCode(5) = 5, then 5 * 31 + 2 = 157.
        return (Long.hashCode(this.millisUntilFinished) * 31) + this.progress;
    }

    @Override
    @NotNull
    public String toString() {
        return "TimerData(millisUntilFinished=" + this.millisUntilFinished + ", progress=" + this.progress + ')';
    }

    public TimerData(long j, int i) {
        this.millisUntilFinished = j;
        this.progress = i;
    }

    public final long getMillisUntilFinished() {
        return this.millisUntilFinished;
    }

    public final int getProgress() {
        return this.progress;
    }
}
