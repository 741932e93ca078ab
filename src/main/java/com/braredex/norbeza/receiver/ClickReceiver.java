/*
 * Handles a broadcast by logging a push click analytics event, then launching the activity intent
 * carried in the realIntent extra.
 */
package com.braredex.norbeza.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.braredex.norbeza.utils.AnalyticsUtils;

public class ClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            AnalyticsUtils.onEventWithLabel(context, "push", "click");
            // The analytics event is logged first either way. Any failure here, such as a
            // wrong-typed extra, is caught below and only printed, so the broadcast is dropped
            // silently.
            context.startActivity((Intent) intent.getParcelableExtra("realIntent"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
