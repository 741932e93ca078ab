/*
 * Read-only contract for checkout settings used by analytics code; every getter is marked non-null
 * except the amount, which implementations may return as null.
 */
package app.analytics;

import androidx.annotation.RestrictTo;

import com.adyen.checkout.components.core.Amount;
import com.adyen.checkout.core.Environment;

import java.util.Locale;

import app.annotations.NotNull;
import app.annotations.Nullable;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface CheckoutConfig {
    @NotNull
    AnalyticsParams getLayout();

    boolean isDropIn();

    @NotNull
    Locale getLocale();

    @NotNull
    String getClientKey();

    @Nullable
    Amount getAmount();

    @NotNull
    Environment getEnvironment();
}
