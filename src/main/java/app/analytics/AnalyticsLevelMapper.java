/*
 * Turns an optional AnalyticsConfiguration into an AnalyticsPriority. A null configuration or a
 * null d() result gives ALL, g_2.ALL gives ALL, g_2.NONE gives INITIAL, and any other g_2 value
 * throws; toPriority only delegates to the private resolver.
 */
package app.analytics;

import com.adyen.checkout.components.core.AnalyticsConfiguration;
import com.adyen.checkout.components.core.g_2;

import kotlin.NoWhenBranchMatchedException;

public final class AnalyticsLevelMapper {
    public static final AnalyticsPriority toPriority(AnalyticsConfiguration analyticsConfiguration) {
        return resolvePriority(analyticsConfiguration);
    }

    private static final AnalyticsPriority resolvePriority(AnalyticsConfiguration analyticsConfiguration) {
        g_2 level;
        if (analyticsConfiguration == null) {
            level = null;
        } else {
            level = analyticsConfiguration.d();
        }
        // A missing level counts as ALL; NONE still sends the initial events.
        if (level == null) {
            return AnalyticsPriority.ALL;
        }
        if (level == g_2.ALL) {
            return AnalyticsPriority.ALL;
        }
        // Any g_2 value other than ALL and NONE ends up here, so each new value needs its own
        // branch above.
        if (level != g_2.NONE) {
            throw new NoWhenBranchMatchedException();
        }
        return AnalyticsPriority.INITIAL;
    }
}
