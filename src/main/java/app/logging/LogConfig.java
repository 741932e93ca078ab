package app.logging;

import androidx.annotation.RestrictTo;

import cg.l_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class LogConfig {

    @l_2
    public static final LogConfig INSTANCE = new LogConfig();
    /**
     * This is a compile-time constant, so callers inline it and must be recompiled if it changes.
     */
    public static final int DEFAULT_LEVEL = 8;
    private static final int LEVEL_DISABLED = -1;

    /**
     * With source retention, this annotation is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @kotlin.Deprecated(message = "Deprecated", replaceWith = @kotlin.ReplaceWith(expression = "AdyenLogLevel", imports = {"com.adyen.checkout.core.AdyenLogLevel"}))
    @nb.e_2(nb.a_2.SOURCE)
    public @interface LogLevelSource {
    }

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private LogConfig() {
    }

    @kotlin.Deprecated(message = "Deprecated", replaceWith = @kotlin.ReplaceWith(expression = "AdyenLogLevel.NONE", imports = {"com.adyen.checkout.core.AdyenLogLevel"}))
    public static void disable() {
    }
}
