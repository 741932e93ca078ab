// Stand-in for VasDolly's com.tencent.vasdolly.helper.ChannelReaderUtil: reads the distribution
// channel written into the installed package. Builds made here carry none, so it answers null.
package com.tencent.vasdolly.helper;

import android.content.Context;

public final class ChannelReaderUtil {
    private ChannelReaderUtil() {
    }

    /**
     * The context is never read here, so a channel written into the APK would not be found either.
     */
    public static String getChannel(Context context) {
        return null;
    }
}
