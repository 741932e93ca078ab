/*
 * Supplies a non-null analytics setup request on each call.
 */
package analytics;

import annotations.NotNull;

import com.adyen.checkout.components.core.internal.data.model.AnalyticsSetupRequest;

public interface AnalyticsSetupSource {
    
    @NotNull
    AnalyticsSetupRequest getSetupRequest();
    
}
