/*
 * Declares an analytics backend contract: sending tracked events and setup requests, plus
 * read-only counters for queue size, sequence number and retry count.
 */
package analytics;

import annotations.NotNull;
import annotations.Nullable;

import com.adyen.checkout.components.core.internal.data.model.AnalyticsSetupRequest;
import com.adyen.checkout.components.core.internal.data.model.AnalyticsSetupResponse;
import com.adyen.checkout.components.core.internal.data.model.AnalyticsTrackRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AnalyticsService {
    /**
     * Both requests follow Kotlin's coroutine convention: the Continuation receives the eventual
     * result, and the returned Object is either that result or a suspension marker.
     */
    @Nullable
    Object trackEvent(
            @NotNull AnalyticsTrackRequest request,
            @NotNull String encryptedPublicKey,
            @NotNull Continuation<? super Unit> $completion);

    @Nullable
    Object setupAnalytics(
            @NotNull AnalyticsSetupRequest request,
            @NotNull Continuation<? super AnalyticsSetupResponse> $completion);

    int getQueueSize();

    int getSequenceNumber();

    int getRetryCount();
}
