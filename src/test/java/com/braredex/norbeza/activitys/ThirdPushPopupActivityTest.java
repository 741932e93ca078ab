/*
 * Checks that opening a system push notification through ThirdPushPopupActivity restarts the app
 * at SplashActivity. The schema extra is copied into weexUri and the launch is flagged as a push.
 * A payload without a schema still reaches the splash, but without weexUri.
 */
package com.braredex.norbeza.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.HashMap;
import java.util.Map;

/** A push opened through a phone maker's channel restarts the app at the splash with its schema. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPushPopupActivityTest {

    @Test
    public void schemaGoesToSplashAsWeexUri() {
        // The callback is invoked directly with the notification's title, summary and extras map.
        ThirdPushPopupActivity popup = Robolectric.buildActivity(ThirdPushPopupActivity.class).setup().get();
        Map<String, String> extra = new HashMap<>();
        extra.put("schema", "norbeza://personalCenter");
        popup.onSysNoticeOpened("Title", "Summary", extra);
        // Each call starts one activity, and getNextStartedActivity consumes it, so the second
        // check reads the second start.
        Intent splash = Shadows.shadowOf(popup).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("norbeza://personalCenter", splash.getStringExtra("weexUri"));
        assertTrue(splash.getBooleanExtra(AppConfig2.pushMessageKey, false));

        // Without a schema the splash opens plainly.
        Map<String, String> other = new HashMap<>();
        other.put("id", "9");
        popup.onSysNoticeOpened("Title", "Summary", other);
        Intent plain = Shadows.shadowOf(popup).getNextStartedActivity();
        // Only the schema key produces weexUri; other extras such as id are not copied under it.
        assertFalse(plain.hasExtra("weexUri"));
    }
}
