/*
 * Holds logging constants behind one shared INSTANCE, and the private constructor stops other code
 * from creating more. The Kotlin deprecation annotations point users of LogLevelSource and disable
 * to com.adyen.checkout.core.AdyenLogLevel instead.
 */
package app.logging;

import androidx.annotation.RestrictTo;

import org.jetbrains.annotations.NotNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class LogConfig {

    @NotNull
    public static final LogConfig INSTANCE = new LogConfig();
    public static final int DEFAULT_LEVEL = 8;
    private static final int LEVEL_DISABLED = -1;

    /**
     * SOURCE retention keeps this annotation out of compiled classes, so it serves only
     * compile-time checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    @kotlin.Deprecated(message = "Deprecated", replaceWith = @kotlin.ReplaceWith(expression = "AdyenLogLevel", imports = {"com.adyen.checkout.core.AdyenLogLevel"}))
    @kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
    public @interface LogLevelSource {
    }

    private LogConfig() {
    }

    @kotlin.Deprecated(message = "Deprecated", replaceWith = @kotlin.ReplaceWith(expression = "AdyenLogLevel.NONE", imports = {"com.adyen.checkout.core.AdyenLogLevel"}))
    public static void disable() {
    }
}
